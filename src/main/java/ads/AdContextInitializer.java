package ads;

import android.content.Context;
import android.os.RemoteException;

public final class AdContextInitializer implements formats.TemplateAdHandle {
    public final NativeCustomTemplateAd ad;

    /**
     * Any NullPointerException or RemoteException from getMediaContent is logged and treated as no
     * context. The content view is only built and passed to performClickWithView when a context
     * exists.
     */
    public AdContextInitializer(NativeCustomTemplateAd nativeCustomTemplateAd) {
        this.ad = nativeCustomTemplateAd;
        Context context;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            context = (Context) dynamic.ObjectHolder.unwrap(nativeCustomTemplateAd.getMediaContent());
        } catch (NullPointerException | RemoteException e) {
            runtime.AdLogger.logError("", e);
            context = null;
        }
        if (context != null) {
            formats.AdContentView contentView = new formats.AdContentView(context);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                this.ad.performClickWithView(new dynamic.ObjectHolder<>(contentView));
            } catch (RemoteException e) {
                runtime.AdLogger.logError("", e);
            }
        }
    }
}
