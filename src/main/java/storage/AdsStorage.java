package storage;

/**
 * The shared request mapper that ad loaders hold (InterstitialAdLoader.adConfig).
 */
public final class AdsStorage {
    public static final AdsStorage INSTANCE = new AdsStorage();
}
