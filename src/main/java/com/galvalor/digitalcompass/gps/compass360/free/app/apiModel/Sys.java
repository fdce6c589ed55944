/*
 * Gson fills the fields from the same-named JSON keys; because the fields are boxed, a missing key
 * leaves its getter returning null.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.apiModel;

/**
 * The answer's "sys" block: country code and sunrise/sunset in Unix seconds.
 */
public final class Sys {
    private String country;
    private Integer sunrise;
    private Integer sunset;

    public String getCountry() {
        return country;
    }

    public Integer getSunrise() {
        return sunrise;
    }

    public Integer getSunset() {
        return sunset;
    }
}
