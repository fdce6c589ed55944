/*
 * Writes its string and bundle as fields 1 and 2 inside one safe-parcel object. CREATOR is a
 * BundleStringCreator, so that reader's field ids must stay in step with these writes.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A string and a bundle, written as fields 1 and 2, which BundleStringCreator reads back.
 */
public final class ContentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContentParcel> CREATOR = new BundleStringCreator();

    public final String content;

    public final Bundle extras;

    public ContentParcel(String content, Bundle extras) {
        this.content = content;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs the value returned here to go back and fill in the object's
        // length once the fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, content);
        SafeParcelWriter.writeBundle(parcel, 2, extras);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
