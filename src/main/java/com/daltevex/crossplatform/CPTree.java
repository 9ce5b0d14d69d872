/*
 * Tree widget over Node values, bound to a single-selection model of nodes and to a colouring that
 * maps nodes to Color.
 */
package com.daltevex.crossplatform;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.common.selection.MutableSingleSelection;

public interface CPTree<Component, Color, Node> extends CPComponent<Component> {
    void setSelection(MutableSingleSelection<Node> selection);

    void setColoring(MutableColoring<Color, Node> coloring);
}
