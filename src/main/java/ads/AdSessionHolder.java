package ads;

import adsdk.AdInfoListener;

/**
 * One ad view's session and the listener that receives its AdInfo.
 */
public final class AdSessionHolder {
    public final AdInfoListener infoListener = new AdInfoListener();
    public AdSession session;
}
