// Stands in for Guava's SingletonImmutableList (shrunken name): a list of exactly one element.
package t5;

import java.util.Collections;

public final class n_2<E> extends j_2<E> {

    final E element;

    public n_2(E element) {
        this.element = element;
    }

    @Override
    public E get(int index) {
        return Collections.singletonList(element).get(index);
    }

    @Override
    public int size() {
        return 1;
    }
}
