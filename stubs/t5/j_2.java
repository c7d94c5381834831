// Stands in for Guava's ImmutableList (shrunken name); t is its spliterator characteristics.
package t5;

import java.util.AbstractList;
import java.util.Spliterator;

public abstract class j_2<E> extends AbstractList<E> {

    public static final int t = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;
}
