/*
 * Runs binder stubs and proxies inside one process. send plays a remote caller: it writes the
 * interface token and the arguments into a Parcel, calls transact on a stub, and reports whether
 * the transaction code was handled. Callbacks record what reaches them in events, so each test can
 * assert both the content and the order. Remote plays the far side of a proxy: it checks the
 * token, logs the transaction code, lets a per-test reader parse the arguments in the order the
 * proxy wrote them, and replies with no exception plus a fixed binder.
 */
package ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import dynamic.ObjectHolder;
import dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import static org.junit.Assert.*;

/** Binder stubs dispatch by transaction code; proxies write what the remote side reads. */
@RunWith(RobolectricTestRunner.class)
public class BinderDispatchTest {
    /**
     * Interface tokens used with send. The receiving stub reads the token before any argument.
     */
    private static final String FULL_SCREEN = "com.google.android.gms.ads.internal.client.IFullScreenContentCallback";
    private static final String APP_OPEN = "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback";
    /**
     * Shared by every listener in one test. Tests assert the insertion order: click first, then
     * the loaded ad, then the load error.
     */
    private final List<Object> events = new ArrayList<>();

    /** Sends one call as a remote caller would: token, then each binder or parcelable argument. */
    private static boolean send(IBinder binder, String descriptor, int code, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token must come first and the arguments in call order, because the receiver reads
        // them in exactly that sequence.
        data.writeInterfaceToken(descriptor);
        for (Object arg : args) {
            // Binder arguments travel as strong binders. Any other argument must be Parcelable, or
            // the cast fails.
            if (arg instanceof IBinder) {
                data.writeStrongBinder((IBinder) arg);
            } else {
                ParcelWriter.writeParcelable(data, (Parcelable) arg);
            }
        }
        // An unhandled code returns false. Only a handled call has a reply, and readException
        // rethrows any exception the stub wrote into it.
        boolean handled = binder.transact(code, data, reply, 0);
        if (handled) {
            reply.readException();
        }
        // Both parcels are recycled only after the reply has been read.
        data.recycle();
        reply.recycle();
        return handled;
    }

    /** The remote end of a proxy: reads each call's arguments and answers with one binder. */
    private static final class Remote extends Binder {
        final String descriptor;
        final IBinder answer;
        final BiConsumer<Parcel, List<Object>> reader;
        /**
         * Holds the transaction code first, then whatever the reader appends, so an expected list
         * such as (2, "ctx", ...) starts with the code the proxy chose.
         */
        final List<Object> got = new ArrayList<>();

        Remote(String descriptor, IBinder answer, BiConsumer<Parcel, List<Object>> reader) {
            this.descriptor = descriptor;
            this.answer = answer;
            this.reader = reader;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the proxy wrote a different token, which fails the test
            // at the point of the mismatch.
            data.enforceInterface(descriptor);
            got.add(code);
            reader.accept(data, got);
            // The reply is written as no-exception followed by the answer binder, the order in
            // which the proxy reads it back. A null answer lets a test check a null result.
            reply.writeNoException();
            reply.writeStrongBinder(answer);
            return true;
        }
    }

    private static Object unwrap(Parcel p) {
        // Reads the binder the proxy wrote and unwraps it through ObjectWrapper, so an
        // ObjectHolder sent as "ctx" is read back as the string "ctx".
        return ObjectHolder.unwrap(ObjectWrapper.Stub.asInterface(p.readStrongBinder()));
    }

    @Test
    public void fullScreenCallbackDispatch() throws RemoteException {
        FullScreenContentCallbackWrapper wrapper = new FullScreenContentCallbackWrapper(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                events.add(adError.getCode());
            }
        });
        // Code 1 carries an AdErrorParcel. Its error code 9 reaches
        // onAdFailedToShowFullScreenContent and is recorded.
        assertTrue(send(wrapper, FULL_SCREEN, 1, new AdErrorParcel(9, "d", "m", null, null)));
        assertEquals(Arrays.asList(9), events);
        // Code 5 is handled even though this callback overrides nothing for it. Code 6 is not
        // handled, so transact returns false.
        assertTrue("code 5 is accepted", send(wrapper, FULL_SCREEN, 5));
        assertFalse("unknown code", send(wrapper, FULL_SCREEN, 6));
        // With no callback the transaction is still handled, and events keeps only the earlier 9.
        assertTrue("no callback drops the event",
                send(new FullScreenContentCallbackWrapper(null), FULL_SCREEN, 1, new AdErrorParcel(1, null, null, null, null)));
        assertEquals(1, events.size());
    }

    @Test
    public void clickAndAppOpenStubs() throws RemoteException {
        AdClickListenerStub click = new AdClickListenerStub(() -> events.add("click"));
        // The click stub handles code 1 and rejects code 2.
        assertTrue(send(click, "com.google.android.gms.ads.internal.client.IAdClickListener", 1));
        assertFalse(send(click, "com.google.android.gms.ads.internal.client.IAdClickListener", 2));
        AppOpenAdLoadCallbackImpl appOpen = new AppOpenAdLoadCallbackImpl(new AppOpenAdLoadCallbackImpl.Listener() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAdWrapper ad) {
                events.add(ad.ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                events.add(error);
            }
        });
        // One binder serves both as the loaded ad and as the response binder of the error, so each
        // can be traced back with assertSame.
        Binder ad = new Binder();
        // Code 1 delivers the ad binder. The listener receives an AppOpenAdWrapper whose ad is a
        // proxy over that binder.
        assertTrue(send(appOpen, APP_OPEN, 1, ad));
        assertTrue(send(appOpen, APP_OPEN, 3, new AdErrorParcel(3, null, null, null, ad)));
        // Code 4 is not handled.
        assertFalse(send(appOpen, APP_OPEN, 4));
        assertEquals(3, events.size());
        assertEquals("click", events.get(0));
        assertSame(ad, ((AppOpenAdProxy) events.get(1)).asBinder());
        // Code 3 is a failed load: the listener gets the error, with its response info.
        assertEquals(3, ((LoadAdError) events.get(2)).getCode());
        assertSame(ad, ((LoadAdError) events.get(2)).getResponseInfo().getResponseInfoInterface().asBinder());
    }

    @Test
    public void nativeAdViewDelegateProxyReachesStub() throws RemoteException {
        // One object serves as both stub and implementation. Every method is empty and lookupView
        // returns null.
        NativeAdViewLock stub = new NativeAdViewLock() {
            public void setAsset(String name, ObjectWrapper wrapper) { }
            public ObjectWrapper lookupView(String viewId) { return null; }
            public void recordImpression(ObjectWrapper wrapper) { }
            public void setMeasurement(ObjectWrapper wrapper, int flags) { }
            public void attachView(ObjectWrapper wrapper) { }
            public void reportClick(ObjectWrapper wrapper) { }
            public void recordTouch() { }
            public void destroy(ObjectWrapper wrapper) { }
        };
        // asInterface returns the local object itself, and returns null for a null binder.
        assertSame(stub, NativeAdViewDelegateStub.asInterface(stub));
        assertNull(NativeAdViewDelegateStub.asInterface(null));
        // Each proxy call goes through transact into the stub's dispatch. The test only requires
        // every call to complete, and lookupView's null comes back as null.
        NativeAdViewDelegate proxy = new NativeAdViewDelegateProxy(stub);
        ObjectHolder<String> view = new ObjectHolder<>("view");
        proxy.setAsset("headline", view);
        assertNull(proxy.lookupView("1"));
        proxy.recordImpression(view);
        proxy.setMeasurement(view, 3);
        proxy.attachView(view);
        proxy.reportClick(view);
        proxy.recordTouch();
        proxy.destroy(view);
        // Code 10 is outside the codes the delegate stub handles.
        assertFalse(send(stub, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 10));
    }

    @Test
    public void proxiesWriteWhatTheRemoteReads() {
        Binder answer = new Binder();
        // Reads in the order the proxy writes: context wrapper, AdSizeParcel, ad unit string,
        // AdRequestParcel, then two ints.
        Remote manager = new Remote("com.google.android.gms.ads.internal.client.IAdManagerCreator", answer, (p, got) -> {
            got.add(unwrap(p));
            got.add(ParcelWriter.readParcelable(p, AdSizeParcel.CREATOR) != null);
            got.add(p.readString());
            got.add(ParcelWriter.readParcelable(p, AdRequestParcel.CREATOR) != null);
            got.add(p.readInt());
            got.add(p.readInt());
        });
        assertSame(answer, new AdManagerCreatorProxy(manager)
                .newAdManager(new ObjectHolder<>("ctx"), new AdSizeParcel(), "unit", new AdRequestParcel(), 2));
        // The code is 2. The first int, 212910000, is written by the proxy itself, and the last
        // int is the caller's 2.
        assertEquals(Arrays.asList(2, "ctx", true, "unit", true, 212910000, 2), manager.got);

        // Shared by two Remotes. It reads the context, the request and one int the proxy adds.
        BiConsumer<Parcel, List<Object>> offlineReader = (p, got) -> {
            got.add(unwrap(p));
            got.add(ParcelWriter.readParcelable(p, AdRequestParcel.CREATOR) != null);
            got.add(p.readInt());
        };
        Remote offline = new Remote("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", answer, offlineReader);
        AdLoader loader = new OfflineUtilsCreatorProxy(offline).newOfflineUtils(new ObjectHolder<>("ctx"), new AdRequestParcel());
        // The answer binder comes back wrapped in an AdLoaderProxy, not returned as a bare binder.
        assertSame(answer, ((AdLoaderProxy) loader).asBinder());
        // Code 1, with no int from the caller. The trailing 212910000 again comes from the proxy.
        assertEquals(Arrays.asList(1, "ctx", true, 212910000), offline.got);
        Remote none = new Remote("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", null, offlineReader);
        // A null answer binder yields a null AdLoader, and a null request still goes through
        // writing and reading.
        assertNull(new OfflineUtilsCreatorProxy(none).newOfflineUtils(new ObjectHolder<>("ctx"), null));

        Remote overlay = new Remote("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", answer,
                (p, got) -> got.add(unwrap(p)));
        // Code 1 with a single wrapped argument. The reply binder is returned as is.
        assertSame(answer, new AdOverlayCreatorProxy(overlay).getWrappedBinder(new ObjectHolder<>("activity")));
        assertEquals(Arrays.asList(1, "activity"), overlay.got);

        Remote callback = new Remote("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", null,
                (p, got) -> got.add(ParcelWriter.readParcelable(p, AdErrorParcel.CREATOR).errorCode));
        // Code 3. The error parcel's code 4 is read back on the remote side, and no answer binder
        // is needed.
        new NativeCallbackProxy(callback).onResponseInfo(new AdErrorParcel(4, "d", "m", null, null));
        assertEquals(Arrays.asList(3, 4), callback.got);

        MobileAdsSettingManagerCreator creator = new MobileAdsSettingManagerCreator();
        // A null binder gives null. Otherwise the binder is wrapped in a MobileAdsSettingManager
        // whose asBinder returns that same binder.
        assertNull(creator.asInterface(null));
        assertSame(answer, ((MobileAdsSettingManager) creator.asInterface(answer)).asBinder());
    }
}
