/*
 * Hands out the Retrofit-backed BannerApi and the single BannerAdapter, creating each shared
 * instance on first use with double-checked locking.
 */
package app.banner

import ads.fullscreen.bidding.BaseAdLoader
import app.network.ApiClientHolder

object ApiFactory {
  internal fun createApi(): BannerApi {
    // Lazily create the shared client holder
    val holder = ApiClientHolder.instance ?: synchronized(ApiClientHolder) {
      ApiClientHolder.instance ?: ApiClientHolder().also { ApiClientHolder.instance = it }
    }
    val retrofit = holder.retrofit.value

    return retrofit.create(BannerApi::class.java)
  }


  fun getAdapter(): BaseAdLoader {
    // Locks on ApiFactory itself; the recheck inside the lock stops two racing first callers from
    // each building an adapter.
    return BannerAdapter.instance ?: synchronized(this) {
      BannerAdapter.instance ?: BannerAdapter().also { BannerAdapter.instance = it }
    }
  }
}
