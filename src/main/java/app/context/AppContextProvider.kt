package app.context

import android.content.Context

/**
 * Holds the application context, set once when the application is created.
 */
object AppContextProvider {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun appContext(): Context = context
}
