/*
 * The calls a native ad view delegate takes across processes, most of them passing views or
 * objects wrapped as ObjectWrapper. lookupView returns the wrapped view for a view id.
 */
package ads;

import android.os.IInterface;

import dynamic.ObjectWrapper;

/**
 * Binder interface of a native ad view delegate; the codes are in NativeAdViewDelegateProxy.
 */
public interface NativeAdViewDelegate extends IInterface {
    void setAsset(String name, ObjectWrapper wrapper);

    ObjectWrapper lookupView(String viewId);

    void recordImpression(ObjectWrapper wrapper);

    void setMeasurement(ObjectWrapper wrapper, int flags);

    void attachView(ObjectWrapper wrapper);

    void reportClick(ObjectWrapper wrapper);

    void recordTouch();

    void destroy(ObjectWrapper wrapper);
}
