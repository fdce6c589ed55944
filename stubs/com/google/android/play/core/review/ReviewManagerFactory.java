/* Stand-in for Google Play In-App Review (Play Core): the review flow completes at once and shows nothing. */
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
