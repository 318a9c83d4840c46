/*
 * Saves the locals of SuspendHelper.runWithActivity across a suspension: a name, a SuspendHelper,
 * two gd.a_2 values and an Activity, plus the resumed value and a label word.
 */
package app.suspend;

import android.app.Activity;

public final class RunWithActivityContinuation extends Zc.c_2 {
        public String name;
        public SuspendHelper owner;
        public gd.a_2 first;
        public gd.a_2 second;
        public Activity activity;
        public Object result;
        public int labelBits;
        public final SuspendHelper ownerRef;

        public RunWithActivityContinuation(SuspendHelper ownerRef, Zc.c_2 continuation) {
            super(continuation);
            this.ownerRef = ownerRef;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.labelBits |= Integer.MIN_VALUE;
            // All six ordinary arguments are null on re-entry, and the call goes to ownerRef, not
            // to the mutable owner field.
            return this.ownerRef.runWithActivity(null, null, null, null, null, null, this);
        }
    }
