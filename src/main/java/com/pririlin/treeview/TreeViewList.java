package com.pririlin.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;


/**
 * List view of a tree: a row tap hands the row and its node id to the adapter.
 */
public class TreeViewList extends ListView implements AdapterView.OnItemClickListener {

    public TreeViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Listens to its own taps, so setting another item listener replaces this one.
        setOnItemClickListener(this);
    }

    /**
     * Call only after an adapter is set, and that adapter must be a TreeViewAdapter.
     */
    public void setCollapsible(boolean collapsible) {
        ((TreeViewAdapter<?>) getAdapter()).collapsible = collapsible;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((TreeViewAdapter<?>) getAdapter()).handleItemClick(view, view.getTag());
    }
}
