/*
 * Exposes a tree of Node values by index: a view starts at getRoot, walks with getChildCount and
 * getChild, maps a child back to its index with getIndexOfChild, and registers listeners for
 * changes.
 */
package com.daltevex.crossplatform;

public interface CPTreeModel<Node> {
    Node getRoot();

    Node getChild(final Node parent, int index);

    int getChildCount(final Node parent);

    boolean isLeaf(final Node node);

    void valueForPathChanged(final CPTreePath path, Object newValue);

    int getIndexOfChild(final Node parent, Node child);

    Node[] getPathToRoot(final Node node);

    void addTreeModelListener(CPTreeModelListener<Node> l);

    void removeTreeModelListener(CPTreeModelListener<Node> l);
}
