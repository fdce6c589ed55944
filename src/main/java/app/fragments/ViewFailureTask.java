/*
 * Packs one of three UI callbacks into a Runnable, chosen by kind, with two untyped payload fields
 * that are cast inside run. The constructor only stores its arguments. The casts and null checks
 * happen when run executes, so a wrong payload type surfaces there as a ClassCastException. Kind 0
 * ends by throwing, kind 1 writes to a MainActivity view, and every other kind cleans up a
 * WeatherActivity.
 */
package app.fragments;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;

import ads.AppUtils;

import app.model.AddressResult;

/* Rethrows a strict-mode violation (kind 0), shows an address (kind 1) or handles a weather request failure. */
public final class ViewFailureTask implements java.lang.Runnable {
    /**
     * 0 and 1 select their own cases; any other value takes the weather-failure path.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewFailureTask(
            Object first,
            Object second,
            int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String name = (String) this.first;
                FragmentStrictViolation fragmentStrictViolation = (FragmentStrictViolation) this.second;
                AppUtils.throwIfNullParameter(fragmentStrictViolation,"$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, fragmentStrictViolation);
                // Throwing from run crashes whichever thread runs this task, after the error is
                // logged with its stack trace.
                throw fragmentStrictViolation;
            case 1:
                MainActivity mainActivity = (MainActivity) this.first;
                AddressResult addressResult = (AddressResult) this.second;
                int idleState = MainActivity.STATE_IDLE;
                AppUtils.throwIfNullParameter(mainActivity,"this$0");
                AppUtils.throwIfNullParameter(addressResult,"$strAdd");
                TextView textView =mainActivity.fullAddressView;
                // If the view is null, the address is dropped silently.
                if (textView!=null) {
                    textView.setText((CharSequence) addressResult.address);
                    return;
                }else
                    return;
            default:
                WeatherActivity weatherActivity = (WeatherActivity) this.first;
                Throwable throwable = (Throwable) this.second;
                AppUtils.throwIfNullParameter(weatherActivity,"this$0");
                AppUtils.throwIfNullParameter(throwable,"$t");
                ProgressBar progressBar = (ProgressBar) weatherActivity.getCachedView(R.id.progressBar_id);
                if (progressBar != null && progressBar.isShown()) {
                    ProgressBar progressBar2 = (ProgressBar) weatherActivity.getCachedView(R.id.progressBar_id);
                    if (progressBar2 != null) {
                       // 4 is View.INVISIBLE, so the bar is hidden but keeps its layout space.
                       progressBar2.setVisibility(4);
                    }
                }
                // Logged at debug level with the message only, not the stack trace.
                Log.d("ApionFailure ", AppUtils.concatToString("run: ", throwable.getMessage()));
                return;
        }
    }
}
