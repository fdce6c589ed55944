/*
 * Builds a strict-mode violation for a fragment being reused, with a message naming the fragment
 * and its previous ID.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import ads.AppUtils;

public final class FragmentReuseException extends FragmentStrictViolation {
    public FragmentReuseException(
            Fragment fragment,
            String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment
                + " with previous ID " + previousFragmentId);
        // Runs after super, which has already checked fragment.
        AppUtils.throwIfNullParameter(fragment,"fragment");
        AppUtils.throwIfNullParameter(previousFragmentId,"previousFragmentId");
    }
}
