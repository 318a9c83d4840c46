/*
 * Builds handlers that post asynchronous messages, which are not held back by sync barriers on the
 * looper. The main-thread handler is created once when the object initializes and stays null if
 * creation throws. `createAsyncHandler` chooses between a public factory, a hidden constructor and
 * a plain `Handler`, depending on the API level and on what reflection finds.
 */
package app.util.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlers {

    private val mainHandler: MainThreadHandler? = createMainHandlerOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    val placeholder = 0


    /**
     * Catching `Throwable` keeps any reflection failure from breaking object initialization;
     * callers must then expect `mainHandler` to be null.
     */
    private fun createMainHandlerOrNull(): MainThreadHandler? {
        return try {
            MainThreadHandler(createAsyncHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            null
        }
    }

    // Handler.createAsync on API 28+, otherwise the hidden async constructor, else a plain Handler
    fun createAsyncHandler(looper: Looper): Handler {
        return Build.VERSION.SDK_INT.let {
            when {
                // `createAsync` is static, so it is invoked with a null receiver. Exceptions from
                // reflection here propagate to the caller.
                it >= Build.VERSION_CODES.P -> {
                    (Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java,
                    )
                        ).invoke(
                            null,
                            looper,
                        ) as Handler
                }

                else -> {
                    var constructor: Constructor<Handler>?
                    try {
                        // This looks up the constructor taking a looper, a callback and an async
                        // flag. If it is absent, the fallback is a plain `Handler`, whose messages
                        // are synchronous.
                        constructor = (Handler::class.java.getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                        ))
                    } catch (e: NoSuchMethodException) {
                        constructor = null
                    }
                    constructor?.let {
                        it.newInstance(
                            looper, (null as Handler.Callback?), true
                        )
                    } ?: Handler(
                        looper
                    )
                }
            }
        }
    }
}
