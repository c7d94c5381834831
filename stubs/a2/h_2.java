// Stands in for the material-dialogs array helper (a2.h_2).
package a2;

public final class h_2 {

    public static boolean a(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
