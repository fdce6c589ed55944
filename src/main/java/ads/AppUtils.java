package ads;

import android.content.Context;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.compass.Azimuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class AppUtils implements factory.ObjectFactory, ErrorCollector{
    /**
     * Turns a rotation vector into an azimuth in degrees relative to the screen. The result is in
     * [-180, 180] because getOrientation returns radians in [-π, π].
     */
    public static final Azimuth computeAzimuthDegrees(sensors.RotationVector sensor, int displayRotation) {
        checks.EnumChecks.checkNotNull(displayRotation, "displayRotation");
        float[] rotationVector = {sensor.x, sensor.y, sensor.z};
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
        // displayRotation is a 1-based ordinal; 0 stands for null.
        if (displayRotation == 0) {
            throw new NullPointerException();
        }
        float[] remappedMatrix;
        // The axis constants are SensorManager's AXIS_X (1), AXIS_Y (2), AXIS_MINUS_X (129) and
        // AXIS_MINUS_Y (130). Each case swaps or negates the device axes to match one display
        // rotation.
        switch (displayRotation) {
            case 1: {
                remappedMatrix = remapRotationMatrix(rotationMatrix, 1, 2);
                break;
            }
            case 2: {
                remappedMatrix = remapRotationMatrix(rotationMatrix, 2, 129);
                break;
            }
            case 3: {
                remappedMatrix = remapRotationMatrix(rotationMatrix, 129, 130);
                break;
            }
            case 4: {
                remappedMatrix = remapRotationMatrix(rotationMatrix, 130, 1);
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(remappedMatrix, orientation);
        float degrees = (float) Math.toDegrees(orientation[0]);
        return new Azimuth(degrees);
    }

    /**
     * Scales the alpha of color by alphaMultiplier, then composites the result over the color
     * passed as alpha. For example, color alpha 255 with multiplier 0.5 gives Math.round(127.5) =
     * 128.
     */
    public static int applyAlphaToColor(int alpha, int color, float alphaMultiplier) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, Math.round(((float) Color.alpha(color)) * alphaMultiplier)), alpha);
    }

    /**
     * Returns 0 when the attribute does not resolve, so a missing attribute looks the same as one
     * that resolves to 0.
     */
    public static int resolveThemeAttribute(Context context, int attrResId) {
        TypedValue resolvedAttr = resources.AttributeResolver.resolve(context, attrResId);
        if (resolvedAttr != null) {
            return resolvedAttr.data;
        }
        return 0;
    }

    public static int resolveViewAttribute(View view, int attrResId) {
        // Has no 0 fallback, unlike resolveThemeAttribute. The view's canonical class name is
        // passed along with the lookup.
        return resources.AttributeResolver.resolveOrThrow(view.getContext(), attrResId, view.getClass().getCanonicalName());
    }

    /**
     * The output array is new, so it never aliases inR, which remapCoordinateSystem requires.
     */
    public static final float[] remapRotationMatrix(float[] inR, int X, int Y) {
        float[] outR = new float[9];
        SensorManager.remapCoordinateSystem(inR, X, Y, outR);
        return outR;
    }

    public static String concatToString(String str, Object obj) {
        return str + obj;
    }

    /**
     * Drops every frame up to and including the last frame of class name, so the trace starts at
     * the caller. If no frame matches, the index stays -1 and the whole trace is kept. For
     * example, [A, Utils, Utils, B] with name Utils leaves [B].
     */
    public static Throwable trimStackTrace(Throwable th, String name) {
        StackTraceElement[] elements = th.getStackTrace();
        int lastIntrinsic = -1;
        int length = elements.length;
        for (int index = 0; index < length; index++) {
            if (name.equals(elements[index].getClassName())) {
                lastIntrinsic = index;
            }
        }
        th.setStackTrace(Arrays.copyOfRange(elements, lastIntrinsic + 1, length));
        return th;
    }

    /**
     * Maps a primitive class to its wrapper and returns non-primitive classes unchanged. The cast
     * fails if kClass is not a ClassBasedDeclarationContainer.
     */
    public static Class toJavaClass(kotlin.reflect.KClass kClass) {
        throwIfNullParameter(kClass, "<this>");
        Class javaClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name2 = javaClass.getName();
        // Each hash case is confirmed with equals, so a colliding name falls through and the
        // primitive class is returned.
        switch (name2.hashCode()) {
            case -1325958191:
                if (name2.equals("double")) {
                    return Double.class;
                }
                break;
            case 104431:
                if (name2.equals("int")) {
                    return Integer.class;
                }
                break;
            case 3039496:
                if (name2.equals("byte")) {
                    return Byte.class;
                }
                break;
            case 3052374:
                if (name2.equals("char")) {
                    return Character.class;
                }
                break;
            case 3327612:
                if (name2.equals("long")) {
                    return Long.class;
                }
                break;
            case 3625364:
                if (name2.equals("void")) {
                    return Void.class;
                }
                break;
            case 64711720:
                if (name2.equals("boolean")) {
                    return Boolean.class;
                }
                break;
            case 97526364:
                if (name2.equals("float")) {
                    return Float.class;
                }
                break;
            case 109413500:
                if (name2.equals("short")) {
                    return Short.class;
                }
                break;
        }
        return javaClass;
    }

    /**
     * A job state boxed by kotlinx.coroutines comes back unboxed; any other obj comes back as it is.
     */
    public static final Object unwrapDeferred(Object obj) {
        return kotlinx.coroutines.JobSupportKt.unboxState(obj);
    }

    public static void requireStateNonNull(Object value, String name) {
        if (value != null) return;

        IllegalStateException ex = new IllegalStateException(name + " must not be null");

        // Trimming removes the AppUtils frames so the trace begins at the method that did the
        // check.
        trimStackTrace(ex, AppUtils.class.getName());

        throw ex;
    }

    public static void requireNonNullPlain(Object value) {
        if (value == null) {
            NullPointerException ex = new NullPointerException();
            trimStackTrace(ex, AppUtils.class.getName());
            throw ex;
        }
    }

    public static void requireNonNullMessage(Object value, String message) {
        if (value == null) {
            NullPointerException ex = new NullPointerException(message);
            trimStackTrace(ex, AppUtils.class.getName());
            throw ex;
        }
    }

    public static void requireNonNullNamed(Object value, String name) {
        if (value == null) {
            NullPointerException ex = new NullPointerException(name + " must not be null");
            trimStackTrace(ex, AppUtils.class.getName());
            throw ex;
        }
    }

    public static void throwIfNullParameter(Object value, String name) {
        if (value == null) {
            NullPointerException ex = new NullPointerException(buildNullParameterMessage(name));
            trimStackTrace(ex, AppUtils.class.getName());
            throw ex;
        }
    }

    public static void throwIfNullArgument(Object value, String name) {
        if (value == null) {
            IllegalArgumentException ex = new IllegalArgumentException(buildNullParameterMessage(name));
            trimStackTrace(ex, AppUtils.class.getName());
            throw ex;
        }
    }

    /**
     * Always throws.
     */
    public static void throwUninitialized(String name) {
        kotlin.UninitializedPropertyAccessException ex = new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
        trimStackTrace(ex, AppUtils.class.getName());
        throw ex;
    }

    /**
     * Map options live in a nested "map_state" bundle, and this returns null when that bundle is
     * absent. The class loader is set on both bundles so app Parcelables can be unmarshalled.
     */
    public static Parcelable getParcelableFromBundle(Bundle bundle, String key) {
        ClassLoader classLoader = AppUtils.class.getClassLoader();
        Objects.requireNonNull(classLoader, "null reference");
        bundle.setClassLoader(classLoader);

        Bundle nested = bundle.getBundle("map_state");
        if (nested == null) {
            return null;
        }
        nested.setClassLoader(classLoader);
        return nested.getParcelable(key);
    }

    /**
     * Reuses the nested bundle if one exists, so its other keys are kept, and puts it back on the
     * outer bundle.
     */
    public static void putParcelableInBundle(Bundle bundle, String key, Parcelable value) {
        ClassLoader classLoader = AppUtils.class.getClassLoader();
        Objects.requireNonNull(classLoader, "null reference");
        bundle.setClassLoader(classLoader);

        Bundle nested = bundle.getBundle("map_state");
        if (nested == null) {
            nested = new Bundle();
        }
        nested.setClassLoader(classLoader);
        nested.putParcelable(key, value);
        bundle.putBundle("map_state", nested);
    }

    /**
     * Two nulls count as equal.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Appends "Name{hex" and writes no closing brace, so the caller must close it. A null object
     * appends only "null". Anonymous classes have an empty simple name, so "com.x.Outer$1" falls
     * back to "Outer$1".
     */
    public static void appendObjectSummary(Object obj, StringBuilder builder) {
        String text;

        if (obj == null) {
            text = "null";
        } else {
            String name = obj.getClass().getSimpleName();
            if (name.length() <= 0) {
                name = obj.getClass().getName();
                int lastDot = name.lastIndexOf('.');
                if (lastDot > 0) {
                    name = name.substring(lastDot + 1);
                }
            }
            builder.append(name);
            builder.append('{');
            text = Integer.toHexString(System.identityHashCode(obj));
        }
        builder.append(text);
    }

    public static String buildNullParameterMessage(String parameterName) {
        // Index 4 assumes this is called directly from throwIfNullParameter or
        // throwIfNullArgument. Any other call depth names the wrong frame.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method "
                + caller.getClassName() + "."
                + caller.getMethodName() + ", parameter " + parameterName;
    }

    // Murmur3-style mixing of a hash code.
    public static int scrambleHash(int value) {
        // Only the low 32 bits of each product matter, and those match int multiplication.
        long product = -862048943L * value;
        long rotated = Integer.rotateLeft((int) product, 15) * 461845907L;
        return (int) rotated;
    }

    /**
     * Does nothing if either bundle is null. Only the listed keys are copied, and target keys with
     * no source value stay untouched.
     */
    public static void copyMapOptions(Bundle source, Bundle target) {
        if (source == null || target == null) {
            return;
        }

        Parcelable mapOptions = getParcelableFromBundle(source, "MapOptions");
        if (mapOptions != null) {
            putParcelableInBundle(target, "MapOptions", mapOptions);
        }

        Parcelable streetViewOptions = getParcelableFromBundle(source, "StreetViewPanoramaOptions");
        if (streetViewOptions != null) {
            putParcelableInBundle(target, "StreetViewPanoramaOptions", streetViewOptions);
        }

        Parcelable camera = getParcelableFromBundle(source, "camera");
        if (camera != null) {
            putParcelableInBundle(target, "camera", camera);
        }

        if (source.containsKey("position")) {
            target.putString("position", source.getString("position"));
        }

        if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
            target.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
            );
        }
    }

    /**
     * Errors are discarded.
     */
    @Override
    public void logError(Throwable throwable, String message) {
    }

    @Override
    public Object createList() {
        return new ArrayList<>();
    }


    public static final kotlinx.coroutines.internal.Symbol STATE_COMPLETING_ALREADY = new kotlinx.coroutines.internal.Symbol("COMPLETING_ALREADY");
    public static final kotlinx.coroutines.internal.Symbol STATE_COMPLETING_WAITING = new kotlinx.coroutines.internal.Symbol("COMPLETING_WAITING_CHILDREN");
    public static final kotlinx.coroutines.internal.Symbol STATE_COMPLETING_RETRY = new kotlinx.coroutines.internal.Symbol("COMPLETING_RETRY");
    public static final kotlinx.coroutines.internal.Symbol STATE_TOO_LATE_CANCEL = new kotlinx.coroutines.internal.Symbol("TOO_LATE_TO_CANCEL");
    public static final kotlinx.coroutines.internal.Symbol STATE_SEALED = new kotlinx.coroutines.internal.Symbol("SEALED");
    public static final runtime.EmptyState FALSE_VALUE = new runtime.EmptyState(false);
    public static final runtime.EmptyState TRUE_VALUE = new runtime.EmptyState(true);
}
