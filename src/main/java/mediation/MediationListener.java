package mediation;

/**
 * A mediation adapter whose load a MediationCallback follows.
 */
public interface MediationListener {
}
