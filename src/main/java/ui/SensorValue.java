/*
 * Mutable fields, both 0 until first written.
 */
package ui;

/** Device tilt in degrees: pitch (about the screen's x axis) and roll (about its y axis). */
public final class SensorValue {
    public float pitch;
    public float roll;
}
