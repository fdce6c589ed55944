package ads;

/**
 * Signals listener of an ad loader builder.
 */
public interface SignalsListener {
}
