/*
 * getColorStateList first loads a referenced colour resource through the context, so selector
 * states resolve against that context's theme. Otherwise it falls back to the TypedArray's own
 * read.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Colour reads from styled attributes.
 */
public final class ResourceColors {
    private ResourceColors() {
    }

    /**
     * The colour list at index: from its resource when it names one, else the plain colour;
     * null when the attribute is not set.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            // getResourceId gives 0 for an inline value such as a literal colour. The TypedArray
            // read at the end then handles it.
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = context.getColorStateList(resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        // Also reached when the attribute is absent, which gives null.
        return attributes.getColorStateList(index);
    }
}
