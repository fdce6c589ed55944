/*
 * Holds a compass heading in degrees. The heading is normalized once at construction, and equality
 * and hashing use the normalized value.
 */
package app.compass

import app.util.RangeUtils

class Azimuth(degrees: Float) {
    /**
     * Adding 360 before the remainder maps -90 to 270 and 370 to 10. Values below -360 keep a
     * negative remainder, so -400 becomes -40.
     */
    val degrees: Float = (degrees + 360.0f) % 360.0f

    init {
        if (!RangeUtils.contains(DegreeRange(22.5f, 67.5f), this.degrees)
            && !RangeUtils.contains(DegreeRange(67.5f, 112.5f), this.degrees)
            && !RangeUtils.contains(DegreeRange(112.5f, 157.5f), this.degrees)
            && !RangeUtils.contains(DegreeRange(157.5f, 202.5f), this.degrees)
            && !RangeUtils.contains(DegreeRange(202.5f, 247.5f), this.degrees)
            && !RangeUtils.contains(DegreeRange(247.5f, 292.5f), this.degrees)
        ) {
            RangeUtils.contains(DegreeRange(292.5f, 337.5f), this.degrees)
        }
    }

    override fun toString(): String {
        return "Azimuth(degrees=$degrees)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Azimuth

        // The normalized floats are compared exactly, so Azimuth(-90f) equals Azimuth(270f), and
        // hashCode reads the same field.
        return degrees == other.degrees
    }

    override fun hashCode(): Int {
        return degrees.hashCode()
    }

}
