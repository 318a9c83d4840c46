/*
 * Reports auction wins and losses for the banner adapter by sending GET requests to the bid's
 * notification URLs. Any failure is logged and swallowed, so a bad URL or network error never
 * reaches the auction.
 */
package app.banner

import app.auction.LossReason
import app.bidding.SdkBidAdapter
import logging.AppLogger

class AuctionNotifier : SdkBidAdapter(ApiFactory.getAdapter()) {
  private val api = ApiFactory.createApi()

  override suspend fun notifyLoss(url: String, reason: LossReason) {
    runCatching {
      // Puts the literal 102 in place of the ${AUCTION_LOSS} macro and an empty string in place of
      // the minimum-bid macro before sending.
      api.sendNotification(
        url
          .replace(
            "\${AUCTION_LOSS}",
            102.toString()
          )
          .replace("\${AUCTION_MINIMUM_BID_TO_WIN}", ""),
      )
    }.onFailure { e ->
      AppLogger.warn("Failed to notify ${state.network.displayName} about a loose: ${e.message}")
    }
  }

  override suspend fun notifyWin(url: String) {
    runCatching {
      api.sendNotification(url)
    }.onFailure { e ->
      AppLogger.warn("Failed to notify ${state.network.displayName} about a win: ${e.message}")
    }
  }
}
