package z7;

/**
 * What a list row needs to know of one tree node: its id, level, whether it has children and
 * whether they are shown.
 */
public final class h_2<T> {

    public final T a;
    public final int b;
    public final boolean c;
    public final boolean d;

    public h_2(T id, int level, boolean withChildren, boolean expanded) {
        this.a = id;
        this.b = level;
        this.c = withChildren;
        this.d = expanded;
    }
}
