package ad.display

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * After a failed display load, of the previous ad or of a new one: shows the placement's
 * preloaded ad, if one is loaded. The last
 * argument is the coroutine's continuation slot of the compiled form and is not used.
 */
class FetchAdCoroutine(
    private val manager: AdManager,
    private val activity: Activity,
    private val placement: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.adRepository.fetchAd(activity, placement)
    }
}
