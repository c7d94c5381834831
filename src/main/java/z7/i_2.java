package z7;

import android.database.DataSetObserver;

import java.util.List;

/**
 * Tree state as the list adapter reads and changes it.
 */
public interface i_2<T> {

    List<T> visibleList();

    h_2<T> i(T id);

    void expandNode(T id);

    void collapseNode(T id);

    void registerObserver(DataSetObserver observer);
}
