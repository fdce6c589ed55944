package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what AdErrorParcel.writeToParcel writes, so field ids must stay in step.
 */
public final class AdErrorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String str = null;
        String str2 = null;
        AdErrorParcel adErrorParcel = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                code = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                str2 = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 4) {
                // The cause is read with the same CREATOR, so nesting depth follows the parcel.
                adErrorParcel = SafeParcelReader.createParcelable(parcel, readInt, AdErrorParcel.CREATOR);
            } else if (c != 5) {
                // Unknown ids are skipped, and ensureAtEnd then checks that reading stopped
                // exactly at the block end.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields missing from the parcel give code 0 and null for the rest.
        return new AdErrorParcel(code, str, str2, adErrorParcel, iBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdErrorParcel[size];
    }
}
