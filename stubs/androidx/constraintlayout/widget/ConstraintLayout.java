/*
 * Stand-in for AndroidX's ConstraintLayout: this project's layouts give it no constraints, so it
 * lays its children out as a FrameLayout does; its LayoutParams keep the constraint id set on them.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    /**
     * Only this constructor exists; ConstraintLayout also has a constructor that takes a context
     * alone.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int topToBottom = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
