/*
 * Gson fills speed from the same-named key; if the key is absent, speed stays null.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.apiModel;

/**
 * The answer's "wind" block: speed in m/s.
 */
public final class Wind {
    private Double speed;

    public Double getSpeed() {
        return speed;
    }
}
