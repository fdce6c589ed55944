package ads;

/**
 * Creator of remote ad overlays; the registry (CalendarStyle) holds it.
 */
public final class OverlayCreator {
}
