/* Stand-in for Material's MaterialCalendar: only its name is used, to tell which class asked for the calendar style. */
package com.google.android.material.datepicker;

public final class MaterialCalendar {
    private MaterialCalendar() {
    }
}
