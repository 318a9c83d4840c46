/*
 * Acts as both heart-beat payload source and heart-beat recorder. Each request is wrapped in a
 * HeartBeatCallable and run on the injected executor against the HeartBeatStorage obtained from
 * store. Both entry points skip the work when ViewFinder.isAvailable(context) is false.
 */
package heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import components.LazyValue;

import java.util.Set;
import java.util.concurrent.Executor;

import supplier.ValueSupplier;

import ui.ViewFinder;

public final class HeartBeatController implements HeartBeatPayloadSource, HeartBeatRecorder {
    public final LazyValue store;
    public final Set dependencies;
    public final Executor executor;
    public final ValueSupplier heartBeatInfo;
    public final Context context;

    public HeartBeatController(Context context, String applicationId, Set dependencies, ValueSupplier heartBeatInfo, Executor executor) {
        // store wraps a kind-0 ServiceProvider, which creates a HeartBeatStorage for this context
        // and application id when asked.
        LazyValue store = new LazyValue(new ServiceProvider(0, context, applicationId));
        this.store = store;
        this.dependencies = dependencies;
        this.executor = executor;
        this.heartBeatInfo = heartBeatInfo;
        this.context = context;
    }

    public final Task getHeartBeatsPayload() {
        if (ViewFinder.isAvailable(this.context)) {
            HeartBeatCallable pollSDKHeartBeats = new HeartBeatCallable(this, 0);
            // Tasks.call completes the Task with the encoded string, or fails it with the
            // callable's IOException or JSONException.
            return Tasks.call(this.executor, pollSDKHeartBeats);
        }
        // When unavailable, callers get a Task that has already succeeded with an empty string,
        // not a failure.
        return Tasks.forResult("");
    }

    public final void persistHeartBeat() {
        // With no registered consumers nothing is recorded. Every Task created in this method is
        // discarded, so callers cannot observe completion or errors.
        if (this.dependencies.size() <= 0) {
            Tasks.forResult(null);
        } else if (ViewFinder.isAvailable(this.context)) {
            HeartBeatCallable persistSDKHeartBeat = new HeartBeatCallable(this, 1);
            Tasks.call(this.executor, persistSDKHeartBeat);
        } else {
            Tasks.forResult(null);
        }
    }
}
