/*
 * Declares one method that starts an ad auction for an activity, ad type, optional signal and time
 * limit, reporting through a callback and a continuation.
 */
package ads.waterfall;

import bidding.config.BiddingConfig;
import bidding.AuctionContinuation;
import gd.a_2;

import android.app.Activity;

import java.util.Optional;

public interface AuctionLauncher {
   Object launchAuction(
           Activity activity,
           BiddingConfig config,
           String adType,
           Optional signal,
           double timeLimit,
           a_2 adCallback,
           AuctionContinuation continuation);
}
