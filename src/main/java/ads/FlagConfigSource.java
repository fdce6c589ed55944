/*
 * Returns the TaskFactory's "flag_configuration" string, or "{}" when it is unset; configHolder
 * must be a TaskFactory, otherwise getValue throws ClassCastException.
 */
package ads;

import config.ConfigProvider;

public final class FlagConfigSource implements ValueSupplier, ConfigProvider {

    public final Object configHolder;

    public FlagConfigSource(Object configHolder) {
        this.configHolder = configHolder;
    }

    @Override
    public final Object getValue() {
        return ((TaskFactory) this.configHolder).flags.getString("flag_configuration", "{}");
    }
}
