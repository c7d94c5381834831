// Stands in for the analytics flag registry (k4.e2_2): holds the shared flag holder.
package k4;

public final class e2_2 {

    public static final d2_2 b = new d2_2();
}
