/*
 * Retrofit call for the current-weather endpoint; coordinates and key go out as the lat, lon and
 * appid query parameters, all as strings.
 */
package app.api;

import com.galvalor.digitalcompass.gps.compass360.free.app.apiModel.WeatherDataList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The weather API's current-weather call for a place, by coordinates and API key.
 */
public interface WeatherApi {
    @GET("data/2.5/weather")
    Call<WeatherDataList> getWeather(@Query("lat") String lat, @Query("lon") String lon, @Query("appid") String apiKey);
}
