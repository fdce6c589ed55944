/*
 * Holds seven style slots and a Paint, filled by one of two unrelated constructors. One resolves
 * Material calendar item styles from the theme. The other stores seven creator and storage objects
 * in the same slots. The fields are typed Object, so callers must cast to whatever the chosen
 * constructor stored. A static helper reports a no_ads_fallback event, and createAdService builds
 * an AdService through AdServiceLoader.
 */
package ads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import res.Styleables;
import resources.AttributeResolver;
import resources.ResourceColors;
import storage.AdsStorage;

public final class CalendarStyle
{
	public final Object dayStyle;
	public final Object yearStyle;
	public final Object rangeStyle;
	public final Object selectedDayStyle;
	public final Object todayStyle;
	public final Object headerStyle;
	public final Object navigationStyle;
	/**
	 * Only the Context constructor sets this; the creator constructor leaves it null.
	 */
	public Object paint;

	/**
	 * Reports a no_ads_fallback event naming the flow, tagged with the version name from the
	 * shared GlobalState instance.
	 */
	public static void reportNoAdsFallback(final Context context, final String flow) {
		final Bundle bundle = new Bundle();
		bundle.putString("action", "no_ads_fallback");
		bundle.putString("flow", flow);
		final GlobalState registry = GlobalState.INSTANCE;
		// The version name is read from GlobalState's timeout object at call time, not when the
		// event was built.
		registry.sessionClock.report(context, registry.timeout.versionName, bundle);
	}
	
	public CalendarStyle(final Context context) {
		// Reads the materialCalendar styleable from the style that the theme's
		// materialCalendarStyle attribute resolves to.
		final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttributeResolver.resolveOrThrow(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()), Styleables.materialCalendar);
		// An unset attribute yields resource id 0 from getResourceId, and that 0 is still passed
		// to CalendarItemStyle.create.
		this.dayStyle = com.google.android.material.datepicker.CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(3, 0));
		this.rangeStyle = com.google.android.material.datepicker.CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(1, 0));
		this.selectedDayStyle = com.google.android.material.datepicker.CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(2, 0));
		this.todayStyle = com.google.android.material.datepicker.CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(4, 0));
		// The default color of the color list at index 6 becomes the Paint color below.
		final ColorStateList a = ResourceColors.getColorStateList(context, obtainStyledAttributes, 6);
		this.headerStyle = com.google.android.material.datepicker.CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(8, 0));
		this.yearStyle = com.google.android.material.datepicker.CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(7, 0));
		this.navigationStyle = com.google.android.material.datepicker.CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(9, 0));
		final Paint paint = new Paint();
		this.paint = paint;
		paint.setColor(a.getDefaultColor());
		// Recycled last, after every index has been read, because a TypedArray cannot be read once
		// it is recycled.
		obtainStyledAttributes.recycle();
	}

	/**
	 * Slots are filled by position, not meaning: for example, the ad loader creator goes into
	 * selectedDayStyle and the native view creator into rangeStyle.
	 */
	public CalendarStyle(final RemoteAdManagerCreator adManagerCreator, final AdLoaderCreator adLoaderCreator, final MobileAdsSettingManagerCreator settingManagerCreator, final NativeAdCreator nativeAdCreator, final AdsStorage adsStorage, final OverlayCreator overlayCreator, final NativeViewCreator nativeViewCreator) {
		this.dayStyle = adManagerCreator;
		this.selectedDayStyle = adLoaderCreator;
		this.todayStyle = settingManagerCreator;
		this.headerStyle = nativeAdCreator;
		this.yearStyle = adsStorage;
		this.navigationStyle = overlayCreator;
		this.rangeStyle = nativeViewCreator;
	}

	public final AdService createAdService(final Context context, final AdRequestParcel request) {
		// build's result is cast to AdService, so a build that yields any other type fails with
		// ClassCastException.
		return (AdService) new AdServiceLoader(context, request).build(context, false);
	}
	
}
