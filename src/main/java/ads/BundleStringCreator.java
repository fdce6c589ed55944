/*
 * Rebuilds a ContentParcel from SafeParcel data by reading field 1 as a string and field 2 as a
 * Bundle, skipping any other field until the object's end position.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleStringCreator
	implements android.os.Parcelable.Creator
{
	@Override
	public final Object[] newArray(int i)
	{
		return new ContentParcel[i];
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String s = null;
		Bundle bundle = null;
		// Fields may come in any order or be absent; an absent field stays null, and a repeated id
		// keeps the last value read.
		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch ((char) header)
			{
			case 1:
				s = SafeParcelReader.createString(parcel, header);
				break;
			case 2:
				bundle = SafeParcelReader.createBundle(parcel, header);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, header);
				break;
			}
		}
		// Checks that reading stopped exactly at the object's declared end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new ContentParcel(s, bundle);
	}

}
