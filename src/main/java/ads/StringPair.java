/*
 * Parcelable pair of strings written in SafeParcel format, with first under field id 1 and second
 * under id 2. StringPairCreator reads them back by the same ids.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPair extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
	public final String first;
	public final String second;

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		int j = SafeParcelWriter.beginObjectHeader(parcel, 20293);
		SafeParcelWriter.writeString(parcel, 1, first);
		SafeParcelWriter.writeString(parcel, 2, second);
		// finishObjectHeader fills in the length that beginObjectHeader reserved, so the two calls
		// must enclose every field write.
		SafeParcelWriter.finishObjectHeader(parcel, j);
	}

	public StringPair(String s, String s1)
	{
		first = s;
		second = s1;
	}
}
