/* Stand-in for AndroidX core's ColorUtils: alpha replacement and source-over compositing of ARGB colours. */
package androidx.core.graphics;

import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /** Draws foreground over background (source-over) and returns the resulting colour. */
    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int alpha = 0xFF - ((0xFF - bgAlpha) * (0xFF - fgAlpha) / 0xFF);
        int red = compositeComponent(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, alpha);
        int green = compositeComponent(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, alpha);
        int blue = compositeComponent(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, alpha);
        return Color.argb(alpha, red, green, blue);
    }

    private static int compositeComponent(int fg, int fgAlpha, int bg, int bgAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return ((0xFF * fg * fgAlpha) + (bg * bgAlpha * (0xFF - fgAlpha))) / (alpha * 0xFF);
    }
}
