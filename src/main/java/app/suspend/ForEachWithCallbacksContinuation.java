/*
 * Saves the locals of SuspendHelper.forEachWithCallbacks across a suspension: a loop count, a c_2
 * cursor, an iterator, two gd.e_2 entries and a step index, plus the resumed value and a label
 * word.
 */
package app.suspend;

import java.util.Iterator;

import xa.c_2;

public final class ForEachWithCallbacksContinuation extends Zc.c_2 {
        public int loopCount;
        public c_2 cursor;
        public Iterator iterator;
        public gd.e_2 keyEntry;
        public gd.e_2 valueEntry;
        public int stepIndex;
        public Object result;
        public int labelBits;
        public final SuspendHelper owner;

        public ForEachWithCallbacksContinuation(SuspendHelper owner, Zc.c_2 continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.labelBits |= Integer.MIN_VALUE;
            // All four ordinary arguments are null on re-entry, so only the fields above carry the
            // earlier state.
            return this.owner.forEachWithCallbacks(null, null, null, null, this);
        }
    }
