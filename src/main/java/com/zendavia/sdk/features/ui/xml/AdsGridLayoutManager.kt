/*
 * Passes the context and span count straight to GridLayoutManager, adding no behaviour of its own.
 */
package com.zendavia.sdk.features.ui.xml

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class AdsGridLayoutManager<T : Any> : GridLayoutManager {
    constructor(context: Context, spanCount: Int) : super(
        context,
        spanCount
    )
}
