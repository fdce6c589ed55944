package mediation;

import adsdk.AdError;

/**
 * Told by a mediation adapter how its load ended.
 */
public interface MediationCallback<AdT, CallbackT> {
    void onFailure(AdError adError);
}
