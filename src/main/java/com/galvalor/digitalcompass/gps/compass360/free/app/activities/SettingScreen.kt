/*
 * Shows the settings screen: a native ad slot plus rows for removing ads, how-to, rating, sharing,
 * more apps and the privacy policy. onCreate shows an exit native ad already cached in
 * MyApplication and asks the app to preload the next one. If none is cached, it loads one with a
 * SettingNativeAdCallback. The remove-ads row is hidden when isAdFree holds, and the rate row is
 * hidden once RatePrefs reports a rating. onResume repeats the rating check after returning from a
 * review. Back opens an exit rating dialog, and public methods open the subscription screen, close
 * the app or start a feedback email.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import app.listeners.ExitRatingClickListener
import app.listeners.NavigationClickListener
import app.listeners.RatingAnimatorListener
import app.listeners.SettingNativeAdCallback
import app.listeners.SettingScreenClickListener

import billing.isAdFree

import com.airbnb.lottie.LottieAnimationView
import com.dev.bytes.adsmanager.NativeAdPair
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication
import com.galvalor.digitalcompass.gps.compass360.free.app.R
import com.willy.ratingbar.ScaleRatingBar

import rating.RatePrefs

import review.ReviewHelper

import ui.UiState

class SettingScreen : AppCompatActivity() {
    /**
     * The exit dialog made by the last back press. It is null until back is first pressed, and
     * each press replaces it.
     */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    val actionHandler = UiState()

    companion object{
        val initialState: Int = 0
    }

    @JvmField
    val lifecycleHelper = ReviewHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_screen)


        val app = application as MyApplication
        val nativeAd = app.exitNativeAd
        // A cached ad is shown at once, and loadExitNativeAd(null) then preloads another one with
        // no callback.
        nativeAd?.let {
            NativeAdPair(it).populate(
                this,
                R.layout.home_native_ad_newlayout,
                findViewById(R.id.setting_framelayout_id)
            )
            app.loadExitNativeAd(null)
        }

        // With nothing cached, the load gets a callback built from this activity and the app.
        if (nativeAd == null) {

            val callback = SettingNativeAdCallback(
                this,
                this,
                app
            )


            app.loadExitNativeAd(callback)
        }



        if (isAdFree(this)) {
            findViewById<ConstraintLayout>(R.id.remove_ads_layout).visibility = View.GONE
        }

        if (RatePrefs.getInstance(this).isRated()) {
            findViewById<ConstraintLayout>(R.id.rate_us_layout).visibility = View.GONE
        }


        findViewById<ConstraintLayout>(R.id.setting_back_img).setOnClickListener(NavigationClickListener(this, 0))

        findViewById<ConstraintLayout>(R.id.remove_ads_layout).setOnClickListener(SettingScreenClickListener(this, 0))


        findViewById<ConstraintLayout>(R.id.how_use_layout).setOnClickListener {

            val intent = Intent(this, DirectionScreen::class.java)

            startActivity(intent)

        }


        // Starts the in-app review through ReviewHelper. Whether the row then hides is rechecked
        // in onResume.
        findViewById<ConstraintLayout>(R.id.rate_us_layout).setOnClickListener {

            lifecycleHelper.launchInAppReview(this as AppCompatActivity)

        }


        findViewById<ConstraintLayout>(R.id.share_app_layout).setOnClickListener {

            shareApp()

        }

        findViewById<ConstraintLayout>(R.id.more_apps_layout).setOnClickListener {

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
            }

            // ActivityNotFoundException means no installed app handles the store link, so only a
            // toast is shown.
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {

                Toast.makeText(
                    this,
                    "Can't Connect to Google Play!",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        }


        findViewById<ConstraintLayout>(R.id.privacy_policy_layout).setOnClickListener {

            val url = "https://sample-studio.example/privacy-policy"
            // Opens the policy page in whichever app handles ACTION_VIEW for the URL.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        }

    }

    /** The remove-ads row's action (SettingScreenClickListener 0). */
    fun openSubscription() {

        val intent = Intent(this, SubscriptionScreen::class.java)

        startActivity(intent)

    }

    /**
     * Back asks before leaving, as the main screen does: the Lottie intro plays while the rating
     * bar reads zero, then the bar shows five stars; confirm acts on the rating, cancel dismisses.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val exitDialog = Dialog(this)
        exitDialog.setContentView(R.layout.setting_exit_dialog)
        dialog = exitDialog
        val ratingBar = exitDialog.findViewById<ScaleRatingBar>(R.id.ratingBar1exit)
        exitDialog.findViewById<View>(R.id.btn_rateUs_feedback_id)
            .setOnClickListener(ExitRatingClickListener(ratingBar, this))
        exitDialog.findViewById<View>(R.id.setting_exit_cancel)
            .setOnClickListener(SettingScreenClickListener(this, 1))
        val animation = exitDialog.findViewById<LottieAnimationView>(R.id.animation_views_exit)
        animation.addAnimatorListener(RatingAnimatorListener(this))
        exitDialog.show()
        animation.playAnimation()
    }

    /** Closes every screen of the app. */
    fun exitApp() {
        finishAffinity()
    }

    private fun shareApp() {

        try {
            // Shares a plain-text store link built from this app's packageName. Any exception is
            // swallowed, so a failure shows nothing.
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, "Share App")
            val shareMessage =
                "https://play.google.com/store/apps/details?id=$packageName".trimIndent()
            share.putExtra(Intent.EXTRA_TEXT, shareMessage)

            startActivity(share)
        } catch (e: java.lang.Exception) {

        }

    }


    fun sendFeedbackEmail() {
        // ACTION_SENDTO with a "mailto:" URI limits the chooser to email apps, with the recipient
        // and subject filled in.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@sample-studio.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Feedback for Digital Compass 360")
        }
        startActivity(emailIntent)
    }


    override fun onResume() {
        super.onResume()

        // Rechecked on every resume so the rate row disappears after a rating made while this
        // screen was in the background.
        if (RatePrefs.getInstance(this).isRated()) {
            findViewById<ConstraintLayout>(R.id.rate_us_layout).visibility = View.GONE
        }
    }

}
