/*
 * Receives Binder transactions for the click-listener interface and forwards only transaction code
 * 1 to the wrapped callback's onAdClicked, then writes an empty success reply; any other code
 * returns false unhandled.
 */
package ads;

import android.os.Parcel;

public final class AdClickListenerStub extends BaseStub implements AdClickListener
{
    public final AdClickCallback listener;

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel1)
    {
        if (i != 1)
        {
            return false;
        } else
        {
            listener.onAdClicked();
            parcel1.writeNoException();
            return true;
        }
    }

    public AdClickListenerStub(AdClickCallback adclickcallback)
    {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        listener = adclickcallback;
    }
}
