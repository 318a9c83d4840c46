package app.dispatch

import androidx.compose.ui.graphics.Color

/** Comparison, text and the unspecified value of packed Compose colours. */
object ColorUtils {
    @JvmField
    val unspecifiedColor: Long = Color.Unspecified.value.toLong()

    @JvmField
    val hashSeed: Int = 0

    @JvmStatic
    fun colorsEqual(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
