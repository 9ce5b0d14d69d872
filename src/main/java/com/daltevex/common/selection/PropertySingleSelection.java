package com.daltevex.common.selection;

import com.daltevex.common.properties.MutableProperty;
import com.daltevex.common.properties.PropertyEvent;
import com.daltevex.common.properties.PropertyListener;

/**
 * A single selection stored in a property: selecting writes the property, and a change of the
 * property, wherever it comes from, is a change of the selection.
 */
public class PropertySingleSelection<E> extends AbstractSingleSelection<E> {

    private final MutableProperty<E> property;

    public PropertySingleSelection(MutableProperty<E> property) {
        this.property = property;
        // The listener holds this selection, so the property keeps the selection reachable.
        property.addPropertyListener(new PropertyListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void propertyChanged(PropertyEvent event) {
                // An in-place edit event has a null old value, so a non-null new value still
                // reaches the listeners.
                notifySelectionChanged((E) event.getOldValue(), (E) event.getNewValue());
            }
        });
    }

    @Override
    public E getSelected() {
        // Always read from the property, so a change made directly on the property is seen here at
        // once.
        return property.getValue();
    }

    @Override
    public void setSelected(E element) {
        property.setValue(element);
    }
}
