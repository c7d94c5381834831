// Stands in for Material's MaterialAttributes.resolveTypedValueOrThrow, which material 1.2.1
// (the newest that links here without resource fixups) lacks; hands on to MaterialAttributes.
package i5;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class b_2 {

    public static TypedValue d(Context context, int attr, String component) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(component + " requires a value for attribute "
                    + context.getResources().getResourceName(attr) + " in its theme.");
        }
        return value;
    }
}
