/*
 * Gives code outside the app package the generated MaterialCalendar styleable array through a
 * static field.
 */
package res;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

/**
 * The styleable attribute arrays that the ads code reads.
 */
public final class Styleables {
    public static final int[] materialCalendar = R.styleable.MaterialCalendar;

    private Styleables() {
    }
}
