/*
 * build is the only entry point. Each subclass supplies the three ways, and build orders them from
 * preferLocal and the flags. A RuntimeException from a way becomes a logged warning and a null, so
 * the next way is tried. The placeholder runs only when both ways give null, and its result, which
 * may also be null, is returned.
 */
package ads;

import android.content.Context;

/**
 * Builds one ad object in one of three ways: through the remote creator, through the in-process
 * client API (a MobileAdsCreator named com.google.android.gms.ads.internal.ClientApi), or as a
 * placeholder when neither answers. The ad flags can force the remote or the local way.
 */
public abstract class CreatorTask {
    public static final String CLIENT_API_CLASS = "com.google.android.gms.ads.internal.ClientApi";

    public abstract Object createBannerAd();

    public abstract Object createBannerAdWithFactory(MobileAdsCreator factory);

    public abstract Object createBannerPlaceholder();

    public final Object build(Context context, boolean preferLocal) {
        // The shared provider is initialized with the context on every call, before any way is
        // tried.
        ServiceLocator.INSTANCE.tertiaryProvider.initialize(context);
        boolean localOnly = false;
        // FORCE_DYNAMITE_LOADING wins when both flags are set: the remote way goes first and the
        // factory stays as a fallback.
        if (AdFlags.FORCE_DYNAMITE_LOADING.getValue()) {
            preferLocal = false;
        } else if (AdFlags.FORCE_LOCAL_LOADING.getValue()) {
            // FORCE_LOCAL_LOADING makes the factory the only way. For example, a missing ClientApi
            // class leads straight to the placeholder, with no remote attempt.
            preferLocal = true;
            localOnly = true;
        }
        Object result;
        if (preferLocal) {
            result = fromFactory();
            if (result == null && !localOnly) {
                result = fromRemote();
            }
        } else {
            result = fromRemote();
            if (result == null) {
                result = fromFactory();
            }
        }
        return result == null ? createBannerPlaceholder() : result;
    }

    private Object fromRemote() {
        try {
            return createBannerAd();
        } catch (RuntimeException e) {
            runtime.AdLogger.logWarning("Cannot invoke remote loader.", e);
            return null;
        }
    }

    private Object fromFactory() {
        MobileAdsCreator factory = loadClientApi();
        if (factory == null) {
            return null;
        }
        try {
            return createBannerAdWithFactory(factory);
        } catch (RuntimeException e) {
            runtime.AdLogger.logWarning("Cannot invoke local loader using ClientApi class.", e);
            return null;
        }
    }

    private static MobileAdsCreator loadClientApi() {
        try {
            // The class is looked up by name through this class's loader. A loaded class that is
            // not a MobileAdsCreator counts as absent, the same as a failed load.
            Object clientApi = CreatorTask.class.getClassLoader().loadClass(CLIENT_API_CLASS).getDeclaredConstructor().newInstance();
            return clientApi instanceof MobileAdsCreator ? (MobileAdsCreator) clientApi : null;
        } catch (ReflectiveOperationException e) {
            runtime.AdLogger.logWarning("Failed to instantiate ClientApi class.", e);
            return null;
        }
    }
}
