/* Stand-in for the ads SDK's video controller: keeps the AdInfo that the ad session last reported. */
package com.google.android.gms.ads;

import ads.AdInfo;

/**
 * Unlike the real VideoController, this stub has no play, pause or mute controls.
 */
public final class VideoController {
    private AdInfo adInfo;

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
