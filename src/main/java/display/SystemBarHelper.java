/*
 * setEdgeToEdge switches a window between fitting inside the system bars and drawing under them.
 * It makes the bars transparent only when turning edge-to-edge on; passing false leaves the bar
 * colours as they are.
 */
package display;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

/** Lets a screen draw behind the status and navigation bars. */
public final class SystemBarHelper {
    private SystemBarHelper() {
    }

    public static void setEdgeToEdge(Activity activity, boolean edgeToEdge) {
        Window window = activity.getWindow();
        // setDecorFitsSystemWindows exists only from API 30 (R). Older versions skip this step and
        // only get the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(!edgeToEdge);
        }
        if (edgeToEdge) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
