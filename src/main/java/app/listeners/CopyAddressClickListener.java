/*
 * Click handler whose label chooses the action. Label 0 copies the address shown on a LocationInfo
 * screen to the clipboard, and any other label closes a SettingScreen through its actionHandler.
 * The copied text is the location_current_address view's text after a fixed prefix, and a short
 * toast confirms the copy.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;

public final class CopyAddressClickListener implements View.OnClickListener {
    public final int label;
    public final AppCompatActivity activity;

    public CopyAddressClickListener(AppCompatActivity activity, int i) {
        this.label = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        switch (i) {
            case 0: {
                LocationInfo locationInfo = (LocationInfo) this.activity;
                AppUtils.throwIfNullParameter(locationInfo, "this$0");
                // The clipboard service is looked up by its name string. If it comes back null,
                // the clip is skipped but the Copied toast is still shown.
                ClipboardManager systemService = (ClipboardManager) locationInfo.getSystemService("clipboard");
                TextView addressView = (TextView) locationInfo.findCachedView(R.id.location_current_address);
                ClipData data = ClipData.newPlainText("Address",
                        AppUtils.concatToString("Address : ", addressView == null ? null : addressView.getText()));
                if (systemService != null) {
                    systemService.setPrimaryClip(data);
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(locationInfo, "Copied", 0).show();
                return;
            }
            default: {
                SettingScreen settingScreen = (SettingScreen) this.activity;
                AppUtils.throwIfNullParameter(settingScreen, "this$0");
                settingScreen.actionHandler.perform(settingScreen::finish);
                return;
            }
        }
    }
}
