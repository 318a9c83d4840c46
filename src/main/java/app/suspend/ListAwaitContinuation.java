/*
 * Saves a u_2 and a list across a suspension of the static u0_2.O, along with the resumed value
 * and a label word. Unlike the SuspendHelper continuations, it keeps no owner.
 */
package app.suspend;

import A8.u0_2;

import E9.u_2;

import java.util.List;

public final class ListAwaitContinuation extends Zc.c_2 {
                public u_2 flow;
                public List list;
                public Object result;
                public int labelBits;

                @Override
                public final Object invokeSuspend(Object obj) {
                    this.result = obj;
                    this.labelBits |= Integer.MIN_VALUE;
                    // Re-enters the static method with a null first argument and this object.
                    return u0_2.O(null, this);
                }

                public ListAwaitContinuation(Xc.c_2 continuation) {
                    super(continuation);
                }
            }
