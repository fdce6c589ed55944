package ads;

import android.os.IInterface;

/**
 * Binder interface that describes an ad response.
 */
public interface IResponseInfo extends IInterface {
}
