/*
 * A Runnable that, whenever run, starts SubscriptionScreen with an explicit intent built from the
 * MainActivity it was constructed with.
 */
package actions;

import android.content.Intent;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SubscriptionScreen;

/**
 * An action of the main screen; kind 2, the only one the code passes, opens the remove-ads offer.
 */
public final class ActivityAction implements Runnable
{
    public final MainActivity activity;

    public ActivityAction(MainActivity activity, int kind)
    {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The held activity is both the intent's package context and the caller of startActivity.
        activity.startActivity(new Intent(activity, SubscriptionScreen.class));
    }
}
