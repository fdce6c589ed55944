/*
 * The top-level object Gson builds from the answer. It holds the nested blocks as Sys, Main and
 * Wind objects and a list of WeatherDataModel, each read by field name. A block missing from the
 * JSON stays null, and so does the list.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.apiModel;

import java.util.List;

/**
 * The current-weather answer of the weather API, read by Gson from its JSON field names. Numbers
 * are boxed, as the readers unbox them.
 */
public final class WeatherDataList {
    private String name;
    private Sys sys;
    private Main main;
    private List<WeatherDataModel> weather;
    private Integer visibility;
    private Wind wind;

    public String getName() {
        return name;
    }

    public Sys getSys() {
        return sys;
    }

    public Main getMain() {
        return main;
    }

    public List<WeatherDataModel> getWeather() {
        return weather;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public Wind getWind() {
        return wind;
    }
}
