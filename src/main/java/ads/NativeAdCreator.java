package ads;

/**
 * Creator of remote native ad view delegates; the registry (CalendarStyle) holds it.
 */
public final class NativeAdCreator {
}
