package tree;

/**
 * Adds nodes to a tree one after another, remembering the last one added and its level.
 */
public class NodeTreeBuilder<T> {

    public final NodeTree<T> manager;
    public T lastAddedId;
    public int lastLevel = -1;

    public NodeTreeBuilder(NodeTree<T> manager) {
        this.manager = manager;
    }

    /**
     * level is stored as given; the tree works out each node's level from its parent instead.
     */
    public synchronized void addNodeToParent(T parent, T id, int level) {
        manager.addChild(parent, id);
        lastAddedId = id;
        lastLevel = level;
    }
}
