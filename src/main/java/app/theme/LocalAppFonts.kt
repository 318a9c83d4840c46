package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The fonts an offer template draws with. */
class AppFonts(val heading: FontFamily = FontFamily.Default)

/** The SDK theme's font local (SecondaryCacheHolder.cache, beside the palette's PrimaryCacheHolder). */
val LocalAppFonts = SecondaryCacheHolder.cache
