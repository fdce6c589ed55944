/*
 * Stands in for an ad session when no ad service can be reached. loadAd logs an error and posts a
 * LoadFailedNotifier to the main looper, so the listener stored by setRequestConfiguration learns
 * of the failure asynchronously. Every query answers false or null, and every setter other than
 * setRequestConfiguration does nothing, so callers must accept null responses, sizes, adapter
 * names and binders.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import dynamic.ObjectWrapper;

/**
 * The session that a creator task returns when no ad service answers: every load fails, reported
 * on the main thread to the listener set with setRequestConfiguration; the other calls do nothing.
 */
public final class AdPlaceholder implements AdSession {
    /**
     * Written only by setRequestConfiguration, and a later call replaces it. The posted notifier
     * holds this object, so it sees whichever value is current when it runs.
     */
    public AdLoadListener listener;

    @Override
    public final void loadAd(AdRequestParcel request, AdLoadCallback resp) {
        runtime.AdLogger.logError("This app is using a lightweight version of the ads SDK and no ad service is available.", null);
        // Posting instead of calling directly delivers the failure on the main thread even when
        // loadAd runs elsewhere, and never before loadAd returns.
        new Handler(Looper.getMainLooper()).post(new LoadFailedNotifier(this));
    }

    @Override
    public final boolean isLoading(AdRequestParcel request) {
        // No load is ever in progress, because every load fails at once.
        return false;
    }

    @Override
    public final void setRequestConfiguration(AdLoadListener configuration) {
        this.listener = configuration;
    }

    @Override
    public final IResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public final void setManualImpressions(boolean z) {
    }

    @Override
    public final void setActivity(ObjectWrapper activity) {
    }

    @Override
    public final void setAdListener(AdEventListener listener) {
    }

    @Override
    public final void setCallback(AppOpenAdLoadCallback callback) {
    }

    @Override
    public final void setPaidEventListener(OnPaidEventListener listener) {
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
    }

    @Override
    public final void setFullScreenListener(FullScreenListener screenListener) {
    }

    @Override
    public final void setAppEventListener(AppEventListener listener) {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void setVideoListener(AdClickListener videoListener) {
    }

    @Override
    public final ObjectWrapper getWrappedAd() {
        return null;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final AdSizeParcel getAdSize() {
        return null;
    }

    @Override
    public final void setAdSize(AdSizeParcel adSize) {
    }

    @Override
    public final void setIconListener(FullScreenCallback listener) {
    }

    @Override
    public final AdInfo getAdInfo() {
        return null;
    }

    @Override
    public final android.os.IBinder asBinder() {
        // No binder backs this object, so it cannot be passed to another process.
        return null;
    }
}
