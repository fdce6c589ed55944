/*
 * A mutable pair for one ad view: session is null until assigned, and infoListener is created
 * together with the holder.
 */
package ads;

import com.google.android.gms.ads.VideoController;

/**
 * One ad view's session and the listener that receives its AdInfo.
 */
public final class AdSessionHolder {
    public final VideoController infoListener = new VideoController();
    public AdSession session;
}
