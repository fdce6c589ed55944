/*
 * AdT and CallbackT are not used by onFailure, the only method.
 */
package mediation;

import com.google.android.gms.ads.AdError;

/**
 * Told by a mediation adapter how its load ended.
 */
public interface MediationCallback<AdT, CallbackT> {
    void onFailure(AdError adError);
}
