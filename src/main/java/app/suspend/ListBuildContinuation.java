/*
 * Saves an ArrayList across a suspension of the static u0_2.T, along with the resumed value and a
 * label word. When resumed, it re-enters u0_2.T with a null first argument and itself.
 */
package app.suspend;

import A8.u0_2;

import java.util.ArrayList;

public final class ListBuildContinuation extends Zc.c_2 {
                public ArrayList list;
                public Object result;
                public int labelBits;

                @Override
                public final Object invokeSuspend(Object obj) {
                    this.result = obj;
                    this.labelBits |= Integer.MIN_VALUE;
                    return u0_2.T(null, this);
                }

                public ListBuildContinuation(Xc.c_2 continuation) {
                    super(continuation);
                }
            }
