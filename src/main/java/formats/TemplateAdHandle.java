package formats;

/**
 * The app's handle on one custom-template native ad.
 */
public interface TemplateAdHandle {
}
