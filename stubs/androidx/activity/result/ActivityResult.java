/* Stand-in for AndroidX's ActivityResult: an activity's result; this project's callers read nothing of it. */
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    /**
     * Both arguments are dropped, unlike AndroidX, which keeps them for getResultCode and getData.
     */
    public ActivityResult(int resultCode, Intent data) {
    }
}
