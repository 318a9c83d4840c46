/*
 * Saves the locals of SuspendHelper.collectNames across a suspension: four indices, two
 * collections, a name array and a gd.a_2 source, plus the resumed value and a label word.
 */
package app.suspend;

import java.util.Collection;

public final class CollectNamesContinuation extends Zc.c_2 {
        public int indexA;
        public int indexB;
        public int indexC;
        public int indexD;
        public Collection items;
        public Collection values;
        public String[] names;
        public gd.a_2 sourceList;
        public Object result;
        public int labelBits;
        public final SuspendHelper owner;

        public CollectNamesContinuation(SuspendHelper owner, Zc.c_2 continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.labelBits |= Integer.MIN_VALUE;
            // Re-entry passes null for both ordinary arguments, so the earlier state travels only
            // in this object's fields.
            return this.owner.collectNames(null, null, this);
        }
    }
