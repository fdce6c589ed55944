/*
 * Turns a safe-parcel object into an AdVersionInfo. It reads field headers until the end offset,
 * routes each one by id into a local variable, and builds the result once the object is consumed.
 * A field absent from the parcel keeps its start value of zero, false or null.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what AdVersionInfo.writeToParcel writes (ids 2 to 6); other ids are skipped.
 */
public final class AdVersionInfoCreator implements Parcelable.Creator<AdVersionInfo> {
    @Override
    public AdVersionInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String versionName = null;
        int major = 0;
        int minor = 0;
        boolean enabled = false;
        boolean testMode = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast isolates the id. Each reader still gets the untouched header, because
            // the field's size is encoded there as well.
            switch ((char) header) {
                case 2:
                    versionName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    major = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    minor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    testMode = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // An unknown id is skipped by its declared size, so a writer that adds fields can
                // still be parsed.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdVersionInfo(versionName, major, minor, enabled, testMode);
    }

    @Override
    public AdVersionInfo[] newArray(int size) {
        return new AdVersionInfo[size];
    }
}
