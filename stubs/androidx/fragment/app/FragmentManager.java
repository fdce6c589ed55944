/* Stand-in for AndroidX's FragmentManager: keeps the fragments an AppCompatActivity created from its layouts. */
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final List<Fragment> fragments = new ArrayList<>();

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getId() == id) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Adds the fragment to the host and runs it up to a created view. */
    public void attach(Fragment fragment, Activity host, int id, LayoutInflater inflater,
                       ViewGroup container) {
        fragment.host = host;
        fragment.id = id;
        fragments.add(fragment);
        fragment.onCreate(null);
        View view = fragment.onCreateView(inflater, container, null);
        if (view == null) {
            throw new IllegalStateException("Fragment " + fragment + " did not create a view.");
        }
        if (view.getId() == View.NO_ID) {
            view.setId(id);
        }
        fragment.view = view;
        fragment.onViewCreated(view, null);
    }
}
