/*
 * Continuation that lets ConfigCollector.emit continue after suspending; resuming saves the value
 * in result, sets label's sign bit and re-enters emit with a null first argument and this object.
 */
package preferences;

import app.billing.ConfigCollector;

public final class AppStateEmitContinuation extends coroutines.ContinuationImpl {

    public Object result;

    public int label;

    public final ConfigCollector collector;

    public AppStateEmitContinuation(ConfigCollector collector, continuation.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.collector.emit(null, this);
    }
}
