/*
 * Holds the resultHandled flag; continueAfterResult runs its continuation at once on the caller's
 * thread.
 */
package app.screens;

import android.app.Activity;

/** A screen that goes on once the activity it launched returns its result. */
public class ResultScreen extends Activity {
    public boolean resultHandled;

    public void continueAfterResult(Runnable continuation) {
        continuation.run();
    }
}
