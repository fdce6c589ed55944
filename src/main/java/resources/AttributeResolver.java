/*
 * resolve asks the context's theme for an attribute. resolveOrThrow builds on resolve and turns a
 * missing attribute into an IllegalArgumentException.
 */
package resources;

import android.content.Context;
import android.util.TypedValue;

/**
 * Resolves theme attributes of a context's theme.
 */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    /** The resolved value, or null when the theme does not set the attribute. */
    public static TypedValue resolve(Context context, int attrResId) {
        TypedValue value = new TypedValue();
        // Passing true makes the theme follow references, so an attribute that points at another
        // attribute or a colour resource yields the final data, not the reference.
        return context.getTheme().resolveAttribute(attrResId, value, true) ? value : null;
    }

    /**
     * The attribute's data (a colour, a dimension or a resource id such as a style); throws when
     * the theme does not set it, naming the component that needs it.
     */
    public static int resolveOrThrow(Context context, int attrResId, String componentName) {
        TypedValue value = resolve(context, attrResId);
        if (value == null) {
            // getResourceName gives the full package:type/name for the message. If the id itself
            // is unknown, getResourceName throws Resources.NotFoundException instead.
            throw new IllegalArgumentException(String.format(
                "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                componentName, context.getResources().getResourceName(attrResId)));
        }
        return value.data;
    }
}
