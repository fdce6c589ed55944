/*
 * Click listener shared by two main-screen buttons, branching on a type fixed at construction;
 * both branches act on the MainActivity it holds.
 */
package app.listeners;

import android.util.Log;
import android.view.View;


import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;

import ads.AppUtils;
import hooks.PendingCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Type 0 closes the app from the exit dialog; any other type hands the weather screen's opening to filterState.
 */
public final class ExitOrRequestListener implements View.OnClickListener
{
    public final int type;
    public final MainActivity activity;

    public ExitOrRequestListener(MainActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch(type)
        {
            case 0 -> {
                final MainActivity activity = this.activity;
                AppUtils.throwIfNullParameter(activity, "this$0");

                Log.d("onbackPress", "dialogExit finish");
                // finishAffinity closes this activity and those below it in the same task.
                // Finishing is not immediate, so the exit callback that follows still runs while
                // the activity exists.
                activity.finishAffinity();

                // The exit action is optional; when none is registered, the branch ends after
                // finishing.
                final Function0<Unit> callback = PendingCallbacks.onAppExit;
                if(callback != null)
                    callback.invoke();

            }

            default -> {
                final MainActivity activity = this.activity;
                AppUtils.throwIfNullParameter(activity, "this$0");

                // openScreen runs only when filterState runs the action, not directly inside the
                // click.
                activity
                        .filterState
                        .execute(() -> activity.openScreen(WeatherActivity.class));
            }
        }
    }
}
