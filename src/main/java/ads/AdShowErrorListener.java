package ads;

/**
 * Show-error listener of an ad loader builder.
 */
public interface AdShowErrorListener {
}
