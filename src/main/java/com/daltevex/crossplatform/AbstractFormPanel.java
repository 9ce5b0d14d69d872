/*
 * Keeps the rows of a two-column form as an ordered list of Row pairs, each with a left and a
 * right CPComponent, for subclasses that implement CPFormPanel. Row's two fields are final, and
 * @JsType exposes it to JavaScript.
 */
package com.daltevex.crossplatform;

import java.util.ArrayList;
import java.util.List;

import jsinterop.annotations.JsType;

public abstract class AbstractFormPanel<Component> implements CPFormPanel<Component> {

    protected final List<Row<Component>> rows = new ArrayList<>();

    @JsType
    public static class Row<Component> {
        private final CPComponent<Component> left;
        private final CPComponent<Component> right;

        public Row(CPComponent<Component> left, CPComponent<Component> right) {
            this.left = left;
            this.right = right;
        }

        public CPComponent<Component> getLeft() {
            return left;
        }

        public CPComponent<Component> getRight() {
            return right;
        }
    }
}
