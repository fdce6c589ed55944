/*
 * Picks the first screen at launch by network state: with a connection it opens Splash_Screen,
 * otherwise it goes straight to MainActivity.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities;

import android.content.Intent;
import android.os.Bundle;

import util.AppStatus;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

public final class LouncherScreen extends AppCompatActivity {
    public LouncherScreen() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_louncher_screen);
        if (AppStatus.isNetworkAvailable(this)) {
            startActivity(new Intent(this, Splash_Screen.class));
            finish();
            // The return keeps the offline branch from also running.
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // finishAffinity also finishes activities beneath this one in the task that share its
        // affinity.
        finishAffinity();
    }
}
