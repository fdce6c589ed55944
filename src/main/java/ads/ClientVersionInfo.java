/*
 * Parcelable value holding a client version, a name, a flags int and an API version. It is written
 * in SafeParcel format and read back by ClientVersionInfoCreator.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@ParametersAreNonnullByDefault
public final class ClientVersionInfo extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<ClientVersionInfo> CREATOR = new ClientVersionInfoCreator();
	public final int clientVersion;
	public final String name;
	public final int flags;
	public final int apiVersion;

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// Ids 1, 2 and 3 carry clientVersion, name and flags, while apiVersion uses id 1000; the
		// reading creator must use the same ids.
		int j = SafeParcelWriter.beginObjectHeader(parcel, 20293);
		SafeParcelWriter.writeInt(parcel, 1, clientVersion);
		SafeParcelWriter.writeString(parcel, 2, name);
		SafeParcelWriter.writeInt(parcel, 3, flags);
		SafeParcelWriter.writeInt(parcel, 1000, apiVersion);
		SafeParcelWriter.finishObjectHeader(parcel, j);
	}

	/**
	 * Argument order differs from field order: for example, (1, 5, "x", 0) stores 5 as
	 * clientVersion under id 1 and 1 as apiVersion under id 1000.
	 */
	public ClientVersionInfo(int version, int client, String s, int flagValue)
	{
		apiVersion = version;
		clientVersion = client;
		name = s;
		flags = flagValue;
	}
}
