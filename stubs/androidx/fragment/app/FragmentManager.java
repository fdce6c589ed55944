/* Stand-in for AndroidX's FragmentManager: keeps the fragments an AppCompatActivity created from its layouts. */
package androidx.fragment.app;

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

    /** Adds the fragment and has it create its view. */
    public void attach(Fragment fragment, int id, LayoutInflater inflater, ViewGroup container) {
        fragment.id = id;
        fragments.add(fragment);
        // Only onCreateView runs; AndroidX also calls lifecycle callbacks such as onCreate and
        // onViewCreated.
        View view = fragment.onCreateView(inflater, container, null);
        if (view == null) {
            throw new IllegalStateException("Fragment " + fragment + " did not create a view.");
        }
        if (view.getId() == View.NO_ID) {
            view.setId(id);
        }
        fragment.view = view;
    }
}
