/*
 * Typed reads from a TaskFactory's flags store. Each method returns a boxed value, or the given
 * default when the key is missing.
 */
package ads;

public final class FlagValueReader
    implements FlagProvider {
    public final TaskFactory config;

    public FlagValueReader(TaskFactory taskFactory) {
        this.config = taskFactory;
    }

    @Override
    public final Long getLong(String key,
                              long defaultValue) {
        try {
            // If the stored value is an int, getLong throws ClassCastException, and the fallback
            // rereads it as an int and widens it. A default outside the int range is cut by the
            // (int) cast: 5000000000 becomes 705032704.
            return this.config.flags.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return Long.valueOf((long) this.config
                .flags
                .getInt(key,
                    (int) defaultValue)
            );
        }
    }

    @Override
    public final String getString(String key,
                                  String defaultValue) {
        return this.config.flags.getString(key, defaultValue);
    }

    @Override
    public final Double getDouble(String key,
                                  double defaultValue) {
        // Values pass through float, so precision beyond float is lost for both the default and
        // the result. For example, 0.1 comes back as 0.10000000149011612.
        return Double.valueOf((double) this.config
            .flags
            .getFloat(key, (float) defaultValue));
    }

    @Override
    public final Boolean getBoolean(String key,
                                    boolean defaultValue) {
        return Boolean.valueOf(
            this.config.flags.getBoolean(key, defaultValue));
    }
}
