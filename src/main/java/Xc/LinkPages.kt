package Xc

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.properties.JedyProperties as AppProperties

/** The maker's link pages: the privacy policy and the terms of use (SDK properties privacy_policy_url, terms_of_use_url). */
object LinkPages {
    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) = open(activity, "privacy_policy_url")

    @JvmStatic
    fun openTermsOfUse(activity: Activity) = open(activity, "terms_of_use_url")

    private fun open(activity: Activity, key: String) {
        val url = AppProperties.getInstance().getString(key, "")
        if (url.isBlank()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: ActivityNotFoundException) {
        }
    }
}
