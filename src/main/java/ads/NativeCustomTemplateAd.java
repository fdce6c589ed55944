package ads;

import android.os.IInterface;

/**
 * Binder interface whose calls NativeCustomTemplateAdProxy sends as transaction codes.
 */
public interface NativeCustomTemplateAd extends IInterface {
    boolean performClickWithView(dynamic.ObjectWrapper objectWrapper);

    String getTemplateId();

    dynamic.ObjectWrapper getMediaContent();
}
