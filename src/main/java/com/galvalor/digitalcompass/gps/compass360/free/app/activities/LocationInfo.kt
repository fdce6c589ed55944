/*
 * Shows location details on a map screen. When a location permission is granted, the fused
 * provider's last known location is handed to both LastLocationHandler and LocationHandler, each
 * built with this activity. latitude, longitude and googleMap are public fields that other classes
 * can read and write. A cached home native ad is placed in the ad frame and a new one preloaded;
 * when none is cached, an exit native ad is requested. The back button and two copy buttons get
 * their click listeners, and views are reused from a per-activity cache.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.database.LocationHandler
import com.dev.bytes.adsmanager.NativeAdPair
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication
import com.galvalor.digitalcompass.gps.compass360.free.app.R
import handlers.LastLocationHandler
import app.listeners.CopyAddressClickListener
import app.listeners.CopyCoordinatesClickListener
import app.listeners.DialogDismissClickListener
import app.listeners.LocationAdLambda
import ui.UiState
import java.util.LinkedHashMap

class LocationInfo : AppCompatActivity() {
    var mapFragment: SupportMapFragment? = null
    @JvmField var googleMap: GoogleMap? = null
    var client: FusedLocationProviderClient? = null
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_info)
        client = LocationServices.getFusedLocationProviderClient(this)
        // The cast requires the layout to hold a SupportMapFragment under this id; anything else
        // throws ClassCastException here.
        mapFragment = supportFragmentManager.findFragmentById(R.id.googleMap_location) as SupportMapFragment
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Each check registers a different listener on the task returned by client.lastLocation.
            client!!.lastLocation.addOnSuccessListener(LastLocationHandler(this))
        }
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            client!!.lastLocation.addOnSuccessListener(LocationHandler(this))
        }
        val appInstance = application as MyApplication
        // Uses the home native ad here, whereas CompassMap uses the intro ad. When it is missing,
        // LocationAdLambda receives the exit ad that is requested instead.
        val ad = appInstance.homeNativeAd
        if (ad == null) { // no ad loaded
        } else {
            NativeAdPair(ad).populate(
                this, R.layout.home_native_ad_newlayout,
                findCachedView(R.id.location_nativeAd_framlayout)
            )
            MyApplication.preloadNativeAd(appInstance, null, 1, null)
        }
        if (ad == null) {
            appInstance.loadExitNativeAd(LocationAdLambda(this, this, appInstance))
        }
        // Each button gets its own listener object built with this activity and 0. What each
        // button does is decided inside those listener classes.
        findCachedView<ConstraintLayout>(R.id.location_back_img).setOnClickListener(
            DialogDismissClickListener(
                this,
                0
            )
        )
        findCachedView<ImageView>(R.id.copy_location_id).setOnClickListener(
            CopyAddressClickListener(
                this,
                0
            )
        )
        findCachedView<ImageView>(R.id.copy_latlong_id).setOnClickListener(
                CopyCoordinatesClickListener(
                        this,
                        0
                )
        )
    }


    /***********************************************************
     * VIEWS
     */
    @JvmField val actionHandler = UiState()
    /**
     * Maps view ids to views already found; only successful lookups are stored.
     */
    private var viewCache: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Checks viewCache first and calls findViewById only on a miss. Missing ids are not cached and
     * come back as null through the unchecked cast to T.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T {
        val map = viewCache
        var view: View? = map[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                map[id] = view
            }
        }

        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
