/*
 * Rebuilds a DeviceOrientationRequest from a safe-parcel. It reads fields by id until the object's
 * end position, skips unknown ids, and passes what it found to the request's constructor. Fields
 * may arrive in any order or be absent. An absent version stays 1, and the other absent fields
 * stay null.
 */
package location.orientation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceOrientationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 1;
        AdsContext request = null;
        IBinder listener = null;
        IBinder callback = null;
        // The loop stops at this object's end rather than the parcel's, leaving any later data for
        // its own reader.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id; the rest of the
            // header is left for SafeParcelReader.
            int fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            callback = SafeParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        listener = SafeParcelReader.readIBinder(parcel, header);
                    }
                } else {
                    request = SafeParcelReader.createParcelable(parcel, header, AdsContext.CREATOR);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // ensureAtEnd throws unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceOrientationRequest(version, request, listener, callback);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequest[size];
    }
}
