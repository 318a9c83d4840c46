/*
 * Holds the state needed to resume PreferencesSource.collect; invokeSuspend saves the incoming
 * value, ORs Integer.MIN_VALUE into label and calls collect again with this object and a null
 * first argument.
 */
package preferences;

import functions.AppUpdateOwner;

public final class FcmTokenCollectContinuation extends coroutines.ContinuationImpl {

    public AppUpdateOwner flowCollector;

    public Object result;

    public int label;

    public final PreferencesSource owner;

    public FcmTokenCollectContinuation(PreferencesSource obeService, continuation.Continuation completion) {
        super(completion);
        this.owner = obeService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner.collect(null, this);
    }
}
