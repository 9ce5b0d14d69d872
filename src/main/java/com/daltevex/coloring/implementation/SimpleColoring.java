/*
 * Stores element colors in a HashMap and reports each change to the inherited listeners as a
 * SimpleColoringEvent. Each event carries a freshly built set of the affected elements, separate
 * from the map. Counts, lookups and iteration read the map directly, so iteration order is the
 * hash map's key order.
 */
package com.daltevex.coloring.implementation;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.igraphics.CPColor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Default and simple coloring implementation. Keeps the color of each individual element in a map.
 *
 * @param <Color> the color type
 * @param <E> the element type
 */
public final class SimpleColoring<Color, E> extends AbstractColoring<Color, E> implements MutableColoring<Color, E>{

    private final Map<E, CPColor<Color>> colors = new HashMap<>();

    @Override
    public final int getColoredCount() {
        return colors.size();
    }

    @Override
    public final boolean isColored(final E element) {
        return colors.containsKey(element);
    }

    @Override
    public final CPColor<Color> getColor(final E element) {
        return colors.get(element);
    }

    @Override
    public final Iterator<E> iterator() {
        return colors.keySet().iterator();
    }

    @Override
    public final void clearColoring() {
        // Keys are copied before the map is cleared because the event must still report which
        // elements lost their color. Listeners are notified even when nothing was colored.
        final Set<E> changed = new HashSet<>();
        for (E element : this) {
            changed.add(element);
        }
        colors.clear();

        notifyColoringChanged(new SimpleColoringEvent<>(changed));
    }

    @Override
    public final void setColor(final E element, final CPColor<Color> color) {
        // A non-null color always triggers an event, even when the element already had that same
        // color.
        if (color != null) {
            final Set<E> changed = new HashSet<>();
            changed.add(element);
            colors.put(element, color);

            notifyColoringChanged(new SimpleColoringEvent<>(changed));
        } else {
            // Removing the color of an uncolored element changes nothing and sends no event.
            if (isColored(element)) {
                final Set<E> changed = new HashSet<>();
                changed.add(element);
                colors.remove(element);

                notifyColoringChanged(new SimpleColoringEvent<>(changed));
            }
        }
    }

    @Override
    public final void setColorElements(final Iterable<E> elements, final CPColor<Color> color) {
        if (color != null) {
            final Set<E> changed = new HashSet<>();
            // Every supplied element counts as changed, so any non-empty iterable sends an event.
            // For example, two elements that are already red and are set to red again still
            // notify.
            for (final E element : elements) {
                changed.add(element);
                colors.put(element, color);
            }
            if (changed.size() > 0) {
                notifyColoringChanged(new SimpleColoringEvent<>(changed));
            }
        } else {
            final Set<E> changed = new HashSet<>();
            for (final E element : elements) {
                if (isColored(element)) {
                    changed.add(element);
                    colors.remove(element);
                }
            }
            if (changed.size() > 0) {
                notifyColoringChanged(new SimpleColoringEvent<>(changed));
            }
        }
    }

}
