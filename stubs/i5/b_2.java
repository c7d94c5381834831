// Stands in for Material's MaterialAttributes as shrunk (i5.b_2); hands on to MaterialAttributes.
package i5;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class b_2 {

    public static TypedValue a(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }

    public static TypedValue d(Context context, int attr, String component) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(component + " requires a value for attribute "
                    + context.getResources().getResourceName(attr) + " in its theme.");
        }
        return value;
    }
}
