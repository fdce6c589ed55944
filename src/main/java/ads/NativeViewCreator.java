package ads;

/**
 * Creator of remote native ad view holder delegates; the registry (CalendarStyle) holds it.
 */
public final class NativeViewCreator {
}
