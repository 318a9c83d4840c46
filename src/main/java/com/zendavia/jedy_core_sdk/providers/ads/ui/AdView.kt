/*
 * Provides a container, inflated from XML, that loads an ad into itself. At construction it reads
 * the ad unit index, level and type from its attributes, each defaulting to 0. Once the hosting
 * context's lifecycle reaches STARTED, it hands them, together with CoreManager and itself, to
 * loadAd.
 */
package com.zendavia.jedy_core_sdk.providers.ads.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendavia.jedy_core_sdk.R
import core.CoreManager

class AdView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AdView, 0, 0).apply {
            try {
                val coreManager = CoreManager.get()
                val adIndex = getInteger(R.styleable.AdView_appAdUnitIndex, 0)
                val adLevel = getInteger(R.styleable.AdView_appAdLevel, 0)
                val adType = getInteger(R.styleable.AdView_appAdType, 0)

                (context as LifecycleOwner).lifecycleScope.launchWhenStarted {
                    // The context is cast to LifecycleOwner, so the view must be inflated with an
                    // owner such as an Activity, or the cast throws ClassCastException.
                    loadAd(adType, coreManager, adIndex, adLevel, this@apply, this@AdView, context)
                }
            } finally {
                // Returns the TypedArray to its pool, even if reading an attribute throws.
                recycle()
            }
        }
    }
}
