/*
 * Stand-in for the ads SDK's AdLoader: its Builder gets a native loader builder from the ad service
 * stand-in, and the built loader sends requests (mapped to a Bundle) to that service.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.NativeAdLoaderBuilder;
import com.google.android.gms.ads.internal.NativeAdLoaderService;

import java.util.ArrayList;

import ads.AdRequestParams;

public class AdLoader {
    public final Context context;
    public final NativeAdLoaderService loaderService;
    public final RequestMapper requestMapper = new RequestMapper();

    AdLoader(Context context, NativeAdLoaderService loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }

    /**
     * Unlike the real AdLoader.Builder, this one has no forNativeAd or withAdListener, and the
     * AdLoader it builds has no loadAd.
     */
    public static class Builder {
        public final NativeAdLoaderBuilder adLoaderBuilder;
        private final Context context;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adLoaderBuilder = new NativeAdLoaderBuilder(context.getApplicationContext(), adUnitId);
        }

        public AdLoader build() {
            return new AdLoader(context, adLoaderBuilder.build());
        }
    }

    /** Turns a request into the Bundle that crosses to the service. */
    public static final class RequestMapper {
        public Bundle toParcel(Context context, AdRequestParams request) {
            Bundle parcel = new Bundle();
            parcel.putStringArrayList("test_device_ids", new ArrayList<>(request.testDeviceIds));
            return parcel;
        }
    }
}
