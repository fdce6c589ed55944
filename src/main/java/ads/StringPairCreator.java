/*
 * Reads a StringPair back from SafeParcel data, mapping field id 1 to the first string and id 2 to
 * the second, and skipping any unknown field.
 */
package ads;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator
	implements android.os.Parcelable.Creator
{
	@Override
	public final Object[] newArray(int i)
	{
		return new StringPair[i];
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String s = null;
		String s1 = null;
		// A missing field leaves its string null, and a repeated id keeps the last value read.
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
				s1 = SafeParcelReader.createString(parcel, header);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, header);
				break;
			}
		}
		// Checks that the loop stopped exactly at the object's declared end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new StringPair(s, s1);
	}
}
