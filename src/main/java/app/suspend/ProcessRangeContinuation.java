/*
 * Saves the locals of SuspendHelper.processRange across a suspension: five long times, two lists
 * and two indices, plus the resumed value and a label word.
 */
package app.suspend;

import java.util.List;

public final class ProcessRangeContinuation extends Zc.c_2 {
        public long startTime;
        public long endTime;
        public long timeA;
        public long timeB;
        public long timeC;
        public List listA;
        public List listB;
        public int indexA;
        public int indexB;
        public Object result;
        public int labelBits;
        public final SuspendHelper owner;

        public ProcessRangeContinuation(SuspendHelper owner, Zc.c_2 continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.labelBits |= Integer.MIN_VALUE;
            // Re-entry passes null and two zeros, so the earlier range values are not in the
            // arguments on this path.
            return this.owner.processRange(null, 0, 0, this);
        }
    }
