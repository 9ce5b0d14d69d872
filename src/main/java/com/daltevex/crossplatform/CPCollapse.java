package com.daltevex.crossplatform;

/**
 * It is similar to a checkbox but it's phrased a little differently.
 * It can be collapsed or expanded, which may result in something gets
 * hidden or shown.
*/
public interface CPCollapse<Component> extends CPComponent<Component> {
    /**
     * Passing true collapses, which may hide the associated content; false expands it.
     */
    void setCollapsed(boolean collapsed);

    void setEnabled(boolean enabled);
}
