/* Stand-in for the scale rating bar library's ScaleRatingBar: the plain rating.RatingBarBase bar. */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import rating.RatingBarBase;

public class ScaleRatingBar extends RatingBarBase {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
