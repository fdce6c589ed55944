/*
 * Relays ad events to a replaceable delegate AdListener, reading and calling it under a private
 * lock. On close and on load success, it first asks the holder's session for its AdInfo and hands
 * the result to the holder's VideoController, then forwards the event. A missing session or a
 * RemoteException means null is handed on.
 */
package ads;

import android.os.RemoteException;
import runtime.AdLogger;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.ResponseInfo;

public final class ForwardingAdListener extends AdListener {

    public final AdSessionHolder holder;
    public AdListener delegate;
    /**
     * Guards delegate. Each forwarding method checks for null and makes the call inside one
     * synchronized block. Code that replaces delegate should synchronize on this lock to keep the
     * same ordering.
     */
    public final Object lock = new Object();

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        // adInfoResult stays null unless the remote call succeeds, and setAdInfo receives it
        // either way, so a failed call passes null rather than skipping the update.
        AdInfo adInfoResult = null;
        AdSessionHolder holder2 = this.holder;
        VideoController infoListener = holder2.infoListener;
        AdSession adSession = holder2.session;
        if (adSession != null) {
            try {
                adInfoResult = adSession.getAdInfo();
            } catch (RemoteException e) {
                AdLogger.logWarning("#007 Could not call remote method.", e);
            }
        }
        // The info is pushed before the delegate is told and outside the lock, so a slow remote
        // call never holds the lock.
        infoListener.setAdInfo(adInfoResult);

        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdOpened();
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdDismissed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdDismissed();
            }
        }
    }

    @Override
    public final void onLoadSuccess(ResponseInfo responseInfo) {
        // Performs the same info refresh as onAdClosed. infoListener must be non-null, or
        // setAdInfo throws NullPointerException before the delegate is reached.
        AdInfo adInfoResult = null;
        AdSessionHolder holder2 = this.holder;
        VideoController infoListener = holder2.infoListener;
        AdSession adSession = holder2.session;
        if (adSession != null) {
            try {
                adInfoResult = adSession.getAdInfo();
            } catch (RemoteException e) {
                AdLogger.logWarning("#007 Could not call remote method.", e);
            }
        }
        infoListener.setAdInfo(adInfoResult);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onLoadSuccess(responseInfo);
            }
        }
    }

    public ForwardingAdListener(AdSessionHolder holder) {
        this.holder = holder;
    }
}
