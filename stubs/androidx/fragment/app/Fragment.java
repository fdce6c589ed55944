/* Stand-in for AndroidX's Fragment: a piece of a screen with its own view, created by FragmentManager. */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    int id = View.NO_ID;
    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View getView() {
        return view;
    }

    public final int getId() {
        return id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + " id=0x" + Integer.toHexString(id) + "}";
    }
}
