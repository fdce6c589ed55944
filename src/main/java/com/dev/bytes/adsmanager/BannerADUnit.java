package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;

import s3.f_2;

@Keep
public interface BannerADUnit extends ADUnitType {

    void setAdSizeAM(f_2 s);

    f_2 getAdSizeAM();

}
