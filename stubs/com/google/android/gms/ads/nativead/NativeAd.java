/*
 * Stand-in for the ads SDK's NativeAd: a loaded native ad whose assets (headline, body, call to
 * action, advertiser, icon) are the ones the ad service stand-in built from the request.
 */
package com.google.android.gms.ads.nativead;

/**
 * The real NativeAd is abstract and also offers images, price, store, star rating and media
 * content, which this stub lacks.
 */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final Image icon;

    public NativeAd(String headline, String body, String callToAction, String advertiser, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Image getIcon() {
        return icon;
    }

    /** An image asset of a native ad. */
    public abstract static class Image {
    }

    /** Receives each native ad that a load returns. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
