/*
 * Carries the adapter and request params of a winning waterfall load.
 */
package ads.waterfall

import app.ads.AdLoaderDelegate
import ads3.AdRequestParams

internal data class Success(
    val adapter: AdLoaderDelegate<*, *, *>,
    val adType: AdRequestParams,
) : AdResult()
