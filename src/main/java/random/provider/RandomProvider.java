package random.provider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import ads.AppUtils;

import randombase.RandomBase;

public final class RandomProvider extends RandomBase {
  @Override
  public final Random getRandom() {
    ThreadLocalRandom random = ThreadLocalRandom.current();
    AppUtils.requireNonNullNamed(random, "current()");
    return random;
  }
}
