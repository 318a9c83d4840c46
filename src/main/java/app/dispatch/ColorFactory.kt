package app.dispatch

import androidx.compose.ui.graphics.Color

/** Compose colours as their packed values (the palette keeps colours as longs). */
object ColorFactory {
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun colorFromInt(argb: Int): Long = Color(argb).value.toLong()
}
