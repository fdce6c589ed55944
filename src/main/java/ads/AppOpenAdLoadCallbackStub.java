/*
 * Receives app-open load results over binder and routes them to the listener of
 * AppOpenAdLoadCallbackImpl, which the stub casts itself to. Every instance must therefore be an
 * AppOpenAdLoadCallbackImpl, or codes 1 and 3 throw ClassCastException. Code 1 delivers a
 * loaded-ad binder and code 3 an error parcel. Code 2 carries an int that is read and dropped. Any
 * other code returns false, which tells the binder framework the code was not handled.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAdLoadCallbackStub
    extends BaseStub
    implements AppOpenAdLoadCallback {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final boolean onTransact(int code,
                                    Parcel data,
                                    Parcel reply) {
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                IAppOpenAd iAppOpenAd;
                if (binder == null) {
                    iAppOpenAd = null;
                } else {
                    // queryLocalInterface returns the object itself when caller and callee share a
                    // process. Otherwise a proxy is built around the binder so that calls cross
                    // processes.
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                    iAppOpenAd = (iInterface instanceof IAppOpenAd)
                        ? (IAppOpenAd) iInterface
                        : new AppOpenAdProxy(binder);
                }
                // 如果listener不为空，则回调listener，传入包装后的iAppOpenAd
                AppOpenAdLoadCallbackImpl thisImpl = (AppOpenAdLoadCallbackImpl) this;
                if (thisImpl.listener != null) {
                    // A null binder still reaches the listener, as an AppOpenAdWrapper around
                    // null.
                    AppOpenAdWrapper wrapper = new AppOpenAdWrapper(iAppOpenAd);
                    thisImpl.listener.onAppOpenAdLoaded(wrapper);
                }
                break;
            }
            case 2:
                // Code 2 consumes its int and replies with success without notifying the listener.
                data.readInt();
                break;
            case 3: {
                AdErrorParcel adErrorParcel = ParcelWriter.readParcelable(data, AdErrorParcel.CREATOR);
                // 如果listener不为空，则回调listener，传入toLoadAdError()的结果
                AppOpenAdLoadCallbackImpl thisImpl = (AppOpenAdLoadCallbackImpl) this;
                if (thisImpl.listener != null) {
                    // The error is converted to a LoadAdError only when a listener exists. With no
                    // listener, the parcel is parsed and then dropped.
                    LoadAdError loadAdError = adErrorParcel.toLoadAdError();
                    thisImpl.listener.onAdFailedToLoad(loadAdError);
                }
                break;
            }
            default:
                return false;
        }
        // Every handled code writes an empty no-exception reply, so the caller's exception check
        // passes.
        reply.writeNoException();
        return true;
    }
}
