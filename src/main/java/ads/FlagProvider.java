/*
 * Typed lookups by string key; each returns a boxed value and takes a primitive default.
 */
package ads;

/**
 * Reads one ad flag by key, falling back to the default given.
 */
public interface FlagProvider {
    Long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    Double getDouble(String key, double defaultValue);

    Boolean getBoolean(String key, boolean defaultValue);
}
