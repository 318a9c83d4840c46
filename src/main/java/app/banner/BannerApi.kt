/*
 * Retrofit interface that POSTs bid requests to the base URL's root and sends win and loss
 * notifications.
 */
package app.banner

import ortb.request.model.BidRequest
import ortb.response.model.BidResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface BannerApi {
    @POST("/")
    suspend fun requestBanner(
        @Body offer: BidRequest,
        @Query("channel") channel: String,
        @Query("account") account: Int
    ): BidResponse

    @GET
    suspend fun sendNotification(@Url url: String)
}
