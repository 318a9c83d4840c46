package callbacks

import androidx.activity.result.ActivityResultCallback

/** Runs [action] when an activity result arrives, whatever the result. */
class ResultCallbackAdapter<T>(private val action: () -> Any?, private val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        action()
    }
}
