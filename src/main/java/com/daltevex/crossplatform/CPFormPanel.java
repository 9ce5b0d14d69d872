/*
 * Form panel of rows, each pairing a label with a field, with an optional hint label, added at the
 * end or at an index, and separators between rows.
 */
package com.daltevex.crossplatform;

import java.util.List;

public interface CPFormPanel<Component> extends CPComponent<Component> {

    int add(CPComponent<Component> label, CPComponent<Component> field);

    /**
     * The three-component overloads return an int array where the two-component ones return a
     * single int, in the same form as the Integer indices that remove takes.
     */
    int[] add(CPComponent<Component> label, CPComponent<Component> field, CPComponent<Component> hintLabel);

    int add(int index, CPComponent<Component> label, CPComponent<Component> field);

    int[] add(int index, CPComponent<Component> label, CPComponent<Component> field, CPComponent<Component> hintLabel);

    void remove(List<Integer> indices);


    void addSeparator();
}
