/*
 * Adapts one owner object to three callback interfaces, so the same class serves as a database
 * cursor function, an activity result callback and a location success listener. The cursor path
 * records each row as dropped events. The result path hands the owner fragment to its own
 * runAction. The location path stores the coordinates on the owner activity, queues a weather
 * request through a shared Retrofit built on first use, then reverse geocodes the same coordinates
 * and posts the first address to the UI thread.
 */
package app.database;

import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.apiModel.WeatherDataList;

import app.api.WeatherApi;
import app.billing.ActivityRunnable;
import app.fragments.ResultAction;
import app.fragments.ResultFragment;
import app.interceptors.RequestInterceptor;
import app.listeners.WeatherCallback;
import app.network.ApiClient;
import app.database.EventStore;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ads.AppUtils;
import kotlin.jvm.internal.Ref;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The type of owner depends on the method called: c needs an EventStore, onActivityResult a ResultFragment,
 * onSuccess a WeatherActivity. Any other type throws ClassCastException.
 */
public final class CallbackAdapter implements EventStore.Function, ActivityResultCallback, OnSuccessListener {
    /**
     * Set once in the constructor and cast by each callback to the type it needs, so one instance
     * serves only one of the three paths.
     */
    public final Object owner;

    public CallbackAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object c(Object obj) {
        EventStore store = (EventStore) owner;
        Cursor cursor = (Cursor) obj;
        // A null owner passes the cast above unchanged, so this check is what stops it before any
        // row is read.
        Objects.requireNonNull(store);
        // Each row is read as a count in column 0 and a transport name in column 1; a row holding
        // 3 records three events of that transport as dropped for reaching the retry limit.
        while (cursor.moveToNext()) {
            store.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ResultFragment fragment = (ResultFragment) owner;
        ActivityResult result = (ActivityResult) obj;
        int i = ResultFragment.REQUEST_CODE;
        AppUtils.throwIfNullParameter(fragment, "this$0");
        // The ActivityResult is never consulted, so any result, whether confirmed or cancelled,
        // leads to the same action on the owner fragment.
        fragment.runAction(new ResultAction(fragment));
    }

    @Override
    public final void onSuccess(Object obj) {
        WeatherActivity weatherActivity = (WeatherActivity) owner;
        Location location = (Location) obj;
        int i = WeatherActivity.EXTERNAL_DIRS_REQUEST_CODE;
        AppUtils.throwIfNullParameter(weatherActivity, "this$0");

        // A null location leaves the activity fields untouched and skips both the weather request
        // and geocoding.
        if (location != null) {
            // Coordinates are kept as decimal strings and parsed back to doubles before geocoding;
            // String.valueOf followed by Double.parseDouble gives back the same double, so 51.5074
            // returns as 51.5074.
            weatherActivity.cachedTitle = String.valueOf(location.getLatitude());
            weatherActivity.cachedSubtitle = String.valueOf(location.getLongitude());
            String str3 = weatherActivity.cachedTitle;
            AppUtils.requireNonNullPlain(str3);
            String str4 = weatherActivity.cachedSubtitle;
            AppUtils.requireNonNullPlain(str4);
            String str5 = weatherActivity.apiKey;

            // Builds the shared HTTP client and Retrofit instance on first use.
            if (ApiClient.retrofit == null) {
                File cacheDir = weatherActivity.getCacheDir();
                File file = new File(cacheDir, "https-cache");
                // The cache sits in the app cache directory and is capped at 10485760 bytes (10 ×
                // 1024 × 1024); OkHttp evicts older entries beyond that.
                Cache cache = new Cache(file, 10485760);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.MINUTES;
                // Connect, read and write each time out after one minute, after which the queued
                // call fails instead of waiting on.
                clientBuilder.connectTimeout(1, unit);
                clientBuilder.readTimeout(1, unit);
                clientBuilder.writeTimeout(1, unit);
                RequestInterceptor interceptor = new RequestInterceptor();
                clientBuilder.addInterceptor(interceptor);
                clientBuilder.cache(cache);
                OkHttpClient client = clientBuilder.build();
                Gson gson = new GsonBuilder().create();
                // Calls are answered on the executor's one thread; WeatherCallback posts to the UI thread.
                // The base URL is a setting: see ApiClient.baseUrl.
                ApiClient.retrofit = new Retrofit.Builder()
                        .client(client)
                        .baseUrl(ApiClient.baseUrl(weatherActivity))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .callbackExecutor(Executors.newSingleThreadExecutor())
                        .build();
            }
            // Read back from the shared field, so a Retrofit built by an earlier call is reused
            // and the builder block runs only while the field is null.
            Retrofit retrofitInstance = ApiClient.retrofit;
            Objects.requireNonNull(retrofitInstance);
            // The latitude string, the longitude string and the activity's apiKey are passed to
            // getWeather in that order.
            Call<WeatherDataList> call = retrofitInstance.create(WeatherApi.class).getWeather(str3, str4, str5);
            AppUtils.requireNonNullPlain(call);
            // enqueue returns at once, so the geocoding below runs without waiting for the weather
            // response.
            call.enqueue(new WeatherCallback(weatherActivity));

            final Ref.ObjectRef<String> addressResult = new Ref.ObjectRef<>();
            // This text is replaced only when geocoding finds an address, and only then is the UI
            // runnable posted.
            addressResult.element = "Waiting for GPS signal…";
            final Locale locale = Locale.getDefault();
            final Geocoder geocoder = new Geocoder(weatherActivity, locale);
            try {
                String str6 = weatherActivity.cachedTitle;
                AppUtils.requireNonNullPlain(str6);
                double parseDouble = Double.parseDouble(str6);
                String str7 = weatherActivity.cachedSubtitle;
                AppUtils.requireNonNullPlain(str7);
                // At most one result is requested; a null or empty list skips the UI update and
                // keeps the placeholder.
                List<Address> fromLocation = geocoder.getFromLocation(parseDouble, Double.parseDouble(str7), 1);
                if (fromLocation != null && fromLocation.size() > 0) {
                    Address address = fromLocation.get(0);
                    StringBuilder sb = new StringBuilder("");
                    address.getLocality();
                    int maxAddressLineIndex = address.getMaxAddressLineIndex();
                    if (maxAddressLineIndex >= 0) {
                        int lineIndex = 0;
                        while (true) {
                            sb.append(address.getAddressLine(lineIndex));
                            sb.append("\n");
                            if (lineIndex == maxAddressLineIndex) {
                                break;
                            }
                            lineIndex++;
                        }
                    }
                    String sb2 = sb.toString();
                    AppUtils.requireNonNullNamed(sb2, "strReturnedAddress.toString()");
                    addressResult.element = sb2;
                    // The holder is passed rather than the string, so the runnable reads the
                    // address set just above.
                    weatherActivity.runOnUiThread(new ActivityRunnable(weatherActivity, addressResult, 1));
                    Log.d("address1", AppUtils.concatToString("getCompleteAddressString: ", addressResult.element));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
