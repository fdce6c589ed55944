/*
 * Unchecked base for fragment strict-mode violations; each one keeps the offending fragment, which
 * must not be null, alongside its message.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import ads.AppUtils;

public abstract class FragmentStrictViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentStrictViolation(
            Fragment fragment, String message) {
        super(message);
        AppUtils.throwIfNullParameter(fragment,"fragment");
        this.fragment = fragment;
    }
}
