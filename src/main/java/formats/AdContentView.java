/*
 * Has only the one-argument constructor, so a layout XML cannot inflate this FrameLayout.
 */
package formats;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that shows a custom-template ad's media content.
 */
public class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }
}
