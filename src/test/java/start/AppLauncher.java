package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (not a test): opens LouncherScreen as Android's launcher
 * would, or the activity that -Dscreen names, follows each activity that a screen starts, and
 * prints each screen's class and the texts it shows. A screen that starts nothing is closed with
 * back, and the one below it comes to the front again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private static final String PACKAGE = "com.galvalor.digitalcompass.gps.compass360.free.app.activities.";

    @Test
    public void start() throws Exception {
        Class<?> first = Class.forName(PACKAGE + System.getProperty("screen", "LouncherScreen"));
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        open(stack, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), first));
        for (int step = 0; step < 12 && !stack.isEmpty(); step++) {
            ShadowLooper.idleMainLooper(13, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<? extends Activity> top = stack.peek();
            if (next != null && next.getComponent() != null) {
                if (!top.get().isFinishing()) top.pause().stop();
                open(stack, next);
            } else if (top.get().isFinishing()) {
                stack.pop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume().postResume();
            } else if (step < 11) {
                System.out.println("-- back on " + top.get().getClass().getSimpleName());
                top.get().onBackPressed();
                if (!top.get().isFinishing()) break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void open(Deque<ActivityController<? extends Activity>> stack, Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        System.out.println("== " + type.getName());
        print(controller.get().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("   " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
