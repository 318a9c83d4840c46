/*
 * Gets ad consent through the Google User Messaging Platform, then passes the one granted or
 * denied result to each ad SDK named below. The constructor first blocks on SharedLock.monitor,
 * then fetches ConsentInformation from the app context. requestConsent suspends until consent is
 * known, turns the boolean into 1 or 0, and writes that value to shared preferences and to each
 * SDK's privacy setting in turn. It returns the boolean unchanged.
 */
package app.consent

import ads.AdManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import app.AppContextProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.unity3d.mediation.LevelPlay
import com.vungle.ads.VunglePrivacySettings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import logging.AppLogger
import org.json.JSONObject
import privacy.ConsentSource
import sync.SharedLock

class ConsentManager : ConsentSource {
    val DEBUG_MODE: Boolean = false
    val consentInformation: ConsentInformation
    init {
        // waits until the shared lock is released before reading the context
        synchronized(SharedLock.monitor) {}
        AppContextProvider.getContext().also {
            consentInformation = UserMessagingPlatform.getConsentInformation(it)
        }
    }
    override suspend fun requestConsent(activity: AppCompatActivity): Boolean {
        // The coroutine stays suspended until the continuation is resumed. When ads can already be
        // requested it is resumed at once with true; otherwise the continuation goes to the
        // success and failure listeners of the UMP update request.
        val granted = suspendCancellableCoroutine<Boolean> { continuation ->
            if (consentInformation.canRequestAds()) {
                AppLogger.instance.log("Already can request ads, returning early")
                    continuation.resume(true)
            } else {
                val params = ConsentRequestParameters.Builder()
                if (DEBUG_MODE) {
                    params.setConsentDebugSettings(
                        ConsentDebugSettings.Builder(activity).setForceTesting(true)
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA).build()
                    )
                }
                consentInformation.requestConsentInfoUpdate(
                    activity, params.build(),
                    ConsentInfoListener(this, activity, continuation), ConsentFailureListener(continuation)
                )
            }
        }
        // The calls below use this int or booleans derived from it. For example, granted=false
        // gives 0, so gad_rdp is set to 1, do-not-track becomes true and LevelPlay do_not_sell is
        // "true".
        val shouldGrant = if (granted) 1 else 0
        // Writes to the app's default shared preferences file, where the gad_rdp key exists only
        // while consent is denied.
        activity.getSharedPreferences("${activity.packageName}_preferences", Context.MODE_PRIVATE).edit {
            if (shouldGrant == 1) remove("gad_rdp")
            else putInt("gad_rdp", 1)
        }
        PangleMediationAdapter.setGDPRConsent(shouldGrant)
        MBridgeSDKFactory.getMBridgeSDK().run {
            setConsentStatus(activity, shouldGrant)
            setDoNotTrackStatus(activity, !(shouldGrant == 1))
        }
        VunglePrivacySettings.setCCPAStatus(shouldGrant == 1)
        AppLovinPrivacySettings.setHasUserConsent(shouldGrant == 1)
        InneractiveAdManager.setUSPrivacyString(if (shouldGrant == 0) "1YYN" else "1YNN")
        val privacyPlacement: JSONObject = JSONObject().apply {
            put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, shouldGrant == 1)
            // gdpr is "1" only when IABTCF_gdprApplies is stored as 1; a missing key reads as 0
            // and gives "0".
            put("gdpr", if (activity.getSharedPreferences("${activity.packageName}_preferences", Context.MODE_PRIVATE).getInt("IABTCF_gdprApplies", 0) == 1) "1" else "0")
        }
        // InMobi is updated here only if it is already initialized, but the same object is stored
        // on AdManager.consentObject either way.
        if (InMobiSdk.isSDKInitialized()) {
            InMobiSdk.updateGDPRConsent(privacyPlacement)
        }
        AdManager.consentObject = privacyPlacement
        MetaData(activity).apply {
            set("gdpr.consent", shouldGrant == 1)
            set("privacy.consent", shouldGrant == 1)
            commit()
        }
        LevelPlay.setMetaData("do_not_sell", if (shouldGrant == 0) true.toString() else false.toString())
        return granted
    }
}
