/*
 * Saves the value that SuspendHelper.awaitResult is resumed with, plus a label word. On resume it
 * re-enters that method with itself and a null first argument.
 */
package app.suspend;

public final class AwaitResultContinuation extends Zc.c_2 {
        public Object result;
        public int labelBits;
        public final SuspendHelper owner;

        public AwaitResultContinuation(SuspendHelper owner, Zc.c_2 continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // OR with Integer.MIN_VALUE sets only bit 31, so a label of 1 becomes -2147483647 and
            // its low bits are kept.
            this.labelBits |= Integer.MIN_VALUE;
            return this.owner.awaitResult(null, this);
        }
    }
