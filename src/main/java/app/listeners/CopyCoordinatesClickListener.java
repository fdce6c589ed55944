/*
 * Click handler over an untyped target whose label decides what the target is. Label 0 copies the
 * LocationInfo screen's latitude and longitude to the clipboard, label 1 hands a
 * MainActivityAction to MainActivity's actionHandler, and any other label dismisses a Dialog.
 * Because the target is an Object, the caller must pair each label with the matching kind of
 * object, or the cast fails when the click arrives.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import ads.AppUtils;

public final class CopyCoordinatesClickListener implements View.OnClickListener {
    public final int label;
    public final Object target;

    public CopyCoordinatesClickListener(Object obj, int i) {
        this.label = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        Object obj = this.target;
        switch (i) {
            case 0: {
                LocationInfo locationInfo = (LocationInfo) obj;
                AppUtils.throwIfNullParameter(locationInfo, "this$0");
                ClipboardManager systemService = (ClipboardManager) locationInfo.getSystemService("clipboard");
                // Builds two lines; for example, latitude text 12.5 and longitude text 7.25 give
                // "Latitude : 12.5" and "Longitude : 7.25" separated by a newline.
                StringBuilder builder = new StringBuilder("Latitude : ");
                TextView latitudeView = (TextView) locationInfo.findCachedView(R.id.tv_latitude_value);
                // A missing latitude view makes StringBuilder.append(Object) add the word null
                // instead of failing.
                StringBuilder coordinates = builder.append(latitudeView == null ? (Object) null : (Object) latitudeView.getText())
                        .append("\nLongitude : ");
                TextView longitudeView = (TextView) locationInfo.findCachedView(R.id.tv_longitude_value);
                // Unlike latitude, the longitude view is required to exist before its text is
                // read.
                AppUtils.requireNonNullPlain(longitudeView);
                ClipData data = ClipData.newPlainText("Latitude",
                        coordinates.append((Object) longitudeView.getText()).toString());
                if (systemService != null) {
                    systemService.setPrimaryClip(data);
                }
                Toast.makeText(locationInfo, "Copied", 0).show();
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) obj;
                AppUtils.throwIfNullParameter(mainActivity, "this$0");
                mainActivity.actionHandler.perform(new MainActivityAction(mainActivity));
                return;
            }
            default: {
                Dialog permDialog = (Dialog) obj;
                AppUtils.throwIfNullParameter(permDialog, "$permDialog");
                permDialog.dismiss();
                return;
            }
        }
    }
}
