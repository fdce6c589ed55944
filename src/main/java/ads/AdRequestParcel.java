/*
 * A Parcelable ad request with an empty body. writeToParcel writes only a safe-parcel object
 * header, and CREATOR reads any object, discards every field inside it and returns a new empty
 * request. A parcel whose writer included fields still reads, but none of that data survives.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An ad request as sent to the creators (AdManagerCreatorProxy, OfflineUtilsCreatorProxy). It
 * carries no fields of its own; a reader skips any it does not know.
 */
public final class AdRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Each pass reads one field header word and skips that field's payload, until the
            // position reaches the end offset from the object header.
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            // Fails with a parse exception when the skipped fields do not end exactly at the
            // object's end offset.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdRequestParcel();
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
