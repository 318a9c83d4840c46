package app.payment

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.StoreStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.revenuecat.purchases.PurchasesStandIn
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import properties.DataStoreProvider
import java.time.Duration

/** Test set-up for the billing area: a clean store, DataStore and remote config, and the store's catalog. */
object BillingTestKit {
    const val SUBSCRIPTION = "premium_subscription"
    const val OFFER = "premium_one_time_offer"
    const val FULL_PRICE = "premium_one_time"

    /** Empties the stand-ins and the DataStore, sets [remote] as the remote config, and fills the store. */
    fun reset(remote: Map<String, String> = emptyMap()) {
        StoreStandIn.reset()
        PurchasesStandIn.reset()
        runBlocking { DataStoreProvider.get().edit { it.clear() } }
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
            setRemoteValues(remote)
            fetchAndActivate()
        }
        StoreStandIn.addProduct(
            ProductDetails(
                SUBSCRIPTION, ProductType.SUBS, "Pro", "Pro (app)", "Everything, no ads",
                subscriptionOfferDetails = mutableListOf(
                    ProductDetails.SubscriptionOfferDetails(
                        "monthly", "trial", mutableListOf(), "token-trial",
                        ProductDetails.PricingPhases(
                            mutableListOf(
                                ProductDetails.PricingPhase("P1W", "Free", "USD", 1, 0, 2),
                                ProductDetails.PricingPhase("P1M", "$4.99", "USD", 0, 4_990_000, 1)
                            )
                        )
                    )
                )
            )
        )
        StoreStandIn.addProduct(oneTime(OFFER, "Pro for life", "$9.99"))
        StoreStandIn.addProduct(oneTime(FULL_PRICE, "Pro for life, full price", "$19.99"))
        // The backend of the config as the start-up sets it up (a backend made in an earlier test
        // may still wait for its connection).
        runBlocking { PaymentConfigSource.configRepository().prepare()?.paymentProvider?.initialize(RuntimeEnvironment.getApplication()) }
        idle()
    }

    private fun oneTime(id: String, name: String, price: String) = ProductDetails(
        id, ProductType.INAPP, name, "$name (app)", name,
        oneTimePurchaseOfferDetails = ProductDetails.OneTimePurchaseOfferDetails(price, 0, "USD")
    )

    /** Runs the main looper for [seconds] of its clock. */
    fun idle(seconds: Long = 1) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** Every text that the activity's Compose content shows. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Clicks the clickable node that shows [text] (or holds it among its children). */
    fun click(activity: Activity, text: String) {
        val node = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().any { it.contains(text) }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the [index]th clickable node that shows no text (an icon button). */
    fun clickIcon(activity: Activity, index: Int = 0) {
        nodes(activity).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().isEmpty() }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val root = findCompose(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findCompose(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findCompose(v.getChildAt(i))?.let { return it }
        return null
    }
}
