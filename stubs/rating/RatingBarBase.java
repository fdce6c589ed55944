/*
 * Stand-in for the scale rating bar library's base bar: a view that holds a rating of 0 to 5
 * whole stars (a tap sets the star under it), draws one solid square per star, filled ones in
 * gold, and tells its change listener of every new rating.
 */
package rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBarBase extends View {
    public interface OnRatingChangedListener {
        void onRatingUpdated(RatingBarBase ratingBar);
    }

    private static final int NUM_STARS = 5;
    private final Paint paint = new Paint();
    private float rating;
    private OnRatingChangedListener listener;

    /**
     * The attributes go only to View, so the star count, step size and star drawables set in XML
     * are never read, unlike the library's bar, which takes them from its attributes.
     */
    public RatingBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingUpdated(this);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((float) Math.ceil(event.getX() * NUM_STARS / getWidth()));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = (float) getWidth() / NUM_STARS;
        for (int i = 0; i < NUM_STARS; i++) {
            paint.setColor(i < rating ? 0xFFFFC107 : 0xFFBDBDBD);
            canvas.drawRect(i * size + 4, 4, (i + 1) * size - 4, Math.min(size, getHeight()) - 4, paint);
        }
    }
}
