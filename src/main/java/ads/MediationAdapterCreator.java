package ads;

/**
 * The mediation adapter creator that an interstitial session is built with; it keeps no state.
 */
public final class MediationAdapterCreator {
}
