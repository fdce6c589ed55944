/*
 * Toggles the compass lock on the main screen when the lock icon is clicked. The activity's
 * isCompassLocked flag decides the branch. Locking swaps in the lock icon, sets the flag and
 * records pip1 = 1 in the "pip_lock" preferences. Unlocking swaps in the unlock icon and clears
 * the flag.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import ads.AppUtils;

public final class LockToggleListener implements View.OnClickListener
{
    public final MainActivity activity;

    public LockToggleListener(MainActivity activity)
    {
        this.activity = activity;
    }

   @Override
    public final void onClick(View view) {
       MainActivity activity = this.activity;
        AppUtils.throwIfNullParameter(activity, "this$0");

        if (!activity.isCompassLocked) {
            final ImageView lockIcon = (ImageView) activity.findViewCached(R.id.lock_screen_id);
            lockIcon.setImageResource(com.galvalor.digitalcompass.gps.compass360.free.app.R.drawable.ic_lock);

            // XOR with true negates the flag; in this branch it is false, so the result is true.
            boolean locked = activity.isCompassLocked ^ true;
            activity.isCompassLocked = locked;

            // Mode 0 is private mode. The preferences are kept on the activity, and their editor
            // is stored in the activity's flashPrefsEditor field.
            activity.sharedPrefs = activity.getSharedPreferences("pip_lock", 0);
            SharedPreferences prefs = activity.sharedPrefs;

            SharedPreferences.Editor editor;
            if (prefs == null) {
                editor = null;
            } else {
                editor = prefs.edit();
            }

            activity.flashPrefsEditor = editor;
            editor = activity.flashPrefsEditor;
            if (editor != null) {
                editor.putInt("pip1", 1);
            }

            editor = activity.flashPrefsEditor;
            if (editor != null) {
                // commit writes synchronously on the click thread. Only the locking branch writes,
                // so unlocking leaves the stored pip1 value unchanged.
                editor.commit();
            }

            String message = AppUtils.concatToString("pip Put: ", 1);
            Log.d("pip_sp", message);
        } else {
            final ImageView unlockIcon = (ImageView) activity.findViewCached(R.id.lock_screen_id);
            unlockIcon.setImageResource(com.galvalor.digitalcompass.gps.compass360.free.app.R.drawable.ic_unlock);

            boolean unlocked = activity.isCompassLocked ^ true;
            activity.isCompassLocked = unlocked;
        }
    }
}
