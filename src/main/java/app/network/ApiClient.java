/*
 * Keeps a shared static Retrofit field and resolves the base URL that the weather API is built on.
 */
package app.network;

import android.content.Context;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit instance of the weather API, built on first use.
 */
public final class ApiClient {
    /**
     * Public, static and unsynchronized, so whichever code builds the instance assigns it here.
     */
    public static Retrofit retrofit;

    /**
     * The weather API's base URL: the string resource weather_base_url, unless the system property
     * weather.base_url names another (a run or test points it at a local server this way).
     */
    public static String baseUrl(Context context) {
        return System.getProperty("weather.base_url", context.getString(R.string.weather_base_url));
    }
}
