/*
 * Stand-in for the remote ad service (not rebuilt): it fills every request with an ad made from
 * the request itself (ad unit id, options), and reports full-screen events back through the
 * client's callback binder. Full-screen ads are shown by the plain AdActivity.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.AdActivity;

import java.util.HashMap;
import java.util.Map;

import ads.InterOptions;

public final class StandInAdService {
    /** Codes of the client's full-screen callback: 2 showed, 3 dismissed, 4 impression. */
    public static final int SHOWED = 2;
    public static final int DISMISSED = 3;
    public static final int IMPRESSION = 4;

    private static final String FULL_SCREEN_CALLBACK =
            "com.google.android.gms.ads.internal.client.IFullScreenContentCallback";

    private static final Map<Integer, FullScreenAd> showing = new HashMap<>();
    private static int nextId;

    private StandInAdService() {
    }

    /** A full-screen ad that the AdActivity shows and reports on. */
    public interface FullScreenAd {
        String getText();

        /** The client's full-screen callback binder, or null when the app set none. */
        IBinder getCallback();
    }

    /** The assets of a native ad made from its request. */
    public static Bundle nativeAssets(Context context, String adUnitId, InterOptions options, Bundle request) {
        Bundle assets = new Bundle();
        assets.putString("headline", "Ad " + adUnitId);
        assets.putString("body", "Native ad for " + context.getPackageName()
                + (options == null ? "" : ", media aspect ratio " + options.mediaAspectRatio
                + ", AdChoices corner " + options.adChoicesPlacement)
                + (request.getStringArrayList("test_device_ids") == null
                || request.getStringArrayList("test_device_ids").isEmpty() ? "" : " (test ad)"));
        assets.putString("call_to_action", "Open");
        assets.putString("advertiser", context.getPackageName());
        assets.putInt("icon_color", 0xFF000000 | adUnitId.hashCode());
        return assets;
    }

    /** Starts the AdActivity for the ad, from the activity when there is one, else from context. */
    public static void show(Activity activity, Context context, FullScreenAd ad) {
        int id;
        synchronized (showing) {
            id = ++nextId;
            showing.put(id, ad);
        }
        Context from = activity != null ? activity : context;
        Intent intent = new Intent(from, AdActivity.class).putExtra(AdActivity.EXTRA_AD_ID, id);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public static FullScreenAd find(int id) {
        synchronized (showing) {
            return showing.get(id);
        }
    }

    public static void remove(int id) {
        synchronized (showing) {
            showing.remove(id);
        }
    }

    /** Sends one full-screen event to the client's callback binder, as the service would. */
    public static void report(IBinder callback, int code) {
        if (callback != null) {
            transact(callback, FULL_SCREEN_CALLBACK, code, null);
        }
    }

    /** One call to a client binder: the interface token, then the binder argument when there is one. */
    static void transact(IBinder target, String descriptor, int code, IBinder argument) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            if (argument != null) {
                data.writeStrongBinder(argument);
            }
            target.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            android.util.Log.w("StandInAdService", descriptor + " call " + code + " failed", e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
