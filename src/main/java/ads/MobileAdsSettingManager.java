/*
 * The calling end of the setting manager creator. Unlike the other proxies, this class is not
 * final.
 */
package ads;

import android.os.IBinder;

/**
 * Proxy for the mobile ads setting manager creator of another process.
 */
public class MobileAdsSettingManager extends BaseProxy {
    public MobileAdsSettingManager(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
