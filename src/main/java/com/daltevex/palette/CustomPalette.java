package com.daltevex.palette;

import com.daltevex.common.collection.PluggableCollectionFactory;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.common.properties.PropertyEvent;
import com.daltevex.common.properties.PropertyListener;
import com.daltevex.common.properties.SimpleMutableProperty;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;

import java.util.List;

/**
 * An interpolated palette whose stops can be edited, also outside 0..1. In Ramps mode colors are
 * interpolated between stops; in Bands mode each stop's color is painted flat up to the next stop,
 * so the last stop only closes the last band. Every change is told to the palette listeners.
 */
public class CustomPalette<Color> extends InterpolatedPalette<Color> {

    public enum Mode {
        Bands, Ramps
    }

    private final List<PaletteListener> listeners = PluggableCollectionFactory.getInstance().copyOnWriteArrayList();

    private final MutableProperty<Mode> mode = new SimpleMutableProperty<Mode>(Mode.Ramps);

    public CustomPalette(CPColorFactory<Color> colorFactory, Entry<Color>... entries) {
        super(colorFactory, entries);
        // A mode switch changes every color, so listeners hear it as they hear an edit.
        mode.addPropertyListener(new PropertyListener() {
            @Override
            public void propertyChanged(PropertyEvent event) {
                notifyPaletteChanged();
            }
        });
    }

    public Mode getMode() {
        return mode.getValue();
    }

    public MutableProperty<Mode> modeProperty() {
        return mode;
    }

    @Override
    public CPColor<Color> getColor(double fraction) {
        // Ramps mode and an empty palette both use interpolation, which gives null when there are
        // no stops.
        if (getMode() != Mode.Bands || entries.isEmpty()) {
            return super.getColor(fraction);
        }
        int band = 0;
        // The loop stops at size - 2, so the last stop never starts a band. With stops 0, 0.5 and
        // 1, fractions 0.7 and 1.2 give band 1 and -1 gives band 0. A single stop gives band 0.
        while (band < entries.size() - 2 && entries.get(band + 1).getFraction() <= fraction) {
            band++;
        }
        return entries.get(band).getColor();
    }

    /**
     * Adds the stop at the fraction or replaces its color; a null color removes the stop. A NaN
     * fraction changes nothing.
     */
    public void setColor(double fraction, CPColor<Color> color) {
        if (Double.isNaN(fraction)) {
            return;
        }
        int i = 0;
        // Finds the first stop not below the fraction, so an insert keeps the entries sorted.
        while (i < entries.size() && entries.get(i).getFraction() < fraction) {
            i++;
        }
        // A stop matches only at exactly the same double value.
        final boolean found = i < entries.size() && entries.get(i).getFraction() == fraction;
        if (color == null) {
            if (!found) {
                return;
            }
            entries.remove(i);
        } else if (found) {
            // A new Entry replaces the old one, because an Entry has no setters.
            entries.set(i, new Entry<Color>(fraction, color));
        } else {
            entries.add(i, new Entry<Color>(fraction, color));
        }
        // Reached only when a stop was added, replaced or removed.
        notifyPaletteChanged();
    }

    @Override
    public void addPaletteListener(PaletteListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removePaletteListener(PaletteListener listener) {
        listeners.remove(listener);
    }

    private void notifyPaletteChanged() {
        final PaletteEvent event = new PaletteEvent();
        for (PaletteListener listener : listeners) {
            listener.paletteChanged(event);
        }
    }
}
