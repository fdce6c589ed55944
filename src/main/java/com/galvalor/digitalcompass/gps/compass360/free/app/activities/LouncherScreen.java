package com.galvalor.digitalcompass.gps.compass360.free.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.f0_2;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import e.h_2;

import java.util.LinkedHashMap;

public final class LouncherScreen extends h_2 {
    public LouncherScreen() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_louncher_screen);
        // Both branches leave this screen. The return keeps MainActivity from also starting when
        // the splash path is taken.
        if (f0_2.h(this)) {
            startActivity(new Intent(this, Splash_Screen.class));
            finish();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }
}
