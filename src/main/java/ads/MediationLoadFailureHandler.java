/*
 * Handles a mediation adapter's load failure. It logs the listener's class with the error code,
 * message and domain. It then hands the error to MediationAdapterHandler three times in turn: as a
 * parcel, as a code and message pair, and as a failure notification carrying the code.
 */
package ads;

import android.os.RemoteException;
import runtime.AdLogger;
import com.google.android.gms.ads.AdError;
import mediation.MediationCallback;
import mediation.MediationListener;

public final class MediationLoadFailureHandler
    implements MediationCallback<Object, Object> {

    public final MediationAdapterHandler adapterHandler;
    public final MediationListener adapterListener;

    public MediationLoadFailureHandler(MediationAdapterHandler mediationAdapterHandler,
                                       MediationListener mediationListener) {
        this.adapterHandler = mediationAdapterHandler;
        this.adapterListener = mediationListener;
    }

    @Override
    public final void onFailure(AdError adError) {
        try {
            // getCanonicalName returns null for anonymous and local classes. String.valueOf turns
            // that into "null" for sizing, and append writes "null" as well.
            String listenerClassName = this.adapterListener.getClass().getCanonicalName();
            int errorCode = adError.getCode();
            String errorMessage = adError.getMessage();
            String errorDomain = adError.getDomain();
            // The capacity of 85 plus the three lengths is only a starting size; StringBuilder
            // grows if the text turns out longer.
            String formattedMessage =
                new StringBuilder(String.valueOf(listenerClassName).length() + 85 + String.valueOf(errorMessage).length() + String.valueOf(errorDomain).length())
                    .append(listenerClassName).append("failed to load mediation ad: ErrorCode = ").append(errorCode)
                    .append(". ErrorMessage = ").append(errorMessage).append(". ErrorDomain = ").append(errorDomain)
                    .toString();
            AdLogger.logInfo(formattedMessage);
            // The three handler calls run in order. A RemoteException from any of them stops the
            // rest, so notifyFailure is skipped if an earlier call fails.
            this.adapterHandler.setAdError(adError.toErrorParcel());
            this.adapterHandler.setErrorCodeAndMessage(adError.getCode(), adError.getMessage());
            this.adapterHandler.notifyFailure(adError.getCode());
        } catch (RemoteException e) {
            // The exception is logged with an empty message and swallowed, so onFailure never
            // passes a RemoteException on to its caller.
            AdLogger.logError("", e);
        }
    }
}
