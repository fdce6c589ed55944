package ads;

public final class AdShieldFlags {
    public static final FlagValue<Boolean> enableInstrumentation;

    static {
        // The flag key is registered with false as its default.
        enableInstrumentation = FlagValue.booleanFlag("gads:adshield:enable_adshield_instrumentation", false);
    }
}
