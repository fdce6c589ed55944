/*
 * Dismisses the Dialog it was built with when clicked. Both type values perform the same
 * dismissal; the type only changes the label passed to the null check, so either value works for
 * any dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import ads.AppUtils;

public final class DismissDialogListener implements View.OnClickListener
{
    public final int type;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int type)
    {
        this.type = type;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        switch(type)
        {
            case 0 -> {
                Dialog dialog = this.dialog;
                AppUtils.throwIfNullParameter(dialog, "$calibratedialog");
                dialog.dismiss();
            }

            default -> {
                Dialog dialog = this.dialog;
                AppUtils.throwIfNullParameter(dialog, "$howToUse");
                dialog.dismiss();
            }
        }
    }
}
