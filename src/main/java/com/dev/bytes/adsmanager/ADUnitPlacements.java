/*
 * Each constant keeps its four values in final fields set by the constructor. The ADUnitType
 * getters return them unchanged, so code that takes an ADUnitType works with either placement. The
 * ad unit id is a string resource id, not the id text itself. Both placements use only ADMOB. The
 * splash interstitial passes 0 for the media aspect ratio.
 */
package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

/**
 * The placements the app names. Native units ask for a landscape media aspect ratio (2) and put
 * AdChoices in the top right corner (1).
 */
@Keep
public enum ADUnitPlacements implements ADUnitType {
    MM_NATIVE_AD(R.string.mm_native_ad_id, AdsPriority.ADMOB, 2, 1),
    SPLASH_INTER_AD(R.string.splash_inter_ad_id, AdsPriority.ADMOB, 0, 1);

    private final int adUnitIDAM;
    private final AdsPriority priority;
    private final int mediaAspectRatio;
    private final int adChoicesPlacement;

    ADUnitPlacements(int adUnitIDAM, AdsPriority priority, int mediaAspectRatio, int adChoicesPlacement) {
        this.adUnitIDAM = adUnitIDAM;
        this.priority = priority;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
    }

    @Override
    public int getAdUnitIDAM() {
        return adUnitIDAM;
    }

    @Override
    public AdsPriority getPriority() {
        return priority;
    }

    @Override
    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    @Override
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }
}
