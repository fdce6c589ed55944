package ads;

import android.os.RemoteException;

public final class LoadFailedNotifier implements Runnable {
    public final AdPlaceholder owner;

    public LoadFailedNotifier(AdPlaceholder adLoadOwner) {
        this.owner = adLoadOwner;
    }

    /**
     * The listener is read at run time rather than at construction, so a listener set later is
     * still notified. A null listener means nothing happens, and a RemoteException is logged, not
     * thrown.
     */
    @Override
    public final void run() {
        AdLoadListener adLoadListener = this.owner.listener;
        if (adLoadListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoadListener.onLoadFailed();
            } catch (RemoteException e) {
                runtime.AdLogger.logWarning("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
