package app.database;

import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.apiModel.WeatherDataList;

import app.api.WeatherApi;
import app.billing.ActivityRunnable;
import app.fragments.ResultAction;
import app.fragments.ResultFragment;
import app.interceptors.RequestInterceptor;
import app.listeners.WeatherCallback;
import app.network.ApiClient;
import app.database.w;
import ads.o8_2;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The type of owner depends on the method called: c needs a w, onActivityResult a ResultFragment,
 * onSuccess a WeatherActivity. Any other type throws ClassCastException.
 */
public final class CallbackAdapter implements w.a_2, androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.OnSuccessListener {
    public final Object owner;

    public CallbackAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object c(Object obj) {
        w store = (w) owner;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            // Every row is marked MAX_RETRIES_REACHED. Column 0 is read as an int and column 1 as
            // a string.
            store.g(cursor.getInt(0), com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ResultFragment fragment = (ResultFragment) owner;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int i = ResultFragment.REQUEST_CODE;
        ads.AppUtils.throwIfNullParameter(fragment, "this$0");
        // The result value is ignored, so every result runs the action.
        fragment.runAction(new ResultAction(fragment));
    }

    @Override
    public final void onSuccess(Object obj) {
        WeatherActivity weatherActivity = (WeatherActivity) owner;
        Location location = (Location) obj;
        int i = WeatherActivity.EXTERNAL_DIRS_REQUEST_CODE;
        o8_2.j(weatherActivity, "this$0");

        // A null location does nothing: no weather request and no address lookup.
        if (location != null) {
            // The coordinates are stored as strings and parsed back to doubles before geocoding.
            weatherActivity.cachedTitle = String.valueOf(location.getLatitude());
            weatherActivity.cachedSubtitle = String.valueOf(location.getLongitude());
            String str3 = weatherActivity.cachedTitle;
            o8_2.g(str3);
            String str4 = weatherActivity.cachedSubtitle;
            o8_2.g(str4);
            String str5 = weatherActivity.apiKey;

            // Builds the shared HTTP client and Retrofit instance on first use.
            if (ApiClient.retrofit == null) {
                File cacheDir = weatherActivity.getCacheDir();
                File file = new File(cacheDir, "https-cache");
                // 10485760 bytes = 10 × 1024 × 1024, a 10 MiB cache.
                g9.d cache = new g9.d(file, 10485760);
                g9.x_2.b_2 clientBuilder = new g9.x_2.b_2();
                TimeUnit unit = TimeUnit.MINUTES;
                clientBuilder.u = h9.e_2.b();
                clientBuilder.v = h9.e_2.b();
                clientBuilder.t = h9.e_2.b();
                RequestInterceptor interceptor = new RequestInterceptor();
                clientBuilder.e.add(interceptor);
                clientBuilder.i = cache;
                g9.x_2 client = new g9.x_2(clientBuilder);
                q7.h_2 excluder = q7.h_2.h;
                o7.t_2 longPolicy = o7.t_2.DEFAULT;
                o7.b_2 namingPolicy = o7.b_2.IDENTITY;
                HashMap map = new HashMap<>();
                ArrayList typeAdapterFactories = new ArrayList<>();
                ArrayList hierarchyFactories = new ArrayList<>();
                int size = typeAdapterFactories.size();
                // Both lists are empty here, so the capacity is 0 + 0 + 3 = 3 and factories stays
                // empty.
                int factoryCount = hierarchyFactories.size() + size + 3;
                ArrayList factories = new ArrayList<>(factoryCount);
                factories.addAll(typeAdapterFactories);
                Collections.reverse(factories);
                ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
                Collections.reverse(reversedHierarchy);
                factories.addAll(reversedHierarchy);
                o7.i_2 gson = new o7.i_2(excluder, namingPolicy, map, true, longPolicy, factories);
                s9.w platform = s9.w.c;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                g9.t_2.a_2 urlBuilder = new g9.t_2.a_2();
                urlBuilder.c(null, "https://api.openweathermap.org/");
                g9.t_2 baseUrl = urlBuilder.a();
                List<String> pathSegments = baseUrl.f;
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    String message = "baseUrl must end in /: " + baseUrl;
                    throw new IllegalArgumentException(message);
                }
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Objects.requireNonNull(executor, "executor == null");
                converterFactories.add(new t9.a_2(gson));
                ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                Objects.requireNonNull(platform);
                s9.i_2 defaultAdapter = new s9.i_2(executor);
                // When platform.a is true, s9.e_2.a is listed ahead of the default adapter. List
                // order is kept.
                adapterFactories.addAll(platform.a ? Arrays.asList(new s9.c_2.a_2[]{s9.e_2.a, defaultAdapter}) : Collections.singletonList(defaultAdapter));
                // 1 gson converter + 1 built-in + 1 more if platform.a, giving 2 or 3.
                int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
                ArrayList allConverters = new ArrayList<>(converterCount);
                // Converter order is s9.a_2 first, then gson, then the platform converter.
                allConverters.add(new s9.a_2());
                allConverters.addAll(converterFactories);
                allConverters.addAll(platform.a ? Collections.singletonList(s9.s_2.a) : Collections.emptyList());
                List converters = Collections.unmodifiableList(allConverters);
                List adapters = Collections.unmodifiableList(adapterFactories);
                ApiClient.retrofit = new s9.b0_2(client, baseUrl, converters, adapters);
            }
            s9.b0_2 retrofitInstance = ApiClient.retrofit;
            Objects.requireNonNull(retrofitInstance);
            if (!WeatherApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // This is a breadth walk over WeatherApi and all its super-interfaces. Any one with
            // type parameters is rejected.
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(WeatherApi.class);
            while (!deque.isEmpty()) {
                Class type = (Class) deque.removeFirst();
                if (type.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(type.getName());
                    if (type != WeatherApi.class) {
                        builder.append(" which is an interface of ");
                        builder.append(WeatherApi.class.getName());
                    }
                    String message = builder.toString();
                    throw new IllegalArgumentException(message);
                }
                Collections.addAll(deque, type.getInterfaces());
            }
            // When f is set, each declared method is handed to b here, except static ones and
            // those platform.b accepts.
            if (retrofitInstance.f) {
                s9.w platform = s9.w.c;
                for (Method method : WeatherApi.class.getDeclaredMethods()) {
                    if (!platform.b(method) && !Modifier.isStatic(method.getModifiers())) {
                        retrofitInstance.b(method);
                    }
                }
            }
            // A new proxy is built on each location fix. The arguments are latitude, longitude and
            // apiKey, in that order.
            s9.b_2<WeatherDataList> call = ((WeatherApi) Proxy.newProxyInstance(WeatherApi.class.getClassLoader(),
                    new Class[]{WeatherApi.class}, new s9.a0_2(retrofitInstance))).getWeather(str3, str4, str5);
            o8_2.g(call);
            call.g(new WeatherCallback(weatherActivity));

            // The placeholder is replaced and posted only when an address is found. Otherwise
            // nothing is posted.
            final u8.k_2 addressResult = new u8.k_2<>();
            addressResult.f = "Waiting for GPS signal…";
            final Locale locale = Locale.getDefault();
            final Geocoder geocoder = new Geocoder(weatherActivity, locale);
            try {
                String str6 = weatherActivity.cachedTitle;
                o8_2.g(str6);
                double parseDouble = Double.parseDouble(str6);
                String str7 = weatherActivity.cachedSubtitle;
                o8_2.g(str7);
                // This blocks while the lookup runs and asks for at most one result.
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
                    o8_2.i(sb2, "strReturnedAddress.toString()");
                    addressResult.f = sb2;
                    // runOnUiThread runs the update at once when already on the UI thread and
                    // posts it otherwise.
                    weatherActivity.runOnUiThread(new ActivityRunnable(weatherActivity, addressResult, 1));
                    Log.d("address1", o8_2.s("getCompleteAddressString: ", addressResult.f));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
