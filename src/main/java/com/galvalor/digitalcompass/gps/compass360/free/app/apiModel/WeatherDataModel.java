/*
 * Gson fills the single field; its values match the cases WeatherActivity.setWeatherIcon switches
 * on.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.apiModel;

/**
 * One entry of the answer's "weather" list: the weather type in "main" (Clear, Clouds, Rain, ...).
 */
public final class WeatherDataModel {
    private String main;

    public String getMain() {
        return main;
    }
}
