package ad.display

import com.quavotix.allappsupdate.R

/** The native ad layouts a placement config can name, by layout name. */
enum class NativeAdLayout(val layoutName: String, val layoutId: Int) {
    NATIVE_MEDIUM_VIEW("zendavia_native_custom_layout_type_3", R.layout.zendavia_native_custom_layout_type_3),
}

object LayoutUtils {
    @JvmStatic
    fun layoutFromName(layoutName: String): Int {
        // The match is case-sensitive. An unknown name falls back to the NATIVE_MEDIUM_VIEW
        // layout.
        return NativeAdLayout.entries.firstOrNull { it.layoutName == layoutName }?.layoutId
            ?: NativeAdLayout.NATIVE_MEDIUM_VIEW.layoutId
    }

    /** The waterfall's name for [layoutFromName]. */
    @JvmStatic
    fun fromName(layoutName: String): Int = layoutFromName(layoutName)
}
