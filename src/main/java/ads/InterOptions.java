package ads;

/**
 * The native ad options a loader sends with its request: options version, image asset handling,
 * AdChoices placement, video options, custom mute, media aspect ratio.
 */
public final class InterOptions {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final Object videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;

    public InterOptions(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                        boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
                        boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
