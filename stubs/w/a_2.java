// Stands in for androidx.core's ContextCompat as shrunk (w.a_2); hands on to ContextCompat.
package w;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {

    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
