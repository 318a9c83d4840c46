// Stand-in for Google Play In-App Review (not served by any registry here): the token that requestReviewFlow hands to launchReviewFlow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
