package ads;

import android.os.Parcel;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Binder stub for IFullScreenContentCallback that forwards incoming calls to the wrapper's
 * callback.
 */
public abstract class FullScreenCallbackStub extends BaseStub implements FullScreenCallback {
    public FullScreenCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2) {
        // Codes are 1 for failed to show (reads an AdErrorParcel), 2 for showed, 3 for dismissed
        // and 4 for impression. Code 5 is accepted with no action, and any other code returns
        // false.
        if (code == 1) {
            AdErrorParcel adErrorParcel = ParcelWriter.readParcelable(parcel, AdErrorParcel.CREATOR);
            // The casts assume this is a FullScreenContentCallbackWrapper. A null callback
            // silently drops the event.
            FullScreenContentCallbackWrapper fullScreenContentCallbackWrapper = (FullScreenContentCallbackWrapper) this;
            FullScreenContentCallback callback = fullScreenContentCallbackWrapper.callback;
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(adErrorParcel.toAdError());
            }
        } else if (code == 2) {
            FullScreenContentCallbackWrapper fullScreenContentCallbackWrapper2 = (FullScreenContentCallbackWrapper) this;
            FullScreenContentCallback callback2 = fullScreenContentCallbackWrapper2.callback;
            if (callback2 != null) {
                callback2.onAdShowedFullScreenContent();
            }
        } else if (code == 3) {
            FullScreenContentCallbackWrapper fullScreenContentCallbackWrapper3 = (FullScreenContentCallbackWrapper) this;
            FullScreenContentCallback callback3 = fullScreenContentCallbackWrapper3.callback;
            if (callback3 != null) {
                callback3.onAdDismissedFullScreenContent();
            }
        } else if (code == 4) {
            FullScreenContentCallbackWrapper fullScreenContentCallbackWrapper4 = (FullScreenContentCallbackWrapper) this;
            FullScreenContentCallback callback4 = fullScreenContentCallbackWrapper4.callback;
            if (callback4 != null) {
                callback4.onAdImpression();
            }
        } else if (code != 5) {
            return false;
        }
        // Written for every handled code, including 5, so the caller reads a successful reply.
        parcel2.writeNoException();
        return true;
    }
}
