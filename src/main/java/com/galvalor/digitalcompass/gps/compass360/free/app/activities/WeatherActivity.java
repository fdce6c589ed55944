/*
 * Starts with the spinner showing, asks the app for the result-screen native ad, and hands the
 * last fused location to CallbackAdapter. The public fields and methods are what those callbacks
 * use: getCachedView for lookups, setWeatherIcon for the weather type and animateSunriseSunset for
 * the sun track. Nothing in this class hides the spinner.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.google.android.gms.location.LocationServices;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.database.CallbackAdapter;
import app.listeners.NavigationClickListener;
import app.listeners.WeatherAdLambda;
import ui.UiState;

/**
 * Weather for the current place: the last location goes to the weather API (CallbackAdapter),
 * whose answer fills the views (WeatherCallback, WeatherUpdateTask); the spinner shows until then.
 */
public final class WeatherActivity extends AppCompatActivity {
    public static final int EXTERNAL_DIRS_REQUEST_CODE = 1;
    public static final int DEFAULT_ARG = 0;

    public final UiState actionHandler = new UiState();
    // Latitude and longitude of the last location, as strings.
    public String cachedTitle;
    public String cachedSubtitle;
    public String apiKey;
    // Sunrise and sunset in Unix seconds; retryCount and retryIndex hold the sunrise hour and minute.
    public Integer pendingHour;
    public Integer pendingMinute;
    public int retryCount;
    public int retryIndex;
    public SharedPreferences.Editor prefsEditor;

    private final Map<Integer, View> viewCache = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_weather);
        // A JVM system property with this name overrides the key from the string resource.
        apiKey = System.getProperty("weather.api_key", getString(R.string.weather_api_key));
        // Shown before the location request so the wait is visible from the start.
        getCachedView(R.id.progressBar_id).setVisibility(View.VISIBLE);
        getCachedView(R.id.weather_back_btn_id).setOnClickListener(new NavigationClickListener(this, 1));
        MyApplication app = (MyApplication) getApplication();
        // The native ad loads alongside the weather request; each finishes on its own.
        app.loadResultNativeAd(new WeatherAdLambda(this, this, app));
        // Only a successful last-location task reaches CallbackAdapter, which gets this activity
        // to fill.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(new CallbackAdapter(this));
    }

    /**
     * Found views are cached by id; a miss is looked up again next time.
     */
    public View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            // findViewById walks the view tree on each call, hence the cache; a null result is
            // never stored.
            view = findViewById(id);
            if (view != null)
                viewCache.put(id, view);
        }
        return view;
    }

    /**
     * One placeholder image per weather type of the API's "main" field; the atmosphere types (Mist,
     * Fog, Haze, ...) and any other share the mist image.
     */
    public void setWeatherIcon(String main) {
        int icon;
        // Matching is exact and case-sensitive, so "clear" gets the mist image.
        switch (main) {
            case "Clear": icon = R.drawable.weather_clear; break;
            case "Clouds": icon = R.drawable.weather_clouds; break;
            case "Rain": icon = R.drawable.weather_rain; break;
            case "Drizzle": icon = R.drawable.weather_drizzle; break;
            case "Thunderstorm": icon = R.drawable.weather_thunderstorm; break;
            case "Snow": icon = R.drawable.weather_snow; break;
            default: icon = R.drawable.weather_mist; break;
        }
        ((ImageView) getCachedView(R.id.weather_icon_id)).setImageResource(icon);
    }

    /**
     * Moves the sun marker along its track to where the current time lies between sunrise and
     * sunset: at the start before sunrise, at the end after sunset.
     */
    public void animateSunriseSunset(int sunriseHour, int sunriseMinute, int sunsetHour, int sunsetMinute) {
        Calendar now = Calendar.getInstance();
        // Times become minutes since midnight, so a sunrise at 6:15 gives 375.
        int start = sunriseHour * 60 + sunriseMinute;
        int end = sunsetHour * 60 + sunsetMinute;
        // Uses the device's local time, so the sunrise and sunset passed in must be local times
        // too.
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // For example, sunrise 360, sunset 1080 and now 720 give 0.5. A time before sunrise clamps
        // to 0, a time after sunset clamps to 1, and a sunset not after the sunrise gives 0.
        float fraction = end > start ? Math.max(0f, Math.min(1f, (current - start) / (float) (end - start))) : 0f;
        View track = getCachedView(R.id.sun_track_id);
        View marker = getCachedView(R.id.sun_marker_id);
        // Starts from 0 on every call, so the marker slides from the start of the track each time.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, fraction);
        animator.setDuration(1500);
        // The fraction is scaled by the track width minus the marker width, so at 1 the marker's
        // right edge meets the end of the track.
        animator.addUpdateListener(a -> marker.setTranslationX(
                (float) a.getAnimatedValue() * (track.getWidth() - marker.getWidth())));
        animator.start();
    }
}
