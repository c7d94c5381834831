/*
 * Keeps a tree of ids in memory and turns it into the flat list of rows a tree list view draws.
 * Every node is indexed by id in allNodes under a hidden root. addChild links a new node under its
 * parent, expandNode and collapseNode change child visibility, and visibleList walks the tree
 * depth first, collecting visible nodes. Each of these changes ends in notifyTreeChanged, which
 * drops the cached list and notifies registered observers. A parent must be added before its
 * children, because addChild looks the parent up by id.
 */
package tree;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.pririlin.treeview.TreeNodeInfo;
import com.pririlin.treeview.TreeStateManager;

/**
 * In-memory tree state: top-level nodes are shown, children only once their parent is expanded.
 */
public class NodeTree<T> extends DataSetObservable implements TreeStateManager<T> {

    /**
     * Every node except the root, keyed by id. The lookups below expect an id that was added; an
     * unknown id gives a null node and a NullPointerException.
     */
    public final HashMap<T, TreeNode<T>> allNodes = new HashMap<>();
    /**
     * The root has level -1, so top-level nodes get level 0. Its id is null and it is never put in
     * allNodes.
     */
    public final TreeNode<T> rootNode = new TreeNode<>(null, null, -1, true);
    /**
     * Depth-first list of visible ids, rebuilt on demand. Null means it must be rebuilt.
     */
    private List<T> visibleCache;

    public synchronized void addChild(T parent, T id) {
        TreeNode<T> parentNode = parent == null ? rootNode : allNodes.get(parent);
        // Only top-level nodes (parent null) start visible; deeper nodes stay hidden until their
        // parent is expanded. Example: a child of a top-level node gets level 0 + 1 = 1 and
        // visible false.
        TreeNode<T> node = new TreeNode<>(id, parent, parentNode.level + 1, parent == null);
        // Also locks the parent node, because TreeNode.childIds synchronizes on the node while it
        // fills its id cache. Clearing the cache makes the next childIds call rebuild it with the
        // new child.
        synchronized (parentNode) {
            parentNode.children.add(node);
            parentNode.childIdListCache = null;
        }
        // Adding an id a second time replaces its map entry, while the earlier node stays in its
        // parent's children.
        allNodes.put(id, node);
        notifyTreeChanged();
    }

    public synchronized T getParent(T id) {
        return allNodes.get(id).parent;
    }

    public synchronized int getLevel(T id) {
        return allNodes.get(id).level;
    }

    /** The ids of the node's children. */
    public synchronized List<T> getChildren(T id) {
        return allNodes.get(id).childIds();
    }

    @Override
    public synchronized TreeNodeInfo<T> getNodeInfo(T id) {
        TreeNode<T> node = allNodes.get(id);
        boolean withChildren = !node.children.isEmpty();
        // A node counts as expanded when its first child is visible. Expand and collapse set all
        // direct children alike, so the first child stands for all of them.
        return new TreeNodeInfo<>(id, node.level, withChildren, withChildren && node.children.get(0).visible);
    }

    @Override
    public synchronized void expandNode(T id) {
        // Shows only direct children. Grandchildren keep their own flags, which collapse has set
        // to false.
        for (TreeNode<T> child : allNodes.get(id).children) {
            child.visible = true;
        }
        notifyTreeChanged();
    }

    @Override
    public synchronized void collapseNode(T id) {
        hideChildren(allNodes.get(id));
        notifyTreeChanged();
    }

    /**
     * Hides every descendant, not just direct children, so re-expanding a node shows one level
     * with its subtree collapsed.
     */
    private void hideChildren(TreeNode<T> node) {
        for (TreeNode<T> child : node.children) {
            child.visible = false;
            hideChildren(child);
        }
    }

    @Override
    public synchronized List<T> visibleList() {
        if (visibleCache == null) {
            visibleCache = new ArrayList<>();
            addVisible(rootNode, visibleCache);
        }
        return visibleCache;
    }

    /**
     * The subtree of a hidden child is skipped whole, so nothing below a hidden node is listed
     * even if its own flag is true.
     */
    private void addVisible(TreeNode<T> node, List<T> out) {
        for (TreeNode<T> child : node.children) {
            if (child.visible) {
                out.add(child.id);
                addVisible(child, out);
            }
        }
    }

    /**
     * Code that changes node flags directly must call this so the cached list is rebuilt.
     */
    public synchronized void notifyTreeChanged() {
        visibleCache = null;
        notifyChanged();
    }
}
