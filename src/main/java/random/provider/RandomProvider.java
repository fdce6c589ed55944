/*
 * Backs Kotlin's platform random with ThreadLocalRandom. The generator is fetched on every getImpl
 * call, so each calling thread gets its own.
 */
package random.provider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import ads.AppUtils;

public final class RandomProvider extends kotlin.random.AbstractPlatformRandom {
  @Override
  public final Random getImpl() {
    ThreadLocalRandom random = ThreadLocalRandom.current();
    AppUtils.requireNonNullNamed(random, "current()");
    return random;
  }
}
