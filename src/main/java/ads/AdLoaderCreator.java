package ads;

/**
 * Creator of remote ad loader builders; the registry (CalendarStyle) holds it.
 */
public final class AdLoaderCreator {
}
