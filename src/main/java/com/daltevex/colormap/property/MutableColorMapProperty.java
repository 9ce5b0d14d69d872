/*
 * Holds one mutable color map and reports both replacement of the map and edits inside it.
 * setValue moves the internal listener from the old map to the new one. In-place changes to the
 * current map then fire a property event, while the previous map is no longer observed.
 */
package com.daltevex.colormap.property;

import com.daltevex.colormap.ColorMapEvent;
import com.daltevex.colormap.ColorMapListener;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.common.properties.AbstractMutableProperty;
import com.daltevex.common.properties.PropertyEvent;

public class MutableColorMapProperty extends AbstractMutableProperty<MutableColorMap> {

    private MutableColorMap colorMap;

    private final ColorMapListener colorMapListener = new ColorMapListener() {

        @Override
        public final void colorMapChanged(ColorMapEvent e) {
            // In-place edits carry null as the old value, because the map object itself stays the
            // same.
            notifyPropertyChanged(new PropertyEvent(null, colorMap));
        }
    };

    public MutableColorMapProperty(MutableColorMap colorMap) {
        setValue(colorMap);
    }

    @Override
    public void setValue(MutableColorMap newValue) {
        if (colorMap != null) {
            colorMap.removeColorMapListener(colorMapListener);
        }

        MutableColorMap oldValue = colorMap;
        this.colorMap = newValue;

        if (colorMap != null) {
            colorMap.addColorMapListener(colorMapListener);
        }

        notifyPropertyChanged(new PropertyEvent(oldValue, colorMap));
    }

    @Override
    public MutableColorMap getValue() {
        return colorMap;
    }
}
