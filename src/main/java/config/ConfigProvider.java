/*
 * A one-method interface whose callers must cast getValue's untyped result.
 */
package config;

/**
 * Supplies one configuration value.
 */
public interface ConfigProvider {
    Object getValue();
}
