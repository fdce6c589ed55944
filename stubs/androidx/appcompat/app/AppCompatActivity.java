/*
 * Stand-in for AndroidX appcompat's AppCompatActivity: a plain android.app.Activity that creates
 * the fragments named by <fragment> tags in its layouts (found through getSupportFragmentManager)
 * and runs activity-result launchers over startActivityForResult.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int FIRST_REQUEST_CODE = 0x100;

    private final FragmentManager supportFragmentManager = new FragmentManager();
    private final SparseArray<Registration<?, ?>> registrations = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            final ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Request codes count up from 0x100, are not saved, and registering is never refused,
        // unlike AndroidX, which draws random codes, keeps them across recreation and throws once
        // the activity is started.
        final int requestCode = FIRST_REQUEST_CODE + registrations.size();
        registrations.put(requestCode, new Registration<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(AppCompatActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?, ?> registration = registrations.get(requestCode);
        if (registration != null) {
            registration.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Creates the fragment that a layout's <fragment> tag names and returns its view. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Only android:name picks the class here; AndroidX also accepts the class attribute.
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String className = attrs.getAttributeValue(ANDROID_NS, "name");
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className, true, getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
        supportFragmentManager.attach(fragment, id, getLayoutInflater(), parent instanceof ViewGroup ? (ViewGroup) parent : null);
        return fragment.getView();
    }

    private static final class Registration<I, O> {
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Registration(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
