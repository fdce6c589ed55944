package ads;

/**
 * Content listener of an ad loader builder.
 */
public interface ContentListener {
}
