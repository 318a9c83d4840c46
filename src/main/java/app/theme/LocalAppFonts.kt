package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

/** The fonts an offer template draws with. */
class AppFonts(val heading: FontFamily = FontFamily.Default)

val LocalAppFonts = staticCompositionLocalOf { AppFonts() }
