package ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

public final class StringPair extends ParcelableBase
{
	public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
	public final String first;
	public final String second;

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// Fields are written with ids 1 and 2, which StringPairCreator reads back; changing an id
		// breaks reading.
		int j = androidx.activity.l_2.F(parcel, 20293);
		androidx.activity.l_2.B(parcel, 1, first);
		androidx.activity.l_2.B(parcel, 2, second);
		androidx.activity.l_2.G(parcel, j);
	}

	public StringPair(String s, String s1)
	{
		first = s;
		second = s1;
	}
}
