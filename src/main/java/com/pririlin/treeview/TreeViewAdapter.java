package com.pririlin.treeview;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter over the shown nodes of a tree; each row is tagged with its node id and indented
 * by its level.
 */
public abstract class TreeViewAdapter<T> extends BaseAdapter {

    public final Activity activity;
    public final TreeStateManager<T> treeState;
    public boolean collapsible;

    public TreeViewAdapter(Activity activity, TreeStateManager<T> treeState) {
        this.activity = activity;
        this.treeState = treeState;
        // Any tree change refreshes the list, so callers need not notify the adapter themselves.
        treeState.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** The node id shown at a list position. */
    public T getTreeId(int position) {
        return treeState.visibleList().get(position);
    }

    /** Expands a collapsed node, or collapses an expanded one when the list is collapsible. */
    public void expandCollapse(Object id) {
        T nodeId = (T) id;
        // Expanding always works. Collapsing happens only when collapsible is set, which is false
        // by default.
        if (!treeState.getNodeInfo(nodeId).expanded) {
            treeState.expandNode(nodeId);
        } else if (collapsible) {
            treeState.collapseNode(nodeId);
        }
    }

    public abstract View getNewChildView(TreeNodeInfo<T> node);

    public abstract void handleItemClick(View view, Object id);

    public abstract View bindView(View view, TreeNodeInfo<T> node);

    /** The row background; none unless a subclass gives one. */
    public Drawable getBackgroundDrawable(TreeNodeInfo<T> node) {
        return null;
    }

    @Override
    public int getCount() {
        return treeState.visibleList().size();
    }

    @Override
    public Object getItem(int position) {
        return getTreeId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNodeInfo<T> node = treeState.getNodeInfo(getTreeId(position));
        // A reused row goes through bindView, and the view it returns may differ from convertView.
        View view = convertView == null ? getNewChildView(node) : bindView(convertView, node);
        // The tag carries the node id that TreeViewList hands to handleItemClick.
        view.setTag(node.id);
        view.setBackground(getBackgroundDrawable(node));
        // 20 dp per level: level 2 at density 1.5 gives 60 pixels of left padding.
        int indent = Math.round(node.level * 20 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(indent, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }
}
