package ads;

import android.os.IInterface;

/**
 * Binder interface of a native ad's media content.
 */
public interface MediaContent extends IInterface {
}
