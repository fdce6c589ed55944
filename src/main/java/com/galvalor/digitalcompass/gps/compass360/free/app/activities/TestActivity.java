package com.galvalor.digitalcompass.gps.compass360.free.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.c1_2;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import e.h_2;

import java.util.LinkedHashMap;

public final class TestActivity extends h_2 {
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
        c1_2 runnable = new c1_2(this, 4);
        // Runs the runnable once on the main thread, 3000 ms after onCreate, whether or not the
        // activity has been paused in between.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 3000);
    }
}
