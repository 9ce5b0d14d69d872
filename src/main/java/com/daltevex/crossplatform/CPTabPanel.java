package com.daltevex.crossplatform;

/**
 * This panel manages a set of widgets, only one of which is displayed to the user at a time. An index of "tabs" is displayed
 * at the top of the panel. Clicking on a tab causes the corresponding widget to be displayed.
 */
public interface CPTabPanel<Component> extends CPComponent<Component> {
    /**
     * Tabs appear in the order they were added; the label is the tab title.
     */
    void addTab(String label, CPComponent<? extends Component> component);
}
