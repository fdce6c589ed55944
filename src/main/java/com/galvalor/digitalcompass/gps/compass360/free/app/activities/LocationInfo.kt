package com.galvalor.digitalcompass.gps.compass360.free.app.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.database.LocationHandler
import com.dev.bytes.adsmanager.NativeAdPair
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

/**
 * Location details screen with a map fragment, a native ad and buttons that copy the address or
 * coordinates.
 */
class LocationInfo : e.h_2() {
    var mapFragment: SupportMapFragment? = null
    var googleMap: c3.d? = null
    var client: c5.a_2? = null
    var latitude = 0.0
    var longitude = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_info)
        client = c5.a_2(this)
        mapFragment = D().E(R.id.googleMap_location) as SupportMapFragment
        // Unlike CompassMap, a missing permission only skips these two lookups. The rest of
        // onCreate still runs.
        if (a0.a_2.a(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || a0.a_2.a(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Each check registers a different listener on the task returned by c5.a_2.c().
            client!!.c().d(LastLocationHandler(this))
        }
        if (a0.a_2.a(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || a0.a_2.a(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            client!!.c().d(LocationHandler(this))
        }
        val appInstance = application as MyApplication
        // A cached homeNativeAd is shown and preloadNativeAd is called. With no ad,
        // loadExitNativeAd starts with LocationAdLambda.
        val ad = appInstance.homeNativeAd
        if (ad == null) { // no ad loaded
        } else {
            NativeAdPair(ad).populate(
                this, R.layout.home_native_ad_newlayout,
                findCachedView(R.id.location_nativeAd_framlayout)
            )
            appInstance.preloadNativeAd()
        }
        if (ad == null) {
            appInstance.loadExitNativeAd(LocationAdLambda(this, this, appInstance))
        }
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
    private val uiState = UiState()
    private var viewCache: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Same cache rule as CompassMap: hits come from the map, and misses are retried on the next
     * call.
     */
    private fun <T : View> findCachedView(@IdRes id: Int): T {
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
