/* Stand-in for the ads SDK's AdSize: a banner size; this project only names the type. */
package com.google.android.gms.ads;

/**
 * Empty here, unlike the real AdSize, which has width, height and constants such as BANNER.
 */
public final class AdSize {
}
