/*
 * Packs two jobs into one Runnable, chosen by kind: kind 0 fires a strict-mode policy's callback,
 * and any other kind renders a weather API response into a WeatherActivity. The render path reads
 * the Retrofit body and formats temperature, min/max, weather type, sunrise and sunset, pressure,
 * visibility, wind and humidity. It writes each value to a cached view, passes the sunrise and
 * sunset hour and minute to the activity's animation, then saves the same strings and numbers to
 * the activity's private preferences in one commit. The progress bar is hidden at the end whether
 * or not the body was null.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.apiModel.WeatherDataList;
import com.galvalor.digitalcompass.gps.compass360.free.app.apiModel.WeatherDataModel;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ads.AppUtils;

import retrofit2.Response;

import app.strictmode.StrictModePolicy;

/* Runs a strict-mode policy callback (kind 0) or fills the weather views from a response. */
public final class WeatherUpdateTask implements Runnable {
    /**
     * 0 selects the policy callback; every other value is treated as a weather update.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public WeatherUpdateTask(
            Object first,
            Object second,
            int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StrictModePolicy strictModePolicy = (StrictModePolicy) this.first;
                FragmentStrictViolation fragmentStrictViolation = (FragmentStrictViolation) this.second;
                AppUtils.throwIfNullParameter(strictModePolicy,"$policy");
                AppUtils.throwIfNullParameter(fragmentStrictViolation,"$violation");
                // The violation is only null-checked here; the callback receives nothing from it.
                strictModePolicy.callback.invoke();
                return;
            default:
                // Any non-zero kind lands here. The first field must be the Response and
                // the second the WeatherActivity, or the casts throw.
                Response weatherResponse = (Response) this.first;
                WeatherActivity weatherActivity = (WeatherActivity) this.second;
                // The null checks run on the cast values, so a null payload passes the cast and
                // fails here.
                AppUtils.throwIfNullParameter(weatherResponse,"$response");
                AppUtils.throwIfNullParameter(weatherActivity,"this$0");
                // A null body, which Retrofit returns for an unsuccessful response, skips every
                // view and preference update but still reaches the progress-bar code below.
                WeatherDataList weatherDataList = (WeatherDataList) weatherResponse.body();
                if (weatherDataList != null) {
                    int defaultArg = WeatherActivity.DEFAULT_ARG;
                    // Example: name Paris and country FR give "Paris, FR"; this string is also
                    // saved under "countyname".
                    String countyName = weatherDataList.getName() + ", " + weatherDataList.getSys().getCountry();
                    ((TextView) weatherActivity.getCachedView(R.id.countynameid)).setText(countyName);
                    // Kelvin to Celsius
                    double doubleValue = weatherDataList.getMain().getTemp().doubleValue() - 273.15d;
                    // 273.15 is subtracted and %.0f rounds, so 293.6 K gives 20.45, shown as "20".
                    String tempBig = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue)}, 1));
                    AppUtils.requireNonNullNamed(tempBig,"format(format, *args)");
                    ((TextView) weatherActivity.getCachedView(R.id.temprature_big_id)).setText(tempBig);
                    // Min and max go through the same Kelvin shift and rounding, so 290.15 K and
                    // 296.15 K give "17° C / 23° C".
                    String tempMin = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(weatherDataList.getMain().getTempMin().doubleValue() - 273.15d)}, 1));
                    AppUtils.requireNonNullNamed(tempMin,"format(format, *args)");
                    String tempMax = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(weatherDataList.getMain().getTempMax().doubleValue() - 273.15d)}, 1));
                    AppUtils.requireNonNullNamed(tempMax,"format(format, *args)");
                    String minMaxTemp = tempMin + "° C / " + tempMax + "° C";
                    ((TextView) weatherActivity.getCachedView(R.id.min_max_Temp_id)).setText(minMaxTemp);
                    String main = ((WeatherDataModel) weatherDataList.getWeather().get(0)).getMain();
                    ((TextView) weatherActivity.getCachedView(R.id.tv_weather_type)).setText(main);
                    // The check comes after setText, so a null type has already reached the view
                    // before this throws.
                    AppUtils.requireNonNullNamed(main, "weather_type");
                    weatherActivity.setWeatherIcon(main);
                    Log.d("timeDate", AppUtils.concatToString("updatesViews: ", weatherDataList));
                    // Sunrise and sunset arrive as epoch seconds; the long cast applies before the
                    // multiply, so 1,700,000,000 s becomes 1,700,000,000,000 ms instead of
                    // overflowing int.
                    long sunriseMillis = (long) weatherDataList.getSys().getSunrise().intValue() * 1000;
                    long sunsetMillis = (long) weatherDataList.getSys().getSunset().intValue() * 1000;
                    // Formats as a 12-hour clock with an am/pm marker in the default time zone;
                    // Locale.UK fixes the marker's language regardless of the device locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.UK);
                    long currentPercent = sunriseMillis;
                    String sunriseTime = simpleDateFormat.format(new Date(currentPercent));
                    // The same formatter is reused for sunset; SimpleDateFormat is not
                    // thread-safe, but here it is local to this call.
                    AppUtils.requireNonNullNamed(sunriseTime, "DATE_FORMAT.format(Date(sunRise * 1000))");
                    String sunsetTime = simpleDateFormat.format(new Date(sunsetMillis));
                    AppUtils.requireNonNullNamed(sunsetTime, "DATE_FORMAT.format(Date(sunSet * 1000))");
                    ((TextView) weatherActivity.getCachedView(R.id.sunrisevalueid)).setText(sunriseTime);
                    ((TextView) weatherActivity.getCachedView(R.id.sunsetvalueid)).setText(sunsetTime);
                    // pendingHour and pendingMinute receive the raw sunrise and sunset seconds,
                    // and the calendars below read them back from the activity.
                    weatherActivity.pendingHour = weatherDataList.getSys().getSunrise();
                    weatherActivity.pendingMinute = weatherDataList.getSys().getSunset();
                    Calendar sunCalendar=Calendar.getInstance();
                    Integer sunriseSeconds = weatherActivity.pendingHour;
                    AppUtils.requireNonNullPlain(sunriseSeconds);
                    sunCalendar.setTimeInMillis(((long) sunriseSeconds.intValue()) * 1000);
                    // HOUR is the 12-hour field (0 to 11), so a 6:42 local sunrise gives hour 6
                    // and minute 42; these go into retryCount and retryIndex.
                    int h=sunCalendar.get(Calendar.HOUR);
                    int m=sunCalendar.get(Calendar.MINUTE);
                    int sunR_hour = h;
                    weatherActivity.retryCount = sunR_hour;
                    int sunR_min = m;
                    weatherActivity.retryIndex = sunR_min;
                    Calendar sunSetCal=Calendar.getInstance();
                    Integer num1_sun = weatherActivity.pendingMinute;
                    AppUtils.requireNonNullPlain(num1_sun);
                    sunSetCal.setTimeInMillis(((long) num1_sun.intValue()) * 1000);
                    // HOUR_OF_DAY runs 0 to 23, so a 19:15 sunset gives hour 19 and minute 15.
                    int sun_Set_hour=sunSetCal.get(Calendar.HOUR_OF_DAY);
                    int sun_Set_min=sunSetCal.get(Calendar.MINUTE);
            int sunSet_hour = sun_Set_hour;
            int sunSet_min = sun_Set_min;
            // Called with the sunrise pair first, before the remaining views are filled and before
            // anything is saved.
            weatherActivity.animateSunriseSunset(sunR_hour, sunR_min, sunSet_hour, sunSet_min);

                    // Pressure is shown as an integer, so 1013 gives "1013 hpa".
                    String pressure = String.valueOf(weatherDataList.getMain().getPressure().intValue()) + " hpa";
                    ((TextView) weatherActivity.getCachedView(R.id.pressurevalueid)).setText(pressure);
                    // Visibility arrives in metres; multiplying by 0.001 and applying Math.round
                    // gives whole km, so 10000 gives 10 and 1500 gives 2, shown as "1500(2 km)".
                    long visibilityKm = Math.round(((double) (weatherDataList.getVisibility().intValue())) * 0.001);
                    String visibility = String.valueOf(weatherDataList.getVisibility().intValue()) + "(" + visibilityKm + " km)";
                    ((TextView) weatherActivity.getCachedView(R.id.visibilityvalueid)).setText(visibility);
                    // m/s to km/h
                    String windSpeed = String.format(Locale.ENGLISH, "%.2f", Double.valueOf(weatherDataList.getWind().getSpeed().doubleValue() * 3.6d));
                    String wind = AppUtils.concatToString(windSpeed, " km/h");
                    ((TextView) weatherActivity.getCachedView(R.id.windvalueid)).setText(wind);
                    // Humidity is an integer percentage, so 65 gives "65%".
                    String humidity = String.valueOf(weatherDataList.getMain().getHumidity().intValue()) + "%";
                    ((TextView) weatherActivity.getCachedView(R.id.humidityvalueid)).setText(humidity);
                    // getPreferences returns the activity's own private file. The editor is stored
                    // on the activity and each put re-reads that field, so nothing is written if
                    // either is null.
                    SharedPreferences pref = weatherActivity.getPreferences(Context.MODE_PRIVATE);
                    weatherActivity.prefsEditor = pref==null?null:pref.edit();
                    if (pref != null) {
                        SharedPreferences.Editor editor = weatherActivity.prefsEditor;
                        if (editor != null) {
                            // Putting null removes this key, so any saved address is cleared each
                            // time this block runs.
                            editor.putString("fulladdress_weather", null);
                        }
                        SharedPreferences.Editor editor2 = weatherActivity.prefsEditor;
                        if (editor2 != null) {
                            editor2.putString("w_SR", sunriseTime);
                        }
                        SharedPreferences.Editor editor3 = weatherActivity.prefsEditor;
                        if (editor3 != null) {
                            editor3.putString("w_SS", sunsetTime);
                        }
                        SharedPreferences.Editor editor4 = weatherActivity.prefsEditor;
                        if (editor4 != null) {
                            // retryCount and retryIndex hold the sunrise hour and minute set
                            // above, saved under sunR_hour and sunR_min.
                            editor4.putInt("sunR_hour", weatherActivity.retryCount);
                        }
                        SharedPreferences.Editor editor5 = weatherActivity.prefsEditor;
                        if (editor5 != null) {
                            editor5.putInt("sunR_min", weatherActivity.retryIndex);
                        }
                        SharedPreferences.Editor editor6 = weatherActivity.prefsEditor;
                        if (editor6 != null) {
                            editor6.putInt("sunSet_hour", sunSet_hour);
                        }
                        SharedPreferences.Editor editor7 = weatherActivity.prefsEditor;
                        if (editor7 != null) {
                            editor7.putInt("sunSet_min", sunSet_min);
                        }
                        SharedPreferences.Editor editor8 = weatherActivity.prefsEditor;
                        if (editor8 != null) {
                            editor8.putString("countyname", countyName);
                        }
                        SharedPreferences.Editor editor9 = weatherActivity.prefsEditor;
                        if (editor9 != null) {
                            // Each saved string is the exact text written to its view above.
                            editor9.putString("tempBig", tempBig);
                        }
                        SharedPreferences.Editor editor10 = weatherActivity.prefsEditor;
                        if (editor10 != null) {
                            editor10.putString("Min_Max_Temp", minMaxTemp);
                        }
                        SharedPreferences.Editor editor11 = weatherActivity.prefsEditor;
                        if (editor11 != null) {
                            editor11.putString("weather_type", main);
                        }
                        SharedPreferences.Editor editor12 = weatherActivity.prefsEditor;
                        if (editor12 != null) {
                            editor12.putString("pressure", pressure);
                        }
                        SharedPreferences.Editor editor13 = weatherActivity.prefsEditor;
                        if (editor13 != null) {
                            editor13.putString("visibility", visibility);
                        }
                        SharedPreferences.Editor editor14 = weatherActivity.prefsEditor;
                        if (editor14 != null) {
                            editor14.putString("wind", wind);
                        }
                        SharedPreferences.Editor editor15 = weatherActivity.prefsEditor;
                        if (editor15 != null) {
                            editor15.putString("humidity", humidity);
                        }
                        SharedPreferences.Editor editor16 = weatherActivity.prefsEditor;
                        if (editor16 != null) {
                            // commit writes all the puts at once, synchronously on the calling
                            // thread; its boolean result is ignored.
                            editor16.commit();
                        }
                    }
                }
                // Reached whether or not the body was null, so the spinner stops after any
                // response.
                ProgressBar progressBar = (ProgressBar) weatherActivity.getCachedView(R.id.progressBar_id);
                // isShown is false when the bar or any ancestor is not visible, so an already
                // hidden bar is left alone.
                boolean shown = progressBar != null && progressBar.isShown();
                if (shown)
                {
                    ProgressBar progressBar2 = (ProgressBar) weatherActivity.getCachedView(R.id.progressBar_id);
                    if (progressBar2 != null) {
                       // 4 is View.INVISIBLE, which hides the bar but keeps its layout space.
                       progressBar2.setVisibility(4);
                    }
                }
                return;
        }
    }
}
