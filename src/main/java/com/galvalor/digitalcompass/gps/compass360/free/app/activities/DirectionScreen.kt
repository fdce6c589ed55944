/*
 * Shows a fixed layout and reads or saves nothing. The back button only finishes this activity,
 * which returns to whatever screen is below it in the task.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.galvalor.digitalcompass.gps.compass360.free.app.R

/**
 * How to use the compass: a screen of instructions with a back button.
 */
class DirectionScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_direction_screen)

        findViewById<Button>(R.id.direction_back).setOnClickListener {
            finish()
        }
    }
}
