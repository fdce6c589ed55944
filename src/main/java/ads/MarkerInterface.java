/*
 * Binder interface that adds no methods beyond those of IInterface.
 */
package ads;

import android.os.IInterface;

public interface MarkerInterface extends IInterface
{
}
