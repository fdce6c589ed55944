/*
 * Static helpers for binder-call arguments; the private constructor keeps the class from being
 * instantiated. writeParcelable and readParcelable form a pair, because the reader consumes the
 * presence int the writer puts first. A call must therefore write and read its arguments in the
 * same order.
 */
package ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the arguments of binder calls: an interface as its binder (null gives a null
 * binder), and a parcelable behind a presence int (0 for null, 1 then its fields).
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeNullable(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A 0 flag yields null without touching the creator; any other value hands the rest of the
        // parcel to createFromParcel.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
