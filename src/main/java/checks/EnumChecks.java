/*
 * Throws NullPointerException with the parameter's name when the ordinal is 0; any other value,
 * negative included, passes.
 */
package checks;

/**
 * Null checks for enum values passed as 1-based ordinals, where 0 stands for null.
 */
public final class EnumChecks {
    private EnumChecks() {
    }

    public static void checkNotNull(int ordinal, String name) {
        if (ordinal == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
