package ads;

import android.os.Parcel;

import safeparcel.ParcelReader;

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
		int end = ParcelReader.validateObjectHeader(parcel);
		String s = null;
		String s1 = null;
		// Reads fields up to the end offset from the header; ids 1 and 2 fill first and second,
		// and all others are skipped.
		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch ((char) header)
			{
			case 1:
				s = ParcelReader.createString(parcel, header);
				break;
			case 2:
				s1 = ParcelReader.createString(parcel, header);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
				break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		// A field that is absent stays null.
		return new StringPair(s, s1);
	}
}
