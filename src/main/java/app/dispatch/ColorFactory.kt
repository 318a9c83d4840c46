package app.dispatch

import androidx.compose.ui.graphics.Color

/** Compose colours as their packed values (the palette keeps colours as longs). */
object ColorFactory {
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun colorFromInt(rgb: Int): Long = Color(rgb or (0xFF shl 24)).value.toLong()
}
