/*
 * Parcelable record of a version string, its major and minor numbers and two flags. writeToParcel
 * writes these as SafeParcel fields 2 to 6 inside one object header. CREATOR, an
 * AdVersionInfoCreator, rebuilds instances from that layout on the receiving side.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdVersionInfo extends AbstractSafeParcelable {

    /**
     * The creator must read field ids 2 to 6 with the same types that writeToParcel writes.
     * Changing an id on only one side breaks reading.
     */
    public static final Parcelable.Creator<AdVersionInfo> CREATOR = new AdVersionInfoCreator();

    /**
     * The fields are public and mutable, so writeToParcel sends whatever they hold at the moment
     * it is called.
     */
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
     * For major 21 and minor 0, the builder holds "afma-sdk-a-v21.0" before it receives "." and
     * "0". Always enabled, never in test mode. The capacity is only a hint.
     */
    public AdVersionInfo(int major, int minor) {
        this(
            new StringBuilder("0".length() + 36).append("afma-sdk-a-v").append(major).append(".")
                .append(minor).append(".").append("0").toString(),
            major,
            minor,
            true,
            false
        );
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the position of the header, and finishObjectHeader needs that
        // position to fill in the object's length. Every field write must therefore sit between
        // the two calls.
        int pos = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.versionName);
        SafeParcelWriter.writeInt(parcel, 3, this.major);
        SafeParcelWriter.writeInt(parcel, 4, this.minor);
        SafeParcelWriter.writeBoolean(parcel, 5, this.enabled);
        SafeParcelWriter.writeBoolean(parcel, 6, this.testMode);
        SafeParcelWriter.finishObjectHeader(parcel, pos);
    }
}
