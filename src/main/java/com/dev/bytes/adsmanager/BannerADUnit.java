/*
 * Extends the ad unit type with a settable and readable banner AdSize.
 */
package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdSize;

@Keep
public interface BannerADUnit extends ADUnitType {

    void setAdSizeAM(AdSize s);

    AdSize getAdSizeAM();

}
