/*
 * The single instance is created eagerly when the class loads.
 */
package storage;

/**
 * The shared ad storage that ad loaders hold (InterstitialAdLoader.adConfig); it keeps nothing.
 */
public final class AdsStorage {
    public static final AdsStorage INSTANCE = new AdsStorage();
}
