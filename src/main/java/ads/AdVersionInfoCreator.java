package ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

/**
 * Reads what AdVersionInfo.writeToParcel writes (ids 2 to 6); other ids are skipped.
 */
public final class AdVersionInfoCreator implements Parcelable.Creator<AdVersionInfo> {
    @Override
    public AdVersionInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String versionName = null;
        int major = 0;
        int minor = 0;
        boolean enabled = false;
        boolean testMode = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    versionName = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    major = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    minor = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    testMode = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdVersionInfo(versionName, major, minor, enabled, testMode);
    }

    @Override
    public AdVersionInfo[] newArray(int size) {
        return new AdVersionInfo[size];
    }
}
