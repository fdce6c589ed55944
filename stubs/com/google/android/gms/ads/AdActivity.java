/*
 * Stand-in for the ads SDK's AdActivity: a plain screen showing one full-screen ad with a close
 * button. Showing reports "showed" and "impression"; closing (button or back) reports "dismissed"
 * through the ad's callback.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.StandInAdService;

public class AdActivity extends Activity {
    public static final String EXTRA_AD_ID = "ad_id";

    private StandInAdService.FullScreenAd ad;
    private int adId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adId = getIntent().getIntExtra(EXTRA_AD_ID, 0);
        ad = StandInAdService.find(adId);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText(ad == null ? "Ad" : ad.getText());
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
        if (ad != null) {
            StandInAdService.report(ad.getCallback(), StandInAdService.SHOWED);
            StandInAdService.report(ad.getCallback(), StandInAdService.IMPRESSION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && isFinishing()) {
            StandInAdService.remove(adId);
            StandInAdService.report(ad.getCallback(), StandInAdService.DISMISSED);
            ad = null;
        }
    }
}
