package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.c1_2;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.o8_2;

/**
 * Label 0 copies the shown address from LocationInfo. Any other label expects a SettingScreen and
 * queues an action on it.
 */
public final class CopyAddressClickListener implements View.OnClickListener {
    public final int label;
    public final e.h_2 activity;

    public CopyAddressClickListener(e.h_2 activity, int i) {
        this.label = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        switch (i) {
            case 0: {
                LocationInfo locationInfo = (LocationInfo) this.activity;
                o8_2.j(locationInfo, "this$0");
                // If the clipboard service is unavailable, the copy is skipped but the toast is
                // still shown.
                ClipboardManager systemService = (ClipboardManager) locationInfo.getSystemService("clipboard");
                TextView addressView = (TextView) locationInfo.findCachedView(R.id.location_current_address);
                ClipData data = ClipData.newPlainText("Address",
                        o8_2.s("Address : ", addressView == null ? null : addressView.getText()));
                if (systemService != null) {
                    systemService.setPrimaryClip(data);
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(locationInfo, "Copied", 0).show();
                return;
            }
            default: {
                SettingScreen settingScreen = (SettingScreen) this.activity;
                o8_2.j(settingScreen, "this$0");
                settingScreen.actionHandler.perform(new c1_2(settingScreen, 3));
                return;
            }
        }
    }
}
