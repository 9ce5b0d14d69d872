/*
 * Supplies the override side of an override property for color maps. The override is a new
 * MutableColorMapProperty seeded with copy() of the default's current map, or null when the
 * default holds none, and it is registered through addProperty.
 */
package com.daltevex.colormap.property;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.common.properties.OverrideProperty;

public class MutableColorMapOverrideProperty extends OverrideProperty<MutableColorMap> {

    public MutableColorMapOverrideProperty(MutableProperty<Boolean> overrideDefaults, MutableProperty<MutableColorMap> defaultProperty) {
        super(overrideDefaults, defaultProperty);
    }

    protected MutableProperty<MutableColorMap> createOverrideProperty() {
        return addProperty(new MutableColorMapProperty(defaultProperty.getValue() != null ? defaultProperty.getValue().copy() : null));
    }
}
