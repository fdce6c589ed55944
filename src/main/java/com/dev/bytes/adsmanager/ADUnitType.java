/*
 * Lets ad loading code read a placement's settings through these getters without knowing the enum
 * behind them.
 */
package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;

/**
 * One ad placement: its AdMob ad unit id (a string resource), the network priority, and the native
 * ad options (media aspect ratio, AdChoices placement).
 */
@Keep
public interface ADUnitType {

    int getAdUnitIDAM();

    AdsPriority getPriority();

    int getMediaAspectRatio();

    int getAdChoicesPlacement();
}
