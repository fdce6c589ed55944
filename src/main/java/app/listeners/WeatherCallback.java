/*
 * Retrofit callback for a weather request made by WeatherActivity. Both outcomes are handed to the
 * activity's UI thread as tasks: a response goes to WeatherUpdateTask, and a failure with its
 * Throwable goes to ViewFailureTask.
 */
package app.listeners;

import android.annotation.SuppressLint;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.apiModel.WeatherDataList;

import ads.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.fragments.ViewFailureTask;
import app.fragments.WeatherUpdateTask;

public final class WeatherCallback implements Callback<WeatherDataList>
{
    public final WeatherActivity activity;

    public WeatherCallback(WeatherActivity activity)
    {
        this.activity = activity;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onResponse(Call<WeatherDataList> call, Response<WeatherDataList> response) {
        AppUtils.throwIfNullParameter(call, "call");
        AppUtils.throwIfNullParameter(response, "response");

        WeatherActivity self = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise. Either way, the task's view updates happen on the UI thread, whichever thread
        // Retrofit calls back on.
        self.runOnUiThread(new WeatherUpdateTask(response, self, 1));
    }

    @Override
    public final void onFailure(Call<WeatherDataList> call, Throwable t) {
        AppUtils.throwIfNullParameter(call, "call");
        AppUtils.throwIfNullParameter(t, "t");

        WeatherActivity self = this.activity;
        self.runOnUiThread(new ViewFailureTask(self, t, 2));
    }
}
