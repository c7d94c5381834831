/*
 * Holds one tree node: its id, its parent's id, its depth and a visibility flag. It also holds its
 * child nodes in insertion order and a list of their ids, built only when first asked for.
 */
package tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the in-memory tree.
 */
public final class TreeNode<T> {

    public final T id;
    public final T parent;
    public final int level;
    public boolean visible;
    public final List<TreeNode<T>> children = new ArrayList<>();
    /**
     * Null until childIds builds it; NodeTree.addChild sets it back to null when it adds a child.
     */
    public List<T> childIdListCache;

    public TreeNode(T id, T parent, int level, boolean visible) {
        this.id = id;
        this.parent = parent;
        this.level = level;
        this.visible = visible;
    }

    /**
     * Returns the same cached list on every call until the cache is reset to null.
     */
    public synchronized List<T> childIds() {
        if (childIdListCache == null) {
            childIdListCache = new ArrayList<>();
            for (TreeNode<T> child : children) {
                childIdListCache.add(child.id);
            }
        }
        return childIdListCache;
    }
}
