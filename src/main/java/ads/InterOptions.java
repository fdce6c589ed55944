/*
 * Keeps only the AdChoices placement and the media aspect ratio from its constructor; the other
 * six arguments are not stored.
 */
package ads;

/**
 * The native ad options a loader sends with its request; the ad service reads the AdChoices
 * placement and the media aspect ratio.
 */
public final class InterOptions {
    public final int adChoicesPlacement;
    public final int mediaAspectRatio;

    public InterOptions(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                        boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
                        boolean customMuteThisAd, int mediaAspectRatio) {
        this.adChoicesPlacement = adChoicesPlacement;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
