/*
 * Three ways to report one failure: a full error parcel, a code with a message, or a bare code.
 * Each may throw RemoteException.
 */
package ads;

import android.os.RemoteException;

/**
 * The ad service's side of one mediation load: receives the adapter's failure.
 */
public interface MediationAdapterHandler {
    void setAdError(AdErrorParcel error) throws RemoteException;

    void setErrorCodeAndMessage(int code, String message) throws RemoteException;

    void notifyFailure(int code) throws RemoteException;
}
