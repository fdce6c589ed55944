package ads;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

import parcel.ParcelableBase;

@ParametersAreNonnullByDefault
public final class ClientVersionInfo extends ParcelableBase
{
	public static final Parcelable.Creator<ClientVersionInfo> CREATOR = new ClientVersionInfoCreator();
	public final int clientVersion;
	public final String name;
	public final int flags;
	public final int apiVersion;

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		int j = androidx.activity.l_2.F(parcel, 20293);
		androidx.activity.l_2.x(parcel, 1, clientVersion);
		androidx.activity.l_2.B(parcel, 2, name);
		androidx.activity.l_2.x(parcel, 3, flags);
		androidx.activity.l_2.x(parcel, 1000, apiVersion);
		androidx.activity.l_2.G(parcel, j);
	}

	/**
	 * Argument order differs from field order. The first argument is apiVersion, written as field
	 * 1000, and the second is clientVersion, written as field 1.
	 */
	public ClientVersionInfo(int version, int client, String s, int flagValue)
	{
		apiVersion = version;
		clientVersion = client;
		name = s;
		flags = flagValue;
	}
}
