/*
 * Saves the state of SuspendHelper.resolveName across a suspension: a SuspendHelper in owner and a
 * name, plus the resumed value and a label word.
 */
package app.suspend;

public final class ResolveNameContinuation extends Zc.c_2 {
        public Object result;
        public int labelBits;
        public SuspendHelper owner;
        public String name;
        public final SuspendHelper ownerRef;

        public ResolveNameContinuation(SuspendHelper ownerRef, Zc.c_2 continuation) {
            super(continuation);
            this.ownerRef = ownerRef;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.labelBits |= Integer.MIN_VALUE;
            // The call goes to the final ownerRef set in the constructor; the mutable owner field
            // is not used here.
            return this.ownerRef.resolveName(null, this);
        }
    }
