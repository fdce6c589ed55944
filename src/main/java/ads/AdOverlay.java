/*
 * Binder interface for an ad overlay that mirrors Activity lifecycle callbacks. A host activity
 * forwards each lifecycle step, window focus change, back press and activity result to the overlay
 * through these calls.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface AdOverlay extends IInterface
{
    public abstract void onActivityResult(int i, int j, Intent intent);

    public abstract void onAttachedToWindow();

    /**
     * The boolean result goes back to the caller of the back press.
     */
    public abstract boolean onBackPressed();

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onUserLeaveHint();

    public abstract void onWindowFocusChanged();

    /**
     * The listener crosses the interface inside an ObjectWrapper rather than as a typed object.
     */
    public abstract void setOverlayListener(ObjectWrapper objectwrapper);
}
