/*
 * Forwards each typed read straight to the wrapped FlagProvider, with no caching or conversion.
 */
package ads;

/**
 * The current flag source that FlagValue reads: typed reads over a FlagProvider.
 */
public final class InPageAdvert {
    public final FlagProvider provider;

    public InPageAdvert(FlagProvider provider) {
        this.provider = provider;
    }

    public Boolean getBooleanFlag(String key, Boolean defaultValue) {
        // The boxed default is unboxed for the provider's primitive parameter, so a null default
        // throws NullPointerException. The long and double reads behave the same way; the string
        // read does not.
        return provider.getBoolean(key, defaultValue);
    }

    public Long getLongFlag(String key, Long defaultValue) {
        return provider.getLong(key, defaultValue);
    }

    public Double getDoubleFlag(String key, Double defaultValue) {
        return provider.getDouble(key, defaultValue);
    }

    public String getStringFlag(String key, String defaultValue) {
        return provider.getString(key, defaultValue);
    }
}
