/*
 * Maps animation progress onto a curve sampled at evenly spaced points, interpolating linearly
 * between the two neighbouring samples and clamping input outside 0..1. The array needs at least
 * two values.
 */
package interpolation;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public FloatArrayInterpolator(float[] values) {
    this.values = values;
    this.step = 1f / (values.length - 1);
  }

  @Override
  public final float getInterpolation(float value) {
    if (value >= 1f) {
      return 1f;
    }
    if (value <= 0f) {
      return 0f;
    }
    // The min keeps position+1 inside the array. For example, with {0, 0.5, 1} the step is 0.5,
    // and input 0.75 gives position 1, weight 0.5 and result 0.75.
    int position = Math.min((int) (value * (values.length - 1)), values.length - 2);
    float quantizedValue = position * step;
    float diff = value - quantizedValue;
    float weight = diff / step;
    return weight
        * (values[position + 1] - values[position])
        + values[position];
  }
}
