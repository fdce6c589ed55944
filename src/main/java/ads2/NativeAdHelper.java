/*
 * Loads native ads and binds them into a NativeAdView. loadNativeAd configures an AdLoader with
 * native options, a NativeAdArgs load listener and a logging InterstitialAdListener, then sends
 * one request. inflateAdView wraps an inflated layout in a NativeAdView. bindNativeAd wires that
 * view's children to the ad's media, headline, body, call to action, icon and advertiser, then
 * registers the ad. NativeAdArgs and NativeAdImpressionLogger call inflateAdView and then
 * bindNativeAd, in that order.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;
import com.google.android.gms.ads.nativead.MediaView;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import com.google.android.gms.ads.AdLoader;

import ads.AdLoadCallbackAdapter;
import ads.AdRequestBuilder;
import ads.AdRequestParams;
import ads.AppUtils;
import ads.InterOptions;
import ads.NativeAdImage;
import ads.NativeAdLoadedListenerAdapter;

import billing.BillingKt;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import logging.Logger;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import runtime.AdLogger;


public final class NativeAdHelper {

    /**
     * Does nothing when isAdFree is true or when the priority is neither ADMOB nor
     * ADMOB_FACEBOOK. num and callback are only passed on to NativeAdArgs.
     */
    public static void loadNativeAd(Context context, Integer num, ADUnitType aDUnitType, Function1 callback) {
        AppUtils.throwIfNullParameter(context, "<this>");
        AppUtils.throwIfNullParameter(aDUnitType, "ADUnit");
        // Returning early here means callback is never invoked, so a caller cannot use it to learn
        // that nothing was loaded.
        if (BillingKt.isAdFree(context)) {
            return;
        }
        AdsPriority priority = aDUnitType.getPriority();
        // ADMOB falls through to ADMOB_FACEBOOK, so both share one loading path. Every other
        // priority reaches default and ends without a request.
        switch (priority) {
            case ADMOB:
            case ADMOB_FACEBOOK: {
                // getAdUnitIDAM yields a string resource id, which is resolved here to the unit id
                // the loader needs.
                String adUnitIDAM = context.getString(aDUnitType.getAdUnitIDAM());
                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitIDAM);

                int i_2 = aDUnitType.getMediaAspectRatio();
                int j = aDUnitType.getAdChoicesPlacement();

                try {
                    // The unit's media aspect ratio and AdChoices placement go into the options. A
                    // RemoteException while setting them is logged, and loading continues without
                    // them.
                    InterOptions interOptions = new InterOptions(4, false, -1, false, j, null, false, i_2);
                    builder.adLoaderBuilder.setNativeAdOptions(interOptions);
                } catch (RemoteException e_2) {
                    AdLogger.logWarning("Failed to specify native ad options", e_2);
                }

                // The container is null, so NativeAdArgs only forwards the ad to callback and
                // never inflates or shows a view on this path.
                NativeAdArgs nativeAdArgs = new NativeAdArgs(num, callback, context, null);
                try {
                    builder.adLoaderBuilder.addNativeAdLoadedListener(new NativeAdLoadedListenerAdapter(nativeAdArgs));
                } catch (RemoteException e2) {
                    AdLogger.logWarning("Failed to add google native ad listener", e2);
                }

                // With no failure callback and no layout, this listener only logs a failed load.
                InterstitialAdListener interstitialAdListener3 = new InterstitialAdListener(aDUnitType, null, null);
                try {
                    builder.adLoaderBuilder.setAdListener(new AdLoadCallbackAdapter(interstitialAdListener3));
                } catch (RemoteException e3) {
                    AdLogger.logWarning("Failed to set AdListener.", e3);
                }

                // A RemoteException in any configuration step above is logged and that step
                // skipped, so building and requesting still go ahead.
                AdLoader adLoader = builder.build();
                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                // Registers one device id as a test device for this request.
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestParams requestParams = new AdRequestParams(requestBuilder);
                try {
                    // The request is mapped to a parcel for the loader's service. A
                    // RemoteException here is logged as an error, and no ad arrives for this call.
                    adLoader.loaderService.loadAd(adLoader.requestMapper.toParcel(adLoader.context, requestParams));
                } catch (RemoteException e4) {
                    AdLogger.logError("Failed to load ad.", e4);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Looks up the children by the ad_media, ad_headline, ad_body, ad_call_to_action and ad_icon
     * ids and registers them. Each asset is then written only into a view that exists and has the
     * matching type, and visibility is adjusted per asset. setNativeAd is called only after every
     * view has been filled.
     */
    public static final void bindNativeAd(NativeAd nativeAd, NativeAdView adview) {
        AppUtils.throwIfNullParameter(adview, "adView");
        MediaView mediaView = adview.findViewById(R.id.ad_media);
        // CENTER_CROP fills the media area and crops the overflow instead of leaving empty bands.
        if (mediaView != null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        ViewGroup viewGroup = adview.findViewById(R.id.ad_media);
        if (viewGroup != null) {
            // Image children added to the media view later are caught by this listener. It gives
            // each added ImageView adjustViewBounds and CENTER_CROP, and sends the parent and
            // child classes to every planted Logger tree.
            ViewGroup.OnHierarchyChangeListener hirearchychangelisterner = new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public final void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ImageView imageView = (ImageView) child;
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    String parentStr = "parent " + (parent == null ? null : parent.getClass()) + " child " + (child != null ? child.getClass() : null);

                    Object[] emptyArgs = new Object[0];
                    Logger.Tree[] trees = Logger.trees;
                    for (Logger.Tree tree : trees) {
                        tree.log(parentStr, emptyArgs);
                    }
                }

                @Override
                public final void onChildViewRemoved(View arg1, View arg2) {

                }

            };
            viewGroup.setOnHierarchyChangeListener(hirearchychangelisterner);

        }


        adview.setMediaView((MediaView) adview.findViewById(R.id.ad_media));
        adview.setHeadlineView((TextView) adview.findViewById(R.id.ad_headline));
        adview.setBodyView((TextView) adview.findViewById(R.id.ad_body));
        adview.setCallToActionView((AppCompatButton) adview.findViewById(R.id.ad_call_to_action));
        adview.setIconView((ImageView) adview.findViewById(R.id.ad_icon));


        TextView tvHeadlineText = null;
        // A null headline view fails the instanceof test and is skipped; the body and
        // call-to-action steps below follow the same pattern.
        if (adview.getHeadlineView() instanceof TextView) {
            View ViewHeadlineText = adview.getHeadlineView();
            if (ViewHeadlineText instanceof TextView) {
                tvHeadlineText = (TextView) ViewHeadlineText;
            }
        }
        TextView textView2 = tvHeadlineText;
        if (textView2 != null) {
            textView2.setText(nativeAd.getHeadline());
        }

        TextView tvBodyText = null;
        if (adview.getBodyView() instanceof TextView) {
            View viewBodyText = adview.getBodyView();
            if (viewBodyText instanceof TextView) {
                tvBodyText = (TextView) viewBodyText;
            }
        }
        TextView textView4 = tvBodyText;
        if (textView4 != null) {
            textView4.setText(nativeAd.getBody());
        }

        TextView tvCallToActionText = null;
        if (adview.getCallToActionView() instanceof TextView) {
            View viewCallToActionText = adview.getCallToActionView();
            if (viewCallToActionText instanceof TextView) {
                tvCallToActionText = (TextView) viewCallToActionText;
            }
        }
        TextView textView6 = tvCallToActionText;
        if (textView6 != null) {
            textView6.setText(nativeAd.getCallToAction());
        }

        // A missing icon hides the icon view. Otherwise the view is filled and set to VISIBLE,
        // which undoes an earlier GONE on the same view.
        if (nativeAd.getIcon() == null) {
            View iconView = adview.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            ImageView iconImageView = null;
            if (adview.getIconView() instanceof ImageView) {
                View viewIconImage = adview.getIconView();
                if (viewIconImage instanceof ImageView) {
                    iconImageView = (ImageView) viewIconImage;
                }
            }
            ImageView iconImageView1 = iconImageView;
            if (iconImageView1 != null) {

                NativeAd.Image icon = nativeAd.getIcon();
                AppUtils.requireNonNullPlain(icon);
                iconImageView1.setImageDrawable(((NativeAdImage) icon).drawable);
            }

            View iconViewVisibility = adview.getIconView();
            if (iconViewVisibility != null) {
                iconViewVisibility.setVisibility(View.VISIBLE);
            }
        }
        boolean isBlank;
        // The body view is hidden when the body is null, empty or only whitespace. For example, "
        // " gives GONE and "Sale" gives VISIBLE.
        View bodyViewVisibility = adview.getBodyView();
        if (bodyViewVisibility != null) {
            String b = nativeAd.getBody();
            if (b != null && !StringsKt.isBlank(b)) {
                isBlank = false;
            } else {
                isBlank = true;
            }
            bodyViewVisibility.setVisibility(isBlank ? View.GONE : View.VISIBLE);
        }


        TextView tvBodyText2 = null;
        if (adview.getBodyView() instanceof TextView) {
            View viewBody2 = adview.getBodyView();
            if (viewBody2 instanceof TextView) {
                tvBodyText2 = (TextView) viewBody2;
            }
        }
        TextView textView9 = tvBodyText2;
        if (textView9 != null) {
            textView9.setText(nativeAd.getBody());
        }


        // No advertiser view is registered in this method, so these branches act on whatever
        // advertiser view the NativeAdView already holds, if any.
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = adview.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.GONE);
            }
        } else {
            TextView tvAdverstiser = null;
            if (adview.getAdvertiserView() instanceof TextView) {
                View advertisergetview = adview.getAdvertiserView();
                if (advertisergetview instanceof TextView) {
                    tvAdverstiser = (TextView) advertisergetview;
                }
            }
            TextView adsText = tvAdverstiser;
            if (adsText != null) {
                adsText.setText(nativeAd.getAdvertiser());
            }

            View advertiserView2 = adview.getAdvertiserView();
            if (advertiserView2 != null) {
                advertiserView2.setVisibility(View.VISIBLE);
            }
        }


        adview.setNativeAd(nativeAd);
    }

    /**
     * Returns a NativeAdView wrapping the inflated layout. It returns null when layoutId is -1,
     * when the context is not an Activity, or when inflation yields no view; NativeAdArgs then
     * shows nothing.
     */
    public static final NativeAdView inflateAdView(Context context, final int layoutId) {
        NativeAdView defaultView;
        Activity activity;

        AppUtils.throwIfNullParameter(context, "<this>");

        if (layoutId != -1) {
            if (context instanceof Activity) {
                Activity contextActivity = (Activity) context;
                activity = contextActivity;
            } else {
                activity = null;
            }
            if (activity != null) {
                // The layout is inflated with no parent, so its root layout params are not
                // applied. The result becomes the NativeAdView's only child.
                LayoutInflater inflater = activity.getLayoutInflater();
                View inflateView = inflater != null ? inflater.inflate(layoutId, null) : null;
                if (inflateView != null) {
                    defaultView = new NativeAdView(context);
                    defaultView.addView(inflateView);
                    return defaultView;
                }
            }
        }
        defaultView = null;
        return defaultView;
    }

}
