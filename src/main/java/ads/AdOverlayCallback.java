/*
 * Binder interface with one call that passes a wrapped object and an OverlayCallbackParcel to
 * initialize.
 */
package ads;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface AdOverlayCallback extends IInterface
{
	public abstract void initialize(ObjectWrapper objectwrapper, OverlayCallbackParcel overlaycallbackparcel);
}
