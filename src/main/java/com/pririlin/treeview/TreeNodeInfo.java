package com.pririlin.treeview;

/**
 * What a list row needs to know of one tree node: its id, level, whether it has children and
 * whether they are shown.
 */
public final class TreeNodeInfo<T> {

    public final T id;
    public final int level;
    public final boolean withChildren;
    /**
     * NodeTree sets this true only when the node has children and those children are shown.
     */
    public final boolean expanded;

    public TreeNodeInfo(T id, int level, boolean withChildren, boolean expanded) {
        this.id = id;
        this.level = level;
        this.withChildren = withChildren;
        this.expanded = expanded;
    }
}
