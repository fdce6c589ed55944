package ads;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.ParcelableBase;

public final class AdVersionInfo extends ParcelableBase {

    public static final Parcelable.Creator<AdVersionInfo> CREATOR = new AdVersionInfoCreator();

    public String versionName;
    public int major;
    public int minor;
    public boolean enabled;
    public boolean testMode;

    public AdVersionInfo(String versionName,
                         int major,
                         int minor,
                         boolean enabled,
                         boolean testMode) {
        this.versionName = versionName;
        this.major = major;
        this.minor = minor;
        this.enabled = enabled;
        this.testMode = testMode;
    }

    /**
     * For major 21 and minor 0, the builder holds "afma-sdk-a-v21.0" before e_2.b receives "." and
     * "0". Always enabled, never in test mode. The capacity is only a hint.
     */
    public AdVersionInfo(int major, int minor) {
        this(
            androidx.activity.e_2.b(new StringBuilder("0".length() + 36).append("afma-sdk-a-v").append(major).append(".")
                .append(minor), ".", "0"),
            major,
            minor,
            true,
            false
        );
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 6 tag each value. Changing an id or a type changes the written layout.
        int pos = androidx.activity.l_2.F(parcel, 20293);
        androidx.activity.l_2.B(parcel, 2, this.versionName);
        androidx.activity.l_2.x(parcel, 3, this.major);
        androidx.activity.l_2.x(parcel, 4, this.minor);
        androidx.activity.l_2.r(parcel, 5, this.enabled);
        androidx.activity.l_2.r(parcel, 6, this.testMode);
        androidx.activity.l_2.G(parcel, pos);
    }
}
