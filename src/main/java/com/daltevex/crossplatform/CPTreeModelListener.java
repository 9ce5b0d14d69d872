/*
 * Callback for tree model changes: node changes, insertions, removals, and whole structure
 * changes.
 */
package com.daltevex.crossplatform;

public interface CPTreeModelListener<Node> {

    void treeNodesChanged(final CPTreeModelEvent e);

    void treeNodesInserted(final CPTreeModelEvent e);

    void treeNodesRemoved(final CPTreeModelEvent e);

    void treeStructureChanged(final CPTreeModelEvent e);
}
