/*
 * Checks the AppUtils helpers under Robolectric: the azimuth of one fixed rotation vector seen
 * from each display rotation, the named null checks and their messages, string concatenation and
 * colour blending.
 */
package ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sensors.RotationVector;

import static org.junit.Assert.*;

/** AppUtils helpers. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void azimuthPerDisplayRotation() {
        // A device turned 90 degrees about its z axis, seen from each display rotation (1 = none).
        RotationVector turned = new RotationVector(0f, 0f, (float) Math.sin(Math.PI / 4));
        // Each later display rotation adds 90 degrees to the heading. Rotation 1 gives 270 and
        // rotation 2 wraps round to 0.
        float[] expected = {270f, 0f, 90f, 180f};
        for (int rotation = 1; rotation <= 4; rotation++) {
            float degrees = AppUtils.computeAzimuthDegrees(turned, rotation).getDegrees();
            // IEEEremainder compares the headings modulo 360, so a result of 359.995 still matches
            // the expected 0, because the remainder is -0.005.
            assertEquals("rotation " + rotation, 0, Math.IEEEremainder(degrees - expected[rotation - 1], 360), 0.01);
        }
        // Rotation 0 lies outside the handled range 1 to 4, and the call throws rather than
        // returning a heading.
        assertThrows(NullPointerException.class, () -> AppUtils.computeAzimuthDegrees(turned, 0));
    }

    @Test
    public void checksAndStrings() {
        NullPointerException named = assertThrows(NullPointerException.class, () -> AppUtils.requireNonNullNamed(null, "ad"));
        assertEquals("ad must not be null", named.getMessage());
        // The first stack frame must belong to the caller and not to AppUtils, so the reported
        // failure points at the code that passed null.
        assertNotEquals("trace starts at the caller", AppUtils.class.getName(), named.getStackTrace()[0].getClassName());
        AppUtils.requireNonNullNamed("", "ad");
        String message = assertThrows(NullPointerException.class, () -> AppUtils.throwIfNullParameter(null, "p")).getMessage();
        assertTrue(message, message.startsWith("Parameter specified as non-null is null: method ") && message.endsWith(", parameter p"));
        assertEquals("pip Put: 1", AppUtils.concatToString("pip Put: ", 1));
        // Each colour channel goes halfway from 0xFF towards 0x00. The midpoint 127.5 is expected
        // as 0x7F, and the alpha stays 0xFF.
        assertEquals("half-transparent black over white", 0xFF7F7F7F, AppUtils.applyAlphaToColor(0xFFFFFFFF, 0xFF000000, 0.5f));
    }
}
