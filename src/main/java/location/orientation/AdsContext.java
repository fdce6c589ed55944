/*
 * Reads and writes a SafeParcelable that has an empty body. createFromParcel reads the header to
 * find where the object ends, skips every field up to there, checks it stopped exactly at the end
 * and returns a new instance. writeToParcel writes only a header, so any reader sees an object
 * with no fields.
 */
package location.orientation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The request block nested in a DeviceOrientationRequest (field 2). It carries no fields of its
 * own; a reader skips any it does not know.
 */
public final class AdsContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdsContext> CREATOR = new Parcelable.Creator<AdsContext>() {
        @Override
        public AdsContext createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // readInt takes the field header, which holds the id and the size.
                // skipUnknownField uses that size to jump over the field's body, so the loop moves
                // forward one whole field at a time.
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            // ensureAtEnd throws a SafeParcelReader.ParseException if the fields ran past end, so
            // a malformed object fails here rather than corrupting later reads.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdsContext();
        }

        @Override
        public AdsContext[] newArray(int size) {
            return new AdsContext[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's position. finishObjectHeader needs that position
        // to fill in the length once the empty body is written.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
