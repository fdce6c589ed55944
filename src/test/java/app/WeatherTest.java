/*
 * Drives the weather screen under Robolectric against a local HTTP weather server, checking what
 * the screen shows and saves for a good key, a wrong key and a server that is already stopped.
 * open starts the server, passes its URL and a key through two system properties, resets the
 * static ApiClient.retrofit, places a fix through Fix and builds the activity. It then waits until
 * the progress bar is no longer visible. stopServer undoes all of this shared state after every
 * test, so no later test reaches an earlier port or key.
 */
package app;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.apiModel.WeatherDataList;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragments.WeatherUpdateTask;
import app.network.ApiClient;
import retrofit2.Response;
import weather.WeatherServer;

/** The weather screen against the local weather server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Fix.Geo.class)
public class WeatherTest {
    /**
     * The views the server's answer fills; both failure tests expect every one of them to stay
     * empty.
     */
    private static final int[] FILLED = {R.id.countynameid, R.id.temprature_big_id, R.id.min_max_Temp_id,
            R.id.tv_weather_type, R.id.sunrisevalueid, R.id.sunsetvalueid, R.id.pressurevalueid,
            R.id.visibilityvalueid, R.id.windvalueid, R.id.humidityvalueid};
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the properties and the static client runs after every test, pass or fail, so
        // the next open starts from no base URL, key or client.
        System.clearProperty("weather.base_url");
        System.clearProperty("weather.api_key");
        ApiClient.retrofit = null;
    }

    private WeatherActivity open(String key, boolean serverUp) throws Exception {
        // Port 0 lets the operating system pick a free port, read back through getAddress. The
        // server is started with "key-1", and the wrong-key test shows that any other key leaves
        // the screen empty.
        server = WeatherServer.start(0, "key-1");
        System.setProperty("weather.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("weather.api_key", key);
        // Stopping right after start keeps a real port in the base URL while nothing answers on
        // it, which is how the server-down case is made.
        if (!serverUp) {
            server.stop(0);
        }
        ApiClient.retrofit = null;
        Fix.place(40, -74);
        WeatherActivity w = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // The spinner leaving VISIBLE marks the end of the request, whether it filled the views or
        // failed, so all three tests can wait on the same condition.
        Fix.waitFor(() -> w.getCachedView(R.id.progressBar_id).getVisibility() != View.VISIBLE);
        return w;
    }

    private static String text(WeatherActivity w, int id) {
        return ((TextView) w.getCachedView(id)).getText().toString();
    }

    @Test
    public void weatherFromServerFillsViewsSavesThemAndBack() throws Exception {
        WeatherActivity w = open("key-1", true);
        // The place line shows the fix's coordinates to two decimals, then the answer's country.
        assertEquals("40.00 -74.00, ZZ", text(w, R.id.countynameid));
        assertTrue(text(w, R.id.temprature_big_id).matches("-?\\d+"));
        assertTrue(text(w, R.id.min_max_Temp_id).matches("-?\\d+° C / -?\\d+° C"));
        assertEquals("Thunderstorm", text(w, R.id.tv_weather_type));
        assertTrue(text(w, R.id.sunrisevalueid).matches("\\d\\d:\\d\\d [ap]m"));
        assertEquals("1009 hpa", text(w, R.id.pressurevalueid));
        assertEquals("10000(10 km)", text(w, R.id.visibilityvalueid));
        assertEquals("18.00 km/h", text(w, R.id.windvalueid));
        assertEquals("60%", text(w, R.id.humidityvalueid));
        assertEquals("1 Main St\n", text(w, R.id.weather_address_id));
        // Mode 0 is the activity's private preference file, where the screen stores what it
        // showed, such as humidity and sunset.
        SharedPreferences saved = w.getPreferences(0);
        assertEquals("60%", saved.getString("humidity", null));
        assertEquals(text(w, R.id.sunsetvalueid), saved.getString("w_SS", null));
        // Kelvin to Celsius takes off 273.15: 293.6 K is 20.45 degrees, shown as 20.
        new WeatherUpdateTask(Response.success(new Gson().fromJson("{\"name\":\"X\",\"sys\":{\"country\":\"ZZ\","
                + "\"sunrise\":0,\"sunset\":0},\"main\":{\"temp\":293.6,\"temp_min\":291.6,\"temp_max\":296.6,"
                + "\"pressure\":1000,\"humidity\":50},\"weather\":[{\"main\":\"Rain\"}],\"visibility\":1000,"
                + "\"wind\":{\"speed\":1}}", WeatherDataList.class)), w, 1).run();
        assertEquals("20", text(w, R.id.temprature_big_id));
        // The minimum and maximum follow the same rule: 291.6 minus 273.15 is 18.45, shown as 18,
        // and 296.6 minus 273.15 is 23.45, shown as 23.
        assertEquals("18° C / 23° C", text(w, R.id.min_max_Temp_id));
        // The back button finishes the activity rather than only hiding the screen.
        w.getCachedView(R.id.weather_back_btn_id).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void wrongKeyHidesSpinnerAndLeavesViewsEmpty() throws Exception {
        WeatherActivity w = open("wrong", true);
        for (int id : FILLED) {
            assertEquals("", text(w, id));
        }
        assertNull(w.getPreferences(0).getString("humidity", null));
    }

    @Test
    public void serverDownHidesSpinnerAndLeavesViewsEmpty() throws Exception {
        WeatherActivity w = open("key-1", false);
        for (int id : FILLED) {
            assertEquals("", text(w, id));
        }
    }
}
