package ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelReader;
import safeparcel.SafeParcelWriter;

/**
 * The callback block handed to AdOverlayCallback.initialize. It carries no fields of its own; a
 * reader skips any it does not know.
 */
public final class OverlayCallbackParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OverlayCallbackParcel> CREATOR = new Parcelable.Creator<OverlayCallbackParcel>() {
        @Override
        public OverlayCallbackParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new OverlayCallbackParcel();
        }

        @Override
        public OverlayCallbackParcel[] newArray(int size) {
            return new OverlayCallbackParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
