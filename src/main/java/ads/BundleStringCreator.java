package ads;

import android.os.Bundle;
import android.os.Parcel;

import safeparcel.ParcelReader;

public final class BundleStringCreator
	implements android.os.Parcelable.Creator
{
	@Override
	public final Object[] newArray(int i)
	{
		// The array type matches the ContentParcel that createFromParcel builds.
		return new ContentParcel[i];
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelReader.validateObjectHeader(parcel);
		String s = null;
		Bundle bundle = null;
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
				// Field 1 fills the string and field 2 the bundle; a field that is absent stays
				// null.
				bundle = ParcelReader.readBundle(parcel, header);
				break;
			default:
				// Unknown ids are skipped, so data with extra fields still reads.
				ParcelReader.skipUnknownField(parcel, header);
				break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new ContentParcel(s, bundle);
	}

}
