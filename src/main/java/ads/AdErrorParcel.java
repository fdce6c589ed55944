package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Error details carried across the binder. A cause nests a further AdErrorParcel.
 */
public final class AdErrorParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdErrorParcelCreator();

    public final int errorCode;

    public final String message;

    public IBinder responseBinder;

    public final String domain;

    public AdErrorParcel cause;

    public AdErrorParcel(int errorCode, String domain, String message, AdErrorParcel cause, IBinder responseBinder) {
        this.errorCode = errorCode;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
        this.responseBinder = responseBinder;
    }

    /**
     * Converts only one level of cause, because the cause's own cause is passed as null.
     */
    public final AdError toAdError() {
        AdError causeError;
        AdErrorParcel adErrorParcel = this.cause;
        if (adErrorParcel == null) {
            causeError = null;
        } else {
            causeError = new AdError(adErrorParcel.errorCode, adErrorParcel.domain, adErrorParcel.message, null);
        }
        return new AdError(this.errorCode, this.domain, this.message, causeError);
    }

    public final LoadAdError toLoadAdError() {
        AdError causeError;
        ResponseInfo responseInfo;
        AdErrorParcel adErrorParcel = this.cause;
        if (adErrorParcel == null) {
            causeError = null;
        } else {
            causeError = new AdError(adErrorParcel.errorCode, adErrorParcel.domain, adErrorParcel.message, null);
        }
        int code = this.errorCode;
        String str = this.domain;
        String str2 = this.message;
        IBinder iBinder = this.responseBinder;
        if (iBinder == null) {
            responseInfo = null;
        } else {
            // A same-process IResponseInfo is used directly, and any other binder is wrapped in
            // ResponseInfoProxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            IResponseInfo responseInfoBinder = queryLocalInterface instanceof IResponseInfo ? (IResponseInfo) queryLocalInterface : new ResponseInfoProxy(iBinder);

            if (responseInfoBinder == null) {
                responseInfo = null;
            } else {
                responseInfo = new ResponseInfo(responseInfoBinder);
            }
        }
        return new LoadAdError(code, str, str2, causeError, responseInfo);
    }

    /** The response info that toLoadAdError builds; null without a response binder. */
    public final ResponseInfo toResponseInfo() {
        return toLoadAdError().getResponseInfo();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 5 must stay in step with AdErrorParcelCreator. Every write must sit
        // between the begin and finish header calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.errorCode);
        SafeParcelWriter.writeString(parcel, 2, this.domain);
        SafeParcelWriter.writeString(parcel, 3, this.message);
        SafeParcelWriter.writeParcelable(parcel, 4, this.cause, flags);
        SafeParcelWriter.writeIBinder(parcel, 5, this.responseBinder);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
