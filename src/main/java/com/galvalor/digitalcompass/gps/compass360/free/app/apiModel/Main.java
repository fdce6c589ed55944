/*
 * Gson fills the fields by name, and the two annotations map tempMin and tempMax from their
 * snake_case keys. The getters return the values unchanged, and a key missing from the JSON leaves
 * its getter returning null.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.apiModel;

import com.google.gson.annotations.SerializedName;

/**
 * The answer's "main" block: temperatures in kelvin, pressure in hPa, humidity in percent.
 */
public final class Main {
    private Double temp;
    @SerializedName("temp_min")
    private Double tempMin;
    @SerializedName("temp_max")
    private Double tempMax;
    private Integer pressure;
    private Integer humidity;

    public Double getTemp() {
        return temp;
    }

    public Double getTempMin() {
        return tempMin;
    }

    public Double getTempMax() {
        return tempMax;
    }

    public Integer getPressure() {
        return pressure;
    }

    public Integer getHumidity() {
        return humidity;
    }
}
