/*
 * A true answer restarts the 30-second window, and the first call is always true. Calls at 10 s,
 * 25 s and 45 s give true, false, true.
 */
package com.dev.bytes.adsmanager

import android.os.SystemClock

/**
 * Spaces interstitials: the delay counts from the last time it was found spent.
 */
object InterDelayTimer {
    private const val DELAY_MILLIS = 30_000L
    private var lastShown: Long = 0L

    @JvmStatic
    fun isDelaySpent(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastShown != 0L && now - lastShown < DELAY_MILLIS) return false
        lastShown = now
        return true
    }
}
