package ads;

/**
 * Base of the client-side listeners that an ad load reports to.
 */
public abstract class AdLoadCallback implements AdLoadListener {
}
