/*
 * Handles two main-screen buttons by the type fixed at construction. Type 0 starts the remove-ads
 * purchase through the billing connector, using the product id held in the remove_ads_key string.
 * Any other type passes an ActivityAction to the activity's filterState to run.
 */
package app.listeners;

import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import actions.ActivityAction;
import ads.AppUtils;
import billing.BillingHelper;

public final class RemoveAdsClickListener implements View.OnClickListener
{
    public final int type;
    public final MainActivity activity;

    public RemoveAdsClickListener(MainActivity activity, int type)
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

                final BillingHelper billing = activity.adManager;
                // With no adManager, the tap does nothing and no purchase flow starts.
                if(billing != null)
                {
                    String removeAdsKey = activity.getString(R.string.remove_ads_key);
                    AppUtils.requireNonNullNamed(removeAdsKey, "getString(com.dev.bytes.R.string.remove_ads_key)");
                    billing.getConnector().purchase(activity, removeAdsKey);
                }
            }

            default -> {
                final MainActivity activity = this.activity;
                AppUtils.throwIfNullParameter(activity, "this$0");

                activity
                        .filterState
                        .execute(new ActivityAction(activity, 2));
            }
        }
    }
}
