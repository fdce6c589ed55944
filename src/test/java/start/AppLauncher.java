/*
 * Walks the app screen by screen as a JUnit test, with a Deque of ActivityControllers serving as
 * the task's back stack. open builds a screen, pushes it and prints its texts. Each pass of the
 * loop in start then opens the next started Intent, drops a finished screen and resumes the one
 * below, or presses back. The walk ends after 12 steps, when the stack empties, or when back
 * leaves the top screen running.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import weather.WeatherServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (not a test): opens LouncherScreen as Android's launcher
 * would, or the activity that -Dscreen names, follows each activity that a screen starts, and
 * prints each screen's class and the texts it shows. A screen that starts nothing is closed with
 * back, and the one below it comes to the front again. The device it runs on has location
 * permission and a GPS fix; for the weather screen the weather server stand-in starts on this
 * machine and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * PACKAGE joined with a screen name must name an activity class in that package, or
     * Class.forName throws.
     */
    private static final String PACKAGE = "com.galvalor.digitalcompass.gps.compass360.free.app.activities.";

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "LouncherScreen");
        Application app = RuntimeEnvironment.getApplication();
        // The device has location permission and a GPS fix, as a phone in use would.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Only the weather screen gets the local server, and its port is chosen freely and passed
        // on through the two properties.
        if (screen.equals("WeatherActivity")) {
            HttpServer server = WeatherServer.start(0, "launcher-key");
            System.setProperty("weather.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            System.setProperty("weather.api_key", "launcher-key");
        }
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        open(stack, new Intent(app, Class.forName(PACKAGE + screen)));
        // The 12-step cap ends a walk whose screens keep starting one another.
        for (int step = 0; step < 12 && !stack.isEmpty(); step++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // If nothing has started yet, this runs the main-thread work due within the next
                // 13 seconds, such as a delayed start, and then checks again.
                ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
                next = shadowOf(app).getNextStartedActivity();
            }
            ActivityController<? extends Activity> top = stack.peek();
            // An Intent without a component cannot be opened by class name here, so it counts as
            // no start.
            if (next != null && next.getComponent() != null) {
                // A screen that finished itself is gone once the next one shows, as on a device.
                while (!stack.isEmpty() && stack.peek().get().isFinishing()) stack.pop().pause().stop().destroy();
                // The covered screen is paused and stopped but kept on the stack, so it can come
                // back later.
                if (!stack.isEmpty()) stack.peek().pause().stop();
                open(stack, next);
            } else if (top.get().isFinishing()) {
                stack.pop().destroy();
                // The uncovered screen goes through restart and resume, as after back on a device.
                if (!stack.isEmpty()) stack.peek().restart().resume();
            } else if (step < 11) {
                System.out.println("-- back on " + top.get().getClass().getSimpleName());
                top.get().onBackPressed();
                // A screen that stays open after back ends the walk, since pressing back again
                // would change nothing.
                if (!top.get().isFinishing()) break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void open(Deque<ActivityController<? extends Activity>> stack, Intent intent) throws Exception {
        // The unchecked cast holds only if the Intent's component names an Activity subclass.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        // Lets answers from other threads (the weather API, geocoding) reach the screen first.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== " + type.getName());
        print(controller.get().getWindow().getDecorView());
    }

    /**
     * print walks the views depth first and skips an invisible view together with all its
     * children, and it also skips empty texts.
     */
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
