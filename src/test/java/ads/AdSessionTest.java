/*
 * Robolectric tests of the client-side ad wrappers running against StandInAdManager. record builds
 * a dynamic proxy that appends each call's method name and arguments to events, which most tests
 * compare with an expected sequence. The tests cover showing an interstitial through AdActivity
 * and the creator tasks and load failures without an ad service. They also check listener
 * forwarding, mediation failure reporting, request parameter views and a custom-template ad's
 * click over a raw Binder.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ContextThemeWrapper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.StandInAdManager;

import dynamic.ObjectHolder;
import dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The client-side ad session wrappers over the ad service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Shared by every recorder and callback in a test. JUnit makes a new instance for each test
     * method, so the list starts empty.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * The binder that the raw remote in templateAdClickedWithContentView answers with for code 9.
     * It is changed between that test's two calls.
     */
    private IBinder media;

    /** An interface whose calls are recorded (name, then arguments); each returns or throws answer. */
    private <T> T record(Class<T> type, Object answer) {
        // The proxy logs the method name first, then each argument.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            events.add(m.getName());
            // A no-argument method gives the handler null args, so an empty array stands in.
            for (Object arg : args == null ? new Object[0] : args) {
                // An AdErrorParcel is logged by its errorCode, so expected lists can hold plain
                // ints such as 3.
                events.add(arg instanceof AdErrorParcel ? ((AdErrorParcel) arg).errorCode : arg);
            }
            // A throwable answer models a failing remote, such as a RemoteException. A checked
            // exception that the method does not declare reaches the caller wrapped in
            // UndeclaredThrowableException.
            if (answer instanceof Throwable) {
                throw (Throwable) answer;
            }
            // A null answer suits void and object methods. A method returning a primitive would
            // throw NullPointerException.
            return answer;
        }));
    }

    @Test
    public void interstitialShowReachesStandInSession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdLoader<Object> ad = new InterstitialAdLoader<>(activity, "unit");
        // With no ad service present, the loader's proxy is a StandInAdManager.
        assertTrue(ad.adProxy instanceof StandInAdManager);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                events.add("showed");
            }

            @Override
            public void onAdImpression() {
                events.add("impression");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                events.add("dismissed");
            }
        });
        // show only records a started AdActivity, because Robolectric does not launch started
        // activities.
        ad.show(activity);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        // The test creates AdActivity from that intent, finishes it and tears it down itself. The
        // callback must hear showed, impression and dismissed in that order.
        ActivityController<AdActivity> screen = Robolectric.buildActivity(AdActivity.class, shown).setup();
        screen.get().finish();
        screen.pause().stop().destroy();
        assertEquals(Arrays.asList("showed", "impression", "dismissed"), events);
    }

    @Test
    public void calendarStyleReadsTheAppTheme() {
        // The ContextThemeWrapper applies the manifest's app theme, so CalendarStyle reads its
        // attributes from that theme.
        assertNotNull(new CalendarStyle(new ContextThemeWrapper(ctx, ctx.getApplicationInfo().theme)).paint);
    }

    @Test
    public void creatorTasksAndNoServiceFallback() throws RemoteException {
        CalendarStyle registry = GlobalState.INSTANCE.registry;
        // Both creator tasks give StandInAdManager, with either boolean passed to build.
        assertTrue(new BannerAdCreatorTask(registry, ctx, new AdSizeParcel(), "b", null).build(ctx, false) instanceof StandInAdManager);
        assertTrue(new AppOpenAdCreatorTask(registry, ctx, new AdSizeParcel(), "a", null).build(ctx, true) instanceof StandInAdManager);

        AdPlaceholder placeholder = (AdPlaceholder) new AdLoaderBuilder(registry, ctx, new AdSizeParcel(), "u", new MediationAdapterCreator())
                .createBannerPlaceholder();
        // ShadowLog captures the message logged under "Ads" when the placeholder is created.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(log -> log.msg.contains("no_ads_fallback") && log.msg.contains("interstitial")));
        AdLoadListener listener = record(AdLoadListener.class, null);
        placeholder.loadAd(null, null);
        placeholder.setRequestConfiguration(listener);
        AdCallbackAdapter builder = new AdCallbackAdapter();
        builder.setAdLoadListener(listener);
        // This builder has the recorder attached. The adapter on the next line has no listener, so
        // it reports nothing.
        builder.createInterceptor().loadAd(null);
        new AdCallbackAdapter().createInterceptor().loadAd(null);
        // Failures are posted, not delivered during the loadAd calls.
        assertTrue("failures wait for the main looper", events.isEmpty());
        // Robolectric's main looper runs posted work only when idled, which delivers the failures
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two failures arrive, and onLoadFailed carries no arguments, since nothing
        // follows either name.
        assertEquals(Arrays.asList("onLoadFailed", "onLoadFailed"), events);
    }

    @Test
    public void forwardingMediationAndRequestRules() {
        AdSessionHolder holder = new AdSessionHolder();
        AdInfo info = record(AdInfo.class, null);
        holder.session = record(AdSession.class, info);
        ForwardingAdListener forwarding = new ForwardingAdListener(holder);
        // With no delegate set, closing still refreshes the holder's info listener from the
        // session's getAdInfo.
        forwarding.onAdClosed();
        assertSame(info, holder.infoListener.getAdInfo());
        forwarding.delegate = new AdListener() {
            @Override
            public void onAdClosed() {
                events.add(holder.infoListener.getAdInfo());
            }
        };
        // Now getAdInfo throws. The expected null shows the cached info is cleared rather than
        // kept, and the delegate hears only after the refresh.
        holder.session = record(AdSession.class, new RemoteException());
        forwarding.onAdClosed();
        assertEquals("info is refreshed before the delegate hears", Arrays.asList("getAdInfo", "getAdInfo", null), events);

        events.clear();
        AdError error = new AdError(3, "d", "m", null);
        mediation.MediationListener adapter = new mediation.MediationListener() { };
        new MediationLoadFailureHandler(record(MediationAdapterHandler.class, null), adapter).onFailure(error);
        // The handler calls setAdError, then setErrorCodeAndMessage with code 3 and message "m",
        // then notifyFailure. The codes appear as ints because record converts AdErrorParcel.
        assertEquals(Arrays.asList("setAdError", 3, "setErrorCodeAndMessage", 3, "m", "notifyFailure", 3), events);
        events.clear();
        new MediationLoadFailureHandler(record(MediationAdapterHandler.class, new RemoteException()), adapter).onFailure(error);
        // When the first call throws, onFailure stops there without passing the exception to the
        // caller.
        assertEquals(Arrays.asList("setAdError", 3), events);

        AdRequestBuilder request = new AdRequestBuilder();
        AdRequestParams params = new AdRequestParams(request);
        request.testDevices.add("device");
        // testDeviceIds sees a device added to the builder after the params were made, so it
        // reflects the builder's set.
        assertTrue(params.testDeviceIds.contains("device"));
        // contentUrls rejects changes.
        assertThrows(UnsupportedOperationException.class, () -> params.contentUrls.add("url"));
    }

    @Test
    public void templateAdClickedWithContentView() {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws SecurityException unless the proxy wrote this
                // descriptor.
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                reply.writeNoException();
                // Code 9 answers with media. Any other code logs the code and the object argument,
                // then replies 1.
                if (code == 9) {
                    reply.writeStrongBinder(media);
                } else {
                    events.add(code);
                    // unwrap works because the object binder was made in this process.
                    events.add(ObjectHolder.unwrap(ObjectWrapper.Stub.asInterface(data.readStrongBinder())));
                    reply.writeInt(1);
                }
                return true;
            }
        };
        // Set before the first AdContextInitializer, whose construction alone makes the remote
        // calls.
        media = new ObjectHolder<>(ctx);
        new AdContextInitializer(new NativeCustomTemplateAdProxy(remote));
        // The click-like call arrives as code 10 with a new AdContentView.
        assertEquals(10, events.get(0));
        assertTrue(events.get(1) instanceof formats.AdContentView);
        media = null;
        new AdContextInitializer(new NativeCustomTemplateAdProxy(remote));
        // With media null, no second call arrives, so events keeps only the first two entries.
        assertEquals("no media context, no click", 2, events.size());
    }
}
