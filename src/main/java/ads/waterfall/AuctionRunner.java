/*
 * Starts an ad auction as coroutine work, with the path fixed by the mode given at construction.
 * Mode 0 hands a ParallelWaterfallCoroutine to B_2.G. Any other mode logs, then hands a
 * SequentialWaterfallCoroutine and the config timeout to B_2.M. Each coroutine receives this
 * runner, so it can reach the bidding service, payment continuation and callback registry built in
 * the constructor. A suspended start is passed back unchanged, so the caller suspends too.
 */
package ads.waterfall;

import bidding.config.BiddingConfig;
import bidding.AuctionContinuation;
import bidding.BiddingService;
import ad.display.AdCallbackRegistry;
import continuation.PaymentContinuation;
import logging.AppLogger;
import payment.PaymentContinuationImpl;
import text.MessageBuilder;
import Tc.A_2;
import vd.B_2;

import android.app.Activity;

import java.util.Optional;

public final class AuctionRunner implements AuctionLauncher {
   public final BiddingService service;
   public final PaymentContinuation store;
   public final AdCallbackRegistry config;
   public final int mode;

   /**
    * Every branch fills all three final fields, as Java requires before the constructor ends. The
    * mode is kept only to pick the launch path later.
    */
   public AuctionRunner(int mode) {
      this.mode = mode;
      switch (mode) {
         case 1:
            BiddingService svc = BiddingService.Companion.create();
            PaymentContinuation st = new PaymentContinuationImpl();
            this.service = svc;
            this.store = st;
            this.config = AdCallbackRegistry.DEFAULT_LISTENER.create();
            break;
         default:
            BiddingService serviceX = BiddingService.Companion.create();
            PaymentContinuation stx = new PaymentContinuationImpl();
            this.service = serviceX;
            this.store = stx;
            this.config = AdCallbackRegistry.DEFAULT_LISTENER.create();
      }
   }

   /**
    * Inside this method, config means the BiddingConfig parameter, which hides the registry field
    * of the same name; use this.config to reach the field.
    */
   @Override
   public Object launchAuction(
           Activity activity,
           BiddingConfig config,
           String adType,
           Optional signal,
           double timeLimit,
           gd.a_2 onComplete,
           AuctionContinuation continuation
   ) {
      // Mode 0 runs the parallel waterfall; any other mode runs the sequential one under the config's timeout.
      switch (this.mode) {
         case 0:
            Object result = B_2.G(
                    new ParallelWaterfallCoroutine(
                            config,
                            this,
                            timeLimit,
                            activity,
                            adType,
                            signal,
                            onComplete,
                            null
                    ),
                    continuation
            );
            // Under the Kotlin coroutine convention, the suspension marker must be returned so the
            // caller suspends. Any finished result is replaced by A_2.a, so callers never see the
            // coroutine's own return value.
            return result == Yc.a_2.COROUTINE_SUSPENDED ? result : A_2.a;
         default:
            // The timeout written into this log line is the same config.timeout handed to B_2.M
            // below, so the two stay in step.
            AppLogger.logger.info(MessageBuilder.wrap(config.timeout, "📣 Starting sequential waterfall auction with ", "ms timeout"));
            Object resultx = B_2.M(
                    config.timeout,
                    new SequentialWaterfallCoroutine(
                            config,
                            this,
                            timeLimit,
                            activity,
                            adType,
                            signal,
                            onComplete,
                            null
                    ),
                    continuation
            );
            return resultx == Yc.a_2.COROUTINE_SUSPENDED ? resultx : A_2.a;
      }
   }
}
