package com.pririlin.treeview;

import android.database.DataSetObserver;

import java.util.List;

/**
 * Tree state as the list adapter reads and changes it.
 */
public interface TreeStateManager<T> {

    /**
     * The ids now shown, in display order; the adapter indexes its rows by this list.
     */
    List<T> visibleList();

    TreeNodeInfo<T> getNodeInfo(T id);

    void expandNode(T id);

    void collapseNode(T id);

    void registerObserver(DataSetObserver observer);
}
