// Stands in for androidx.core's ColorUtils as shrunk (z.e_2); hands on to ColorUtils.
package z;

import androidx.core.graphics.ColorUtils;

public final class e_2 {

    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    public static int b(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
