/*
 * Walks the safe-parcel object one header at a time until its end offset. It keeps ids 1 and 3 as
 * ints, id 2 as a string and id 1000 as an int, then builds the ClientVersionInfo only after the
 * whole object is read and its end is verified.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a safe-parcel block into a ClientVersionInfo. Field ids 1, 2, 3 and 1000 are kept and all
 * other ids are skipped.
 */
public final class ClientVersionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i1 = 0;
        String str = null;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header word. The whole word is passed on so
            // the reader can find the field size.
            char c = (char) readInt;
            if (c == 1) {
                i1 = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 1000) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i3 = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws when the fields did not end exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1000 comes first in the constructor call. Any field absent from the parcel stays 0
        // or null.
        return new ClientVersionInfo(i3, i1, str, i2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientVersionInfo[size];
    }
}
