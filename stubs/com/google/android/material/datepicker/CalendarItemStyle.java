/* Stand-in for Material's CalendarItemStyle: the text and background colours that one calendar item style resource sets. */
package com.google.android.material.datepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class CalendarItemStyle {
    public final int styleResId;
    public final ColorStateList textColor;
    public final ColorStateList backgroundColor;

    private CalendarItemStyle(int styleResId, ColorStateList textColor, ColorStateList backgroundColor) {
        this.styleResId = styleResId;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public static CalendarItemStyle create(Context context, int itemStyle) {
        if (itemStyle == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        // Reads only the framework text colour and background; Material's class reads its own
        // calendar item attributes.
        TypedArray a = context.obtainStyledAttributes(itemStyle, new int[] {android.R.attr.textColor, android.R.attr.background});
        try {
            return new CalendarItemStyle(itemStyle, a.getColorStateList(0), a.getColorStateList(1));
        } finally {
            a.recycle();
        }
    }
}
