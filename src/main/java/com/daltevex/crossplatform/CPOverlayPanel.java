/*
 * Panel that lays one content component, of native subtype C, over other content.
 */
package com.daltevex.crossplatform;

public interface CPOverlayPanel<Component, C> extends CPComponent<Component> {
    void set(CPComponent<C> content);
}
