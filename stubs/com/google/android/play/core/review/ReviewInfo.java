/* Stand-in for Google Play In-App Review (Play Core): the review flow completes at once and shows nothing. */
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
