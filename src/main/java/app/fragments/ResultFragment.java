/*
 * Carries the resultHandled flag that ResultAction sets. runAction runs its action immediately on
 * the calling thread, without posting it.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

/** A fragment that runs an action when the activity it launched returns its result. */
public class ResultFragment extends Fragment {
    public static final int REQUEST_CODE = 100;

    public boolean resultHandled;

    public void runAction(Runnable action) {
        action.run();
    }
}
