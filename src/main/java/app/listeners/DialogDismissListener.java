/*
 * Dismisses one of three dialogs on click, picked by the type fixed at construction. Type 0 closes
 * the MainActivity's current exitDialog, type 1 the Dialog passed as target, and any other type
 * the SettingScreen's dialog. The target's class must match its type, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;


import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;

public final class DialogDismissListener implements View.OnClickListener
{
    public final int type;
    public final Object target;

    public DialogDismissListener(Object target, int type)
    {
        this.type = type;
        this.target = target;

    }

    @Override
    public final void onClick(View view)
    {
        switch(type)
        {
            case 0 -> {
                MainActivity activity = (MainActivity) this.target;
                AppUtils.throwIfNullParameter(activity, "this$0");

                // The field is read at click time, and a null exit dialog is skipped.
                Dialog dialog =  activity.exitDialog;
                if (dialog != null)
                    dialog.dismiss();
            }

            case 1 -> {
                Dialog dialog = (Dialog) this.target;
                AppUtils.throwIfNullParameter(dialog, "$howToUsedialog");
                dialog.dismiss();
            }
            default -> {
                SettingScreen settingScreen = (SettingScreen) this.target;
                AppUtils.throwIfNullParameter(settingScreen, "this$0");
                // The dismissal runs through lifecycleHelper, and the dialog field is read only
                // when that action runs, not at click time.
                settingScreen.lifecycleHelper.execute(() -> {
                    Dialog dialog = settingScreen.dialog;
                    if (dialog != null)
                        dialog.dismiss();
                });
            }
        }
    }
}
