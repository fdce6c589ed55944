package ads;

import android.os.IBinder;
import android.os.IInterface;

public interface WrappedBinderProvider extends IInterface {
    /**
     * Returns the IBinder for an object passed inside an ObjectWrapper.
     */
    IBinder getWrappedBinder(dynamic.ObjectWrapper objectWrapper);
}
