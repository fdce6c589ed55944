/*
 * Shows the test layout and then, after a fixed delay, replaces itself with MainActivity.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import android.content.Intent;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

public final class TestActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public TestActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test);
        // After the wait the screen hands over to the main screen, as the splash does.
        Runnable runnable = () -> {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes this screen, so Back from MainActivity does not lead back to it.
            finish();
        };
        // Posting on the main looper keeps startActivity on the UI thread; the 3000 ms delay is
        // counted from onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 3000);
    }
}
