/*
 * A Parcelable ad size with no fields of its own. It writes just an empty safe-parcel object, and
 * reading walks the object's fields, skipping each one, before it returns a fresh AdSizeParcel.
 * Whatever the sender wrote, the round trip yields an empty instance.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The size of an ad slot as sent to the ad manager creator (AdManagerCreatorProxy). It carries
 * no fields of its own; a reader skips any it does not know.
 */
public final class AdSizeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new Parcelable.Creator<AdSizeParcel>() {
        @Override
        public AdSizeParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // The loop runs on the read position instead of a count, because the header gives only
            // the object's end offset.
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            // Throws when the skipped fields overrun or fall short of that end offset.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdSizeParcel();
        }

        @Override
        public AdSizeParcel[] newArray(int size) {
            return new AdSizeParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
