/*
 * Serializes an empty safe-parcel object. Writing emits only an object header that is opened and
 * closed at once. Reading validates that header, skips every field found before its end, and
 * checks that the parcel stops exactly there. The two directions share no state, so any instance
 * round-trips to a fresh empty one.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The callback block handed to AdOverlayCallback.initialize. It carries no fields of its own; a
 * reader skips any it does not know.
 */
public final class OverlayCallbackParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OverlayCallbackParcel> CREATOR = new Parcelable.Creator<OverlayCallbackParcel>() {
        @Override
        public OverlayCallbackParcel createFromParcel(Parcel parcel) {
            // validateObjectHeader returns the parcel position where this object's fields end; the
            // loop below stops there.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // Each field begins with an int header that skipUnknownField uses to step past its
                // body, so fields this class does not define are read over rather than rejected.
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OverlayCallbackParcel();
        }

        @Override
        public OverlayCallbackParcel[] newArray(int size) {
            return new OverlayCallbackParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No fields are written between beginning and finishing the header, which matches the
        // reader skipping everything it finds.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
