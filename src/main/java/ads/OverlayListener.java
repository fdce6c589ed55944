/*
 * Binder interface with one callback that receives an overlay event carried as an AdErrorParcel.
 */
package ads;

import android.os.IInterface;

public interface OverlayListener extends IInterface
{
	public abstract void onOverlayEvent(AdErrorParcel adentry);
}
