/*
 * Finishes the MainActivity when any button of a dialog is pressed; the which argument is ignored,
 * so positive, negative and neutral buttons all close the screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import ads.AppUtils;

public final class FinishActivityListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;

    public FinishActivityListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity activity = this.activity;

        AppUtils.throwIfNullParameter(activity, "this$0");
        activity.finish();
    }
}
