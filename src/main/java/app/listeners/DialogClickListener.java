/*
 * Handles clicks in the main screen's dialogs, choosing the behaviour by the type fixed at
 * construction. Types 0 and 1 treat target as a Dialog and dismiss it. Any other type treats
 * target as the MainActivity and builds and shows the how-to-use dialog. A target of the wrong
 * class for its type fails the cast with ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import ads.AppUtils;

public final class DialogClickListener implements View.OnClickListener
{
    public final Object target;
    public final int type;

    public DialogClickListener(Object target, int type)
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
                Dialog dialog = (Dialog) target;
                AppUtils.throwIfNullParameter(dialog, "$noSensor");
                dialog.dismiss();
            }

            case 1 -> {
                Dialog dialog = (Dialog) target;
                AppUtils.throwIfNullParameter(dialog, "$gpsDialog");
                dialog.dismiss();
            }

            default -> {
                final MainActivity self = (MainActivity) this.target;
                AppUtils.throwIfNullParameter(self, "this$0");

                Dialog dialogHowto = new Dialog(self, R.style.CustomDialog1);
                dialogHowto.setContentView(R.layout.how_to_use_layout);

                Window window = dialogHowto.getWindow();
                WindowManager.LayoutParams params = (window == null) ?
                        null : window.getAttributes();
                // Anchors the dialog window to the bottom of the screen, but only when the window
                // and its attributes exist.
                if(params != null)
                    params.gravity = Gravity.BOTTOM;

                View doneButton = dialogHowto.findViewById(R.id.done_id);
                if(doneButton != null)
                    doneButton.setOnClickListener(new DialogDismissListener(dialogHowto, 1));

                // The dialog is shown only while the activity is alive and not being recreated, so
                // no window is attached to an activity that is going away.
                if (!self.isFinishing() &&
                        !self.isDestroyed() &&
                        !self.isChangingConfigurations())
                    dialogHowto.show();
            }
        }
    }
}
