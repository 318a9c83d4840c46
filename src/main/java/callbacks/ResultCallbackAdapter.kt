package callbacks

import androidx.activity.result.ActivityResultCallback

/** Runs [action] when an activity result arrives, whatever the result. */
class ResultCallbackAdapter(private val action: () -> Any?, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        action()
    }
}
