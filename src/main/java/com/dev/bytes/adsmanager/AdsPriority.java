/*
 * Both placements in ADUnitPlacements choose ADMOB.
 */
package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;

/** Which networks serve a placement. */
@Keep
public enum AdsPriority {
    ADMOB,
    ADMOB_FACEBOOK
}
