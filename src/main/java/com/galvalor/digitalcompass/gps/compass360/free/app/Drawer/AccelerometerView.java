/*
 * Draws a bubble-level dial that redraws itself about 30 times a second while attached to a
 * window. A Handler-posted runnable invalidates the view every 33 ms, and each onDraw reads the
 * latest pitch and roll from the AccelerometerCompassHelper's SensorValue and places a ball from
 * them. The helper is shared state: onDraw writes its scale and center, caches colors behind its
 * initialized flag, and reuses its paint and path every frame, while onSizeChanged clears that
 * flag. onMeasure sizes the view from the available width, narrower on screens that are not tall.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.Drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import compass.AccelerometerCompassHelper;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import ui.SensorValue;

public class AccelerometerView extends View {
    public final Handler handler = new Handler();
    /**
     * Each run invalidates, drops any pending copy of itself and reposts with a 33 ms delay, so at
     * most one tick is queued and the dial repaints near 30 frames per second until
     * onDetachedFromWindow removes it.
     */
    public final Runnable frameTicker = new Runnable() {
        @Override
        public final void run() {
            AccelerometerView.this.invalidate();
            AccelerometerView.this.handler.removeCallbacks(this);
            AccelerometerView.this.handler.postDelayed(this, 33);
        }
    };
    public AccelerometerCompassHelper compassHelper;
    /**
     * True when the display's height-to-width ratio is above 1.4; for example 2400x1080 gives
     * 2.22, so tall. Only onMeasure reads it.
     */
    public boolean isTallScreen;

    public AccelerometerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float devicerRatio = ((float) displayMetrics.heightPixels / (float) displayMetrics.widthPixels);
        this.isTallScreen = devicerRatio > 1.4f;

        this.compassHelper = new AccelerometerCompassHelper(context);
    }

    /**
     * Returns the helper's own SensorValue object, so callers see and share the same live tilt
     * values that onDraw reads.
     */
    public SensorValue getSensorValue() {
        return compassHelper.sensorValue;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting the ticker here and stopping it in onDetachedFromWindow keeps the handler from
        // invalidating a view that is not on screen.
        handler.post(frameTicker);
    }

    @Override
    public final void onDetachedFromWindow() {
        handler.removeCallbacks(frameTicker);
        super.onDetachedFromWindow();
    }

    /**
     * Both desired sizes come from the width alone: with an AT_MOST width of 1000 on a screen that
     * is not tall, width is min(800, 1000) = 800, and an AT_MOST height of 2000 gives min(860,
     * 2000) = 860. EXACTLY specs are taken as given, and UNSPECIFIED ones use the desired sizes.
     */
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        float widthRatio = (this.isTallScreen ? 1f : 0.8f);
        float heightRatio = 0.86f;

        int desiredWidth = (int) (widthSize * widthRatio);
        int desiredHeight = (int) (widthSize * heightRatio);

        int width;
        int height;

        if (widthMeasureMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMeasureMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMeasureMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMeasureMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AccelerometerCompassHelper helper = this.compassHelper;
        Log.d("AccelerometerCompassHel",
                "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh
                + "]");
        // paint and colors are set up again on the next draw
        helper.initialized = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        AccelerometerCompassHelper helper = this.compassHelper;
        // Drawing works in a 1000-unit square fitted to the shorter side: a 1080x920 canvas gives
        // scale 0.92, so the 470-unit face radius becomes about 432 px.
        helper.scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000.0f;
        helper.center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
        // Colors are fetched and the stroke cap set only on the first draw after construction or
        // after a size change.
        if (!helper.initialized) {
            ContextCompat.getColor(helper.context, R.color.compass_foreground_color_light);
            helper.faceColor = ContextCompat.getColor(helper.context, R.color.white_color);
            helper.ballColor = ContextCompat.getColor(helper.context, R.color.level_boll_color);
            helper.lineColor = ContextCompat.getColor(helper.context, R.color.plus_line_color);
            ContextCompat.getColor(helper.context, R.color.plus_line_color);
            helper.paint.setStrokeCap(Paint.Cap.ROUND);
            helper.initialized = true;
        }
        float radius = 470 * helper.scale;
        helper.paint.setColor(helper.faceColor);
        helper.paint.setStyle(Paint.Style.FILL);
        Point center = helper.center;
        canvas.drawCircle(center.x, center.y, radius, helper.paint);

        // the ball is moved away from the center by the tilt angles
        helper.paint.setColor(helper.ballColor);
        helper.paint.setStyle(Paint.Style.FILL);
        SensorValue sensorValue = helper.sensorValue;
        float pitch = sensorValue.pitch;
        // cos(90 - angle) equals sin(angle), so the ball moves 330 units times the sine: a roll of
        // 30 degrees shifts it 165 units left, a pitch of 30 degrees 165 units down, and level
        // gives zero. The sine never exceeds 1, so the 100-unit ball's edge stays within 430
        // units, inside the 470-unit face.
        float rollFactor = (float) Math.cos(Math.toRadians(90.0f - sensorValue.roll));
        float ballOffsetX = helper.scale * 330.0f * rollFactor;
        float pitchFactor = (float) Math.cos(Math.toRadians(90.0f - pitch));
        float scale = helper.scale;
        Point ballCenter = helper.center;
        canvas.drawCircle(ballCenter.x - ballOffsetX, ballCenter.y + 330.0f * scale * pitchFactor, scale * 100.0f, helper.paint);

        // cross lines and outer ring
        helper.path.reset();
        Point lineCenter = helper.center;
        helper.path.moveTo(lineCenter.x - radius, lineCenter.y);
        helper.path.lineTo(lineCenter.x + radius, lineCenter.y);
        helper.path.moveTo(lineCenter.x, lineCenter.y - radius);
        helper.path.lineTo(lineCenter.x, lineCenter.y + radius);
        // One path holds both diameters and the ring, so a single stroked draw in the line color
        // paints them together on top of the ball.
        helper.path.addCircle(lineCenter.x, lineCenter.y, radius, Path.Direction.CCW);
        // Shadow blur and stroke width scale with the view like everything else, 3 and 5 units,
        // and the shadow has no offset.
        helper.paint.setShadowLayer(helper.scale * 3.0f, 0.0f, 0.0f, -16777216);
        helper.paint.setColor(helper.lineColor);
        helper.paint.setStrokeWidth(helper.scale * 5.0f);
        helper.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(helper.path, helper.paint);
    }
}
