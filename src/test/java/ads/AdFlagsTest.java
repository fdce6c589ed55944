/*
 * Robolectric tests of ad flags against real SharedPreferences. forget runs before and after every
 * test and clears the registry's flags and the current flag source, so values loaded by one test
 * cannot reach the next. The first test shows that flags keep their defaults until initialize
 * loads the preferences. The second covers each stored type and the default used when a key is
 * absent.
 */
package ads;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** Ad flags read the "google_ads_flags" preferences once the flag registry is initialized. */
@RunWith(RobolectricTestRunner.class)
public class AdFlagsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The registry under test is a shared static object, which is why forget must reset it around
     * each test.
     */
    private final TaskFactory registry = ServiceLocator.INSTANCE.tertiaryProvider;

    @Before
    @After
    public void forget() {
        registry.flags = null;
        FlagSourceHolder.current.set(null);
    }

    @Test
    public void forceLocalLoadingFollowsPrefs() {
        // commit writes synchronously, unlike apply, so initialize below is sure to see the
        // values.
        ctx.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).edit()
                .putBoolean("gad:force_local_loading_enabled", true)
                .putBoolean("gads:adshield:enable_adshield_instrumentation", true).commit();
        // Before initialize, both flags still answer false although the preferences hold true.
        assertFalse(AdFlags.FORCE_LOCAL_LOADING.getValue());
        assertFalse(AdShieldFlags.enableInstrumentation.getValue());
        registry.initialize(ctx);
        assertTrue(AdFlags.FORCE_LOCAL_LOADING.getValue());
        assertTrue(AdShieldFlags.enableInstrumentation.getValue());
        // A key that was never stored keeps its false default after initialize.
        assertFalse(AdFlags.FORCE_DYNAMITE_LOADING.getValue());
        // No flag_configuration key was stored, so the configuration reads as an empty JSON
        // object.
        assertEquals("{}", registry.flagConfiguration);
    }

    @Test
    public void flagTypesReadThroughPrefs() {
        ctx.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).edit()
                .putInt("int", 5).putLong("long", 1L << 40).putFloat("float", 0.1f).putString("s", "x")
                .putString("flag_configuration", "{\"a\":1}").commit();
        registry.initialize(ctx);
        assertEquals("{\"a\":1}", registry.flagConfiguration);
        // An int stored under "int" comes back as a Long from a Long flag.
        assertEquals(Long.valueOf(5), new FlagValue<>("int", 0L, 2).getValue());
        // 1L << 40 is 1099511627776, beyond int range, so this checks that a stored long is kept
        // whole.
        assertEquals(Long.valueOf(1L << 40), new FlagValue<>("long", 0L, 2).getValue());
        // A missing key falls back to the flag's default, 9.
        assertEquals(Long.valueOf(9), new FlagValue<>("none", 9L, 2).getValue());
        // 0.1f widens to 0.10000000149011612. With a delta of 0, this passes only if the flag
        // returns the stored float, not the double 0.1.
        assertEquals(0.1f, new FlagValue<>("float", 0.0, 3).getValue(), 0.0);
        assertEquals("x", FlagValue.stringFlag("s", "d").getValue());
        // A missing string key gives the default "d".
        assertEquals("d", FlagValue.stringFlag("none", "d").getValue());
    }
}
