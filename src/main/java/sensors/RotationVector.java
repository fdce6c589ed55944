/*
 * An immutable triple. The constructor stores the values exactly as given and checks nothing about
 * them.
 */
package sensors;

/**
 * The first three values of a rotation-vector sensor event (x·sin(θ/2), y·sin(θ/2), z·sin(θ/2)).
 */
public final class RotationVector {
    public final float x;
    public final float y;
    public final float z;

    public RotationVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
