package ads;

import storage.AdsStorage;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

/**
 * Process-wide singleton built once when the class initializes.
 */
public final class GlobalState {
    public static final GlobalState INSTANCE;

    public final SessionClock sessionClock;
    public final CalendarStyle registry;
    public final AdVersionInfo timeout;
    public final Random random;

    static {
        // Any failure here surfaces as ExceptionInInitializerError on first use, and the class
        // stays unusable afterwards.
        try {
            INSTANCE = new GlobalState();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public GlobalState() throws NoSuchAlgorithmException{
        SessionClock sessionClock = new SessionClock();
        CalendarStyle registry = new CalendarStyle(
                new RemoteAdManagerCreator(),
                new AdLoaderCreator(),
                new MobileAdsSettingManagerCreator(),
                new NativeAdCreator(),
                new AdsStorage(),
                new OverlayCreator(),
                new NativeViewCreator()
        );
        UUID uuid = UUID.randomUUID();
        byte[] leastSignificantBits = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
        byte[] mostSignificantBits = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
        new BigInteger(1, leastSignificantBits).toString();
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(leastSignificantBits);
                instance.update(mostSignificantBits);
                byte[] output = new byte[8];
                System.arraycopy(instance.digest(), 0, output, 0, 8);
                new BigInteger(1, output).toString();
            } catch (NoSuchAlgorithmException ignored) { }
        }

        AdVersionInfo timeout = new AdVersionInfo(0, 212910000);
        Random random = new Random();

        this.sessionClock = sessionClock;
        this.registry = registry;
        this.timeout = timeout;
        this.random = random;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
