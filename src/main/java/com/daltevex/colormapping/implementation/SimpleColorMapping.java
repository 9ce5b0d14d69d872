/*
 * Colors the rows of a data frame by the values in one selected column. Per column it lazily
 * creates and caches a categorical, a custom and a predefined map. The predefined map becomes the
 * current one when DataFrameStatistics gives the column numeric bounds, and the categorical map
 * otherwise. Changes to the selection, the active flag, the current map or its contents each
 * become a colorMappingChanged notice, and iteration yields rows only while active.
 */
package com.daltevex.colormapping.implementation;

import com.daltevex.colormap.ColorMap;
import com.daltevex.colormap.ColorMapEvent;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.ColorMapListener;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.colormapping.DataFrameColorMapFactory;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.common.interval.MutableBoundedInterval;
import com.daltevex.common.interval.SimpleBoundedInterval;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;
import com.daltevex.common.selection.SingleSelectionEvent;
import com.daltevex.common.selection.SingleSelectionListener;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.CPColor;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.dataframe.DataFrameStatistics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SimpleColorMapping<Color, R, C> extends AbstractColorMapping<Color, R, C> implements MutableColorMapping<Color, R, C> {

    private final ColorMapFactory<Color> colorMapFactory;
    private final DataFrame<R, C, ?> dataFrame;
    private final MutableSingleSelection<C> colorSelection;
    private final DataFrameStatistics statistics;

    /**
     * The caches fill on first request and are never evicted. Only currentColorMaps entries are
     * replaced or removed, through setCurrentColorMap.
     */
    private final Map<C, MutableColorMap> currentColorMaps = new HashMap<C, MutableColorMap>();
    private final Map<C, MutableColorMap> categoricalColorMaps = new HashMap<C, MutableColorMap>();
    private final Map<C, MutableColorMap> predefinedColorMaps = new HashMap<C, MutableColorMap>();
    private final Map<C, MutableColorMap> customColorMaps = new HashMap<C, MutableColorMap>();

    /**
     * Built once per column, and afterwards only rebounded by resetRanges.
     */
    private final Map<C, MutableBoundedInterval> boundedIntervals = new HashMap<C, MutableBoundedInterval>();

    private boolean active = true;

    public SimpleColorMapping(ColorMapFactory<Color> colorMapFactory, DataFrame<R, C, ?> dataFrame) {
        this.dataFrame = dataFrame;
        this.colorMapFactory = colorMapFactory;

        this.colorSelection = new SimpleSingleSelection<C>();
        // Field initializers run before this constructor body, so selectionListener is already set
        // when it is registered here.
        this.colorSelection.addSingleSelectionListener(selectionListener);

        // Column minimum and maximum are read from these statistics on every request, not cached
        // in this class.
        this.statistics = new DataFrameStatistics(dataFrame);
    }

    private final ColorMapListener colorMapListener = new ColorMapListener() {

        @Override
        public final void colorMapChanged(ColorMapEvent e) {
            notifyColormappingChanged();
        }
    };

    private SingleSelectionListener<C> selectionListener = new SingleSelectionListener<C>() {

        @Override
        public final void selectionChanged(SingleSelectionEvent<C> e) {
            notifyColormappingChanged();
        }
    };

    @Override
    public boolean isActive() {
        // Activity needs the flag set by setActive, which starts on, a selection and a current map;
        // getCurrentColorMap may create and cache one as a side effect.
        if (active && colorSelection.isActive() && getCurrentColorMap(colorSelection.getSelected()) != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setActive(boolean active) {
        // Only a real change of the flag notifies listeners.
        if (this.active != active) {
            this.active = active;
            notifyColormappingChanged();
        }
    }

    @Override
    public CPColor<Color> getColor(R element) {
        // With no column selected, getCurrentColorMap(null) gives null and so does this method.
        // Otherwise the row's value is looked up in the current map, which is created first if
        // needed. The active flag is not checked here.
        final ColorMap currentColorMap = getCurrentColorMap(getColorSelection().getSelected());
        if (currentColorMap != null) {
            final Object value = dataFrame.getValueAt(element, getColorSelection().getSelected());
            return currentColorMap.getColor(value);
        } else {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<R> iterator() {
        if (isActive()) {
            return dataFrame.rows().iterator();
        } else {
            // An inactive mapping iterates over nothing, so callers coloring every element skip
            // all rows.
            return Collections.EMPTY_LIST.iterator();
        }
    }

    @Override
    public MutableSingleSelection<C> getColorSelection() {
        return colorSelection;
    }

    @Override
    public MutableColorMap<Color> getCurrentColorMap(C column) {
        if (column != null) {
            // On first access a default is chosen. For example, a column whose statistics give min
            // 0 and max 10 gets the predefined continuous map, while a column without bounds gets
            // the categorical one.
            if (!currentColorMaps.containsKey(column)) {
                if (getNumericMin(column) != null && getNumericMax(column)!= null) {
                    setCurrentColorMap(column, getPredefinedColorMap(column));
                } else {
                    setCurrentColorMap(column, getCategoricalColorMap(column));
                }
            }
            return currentColorMaps.get(column);
        } else {
            return null;
        }
    }

    @Override
    public void setCurrentColorMap(C column, MutableColorMap<Color> colorMap) {
        // Setting the same map object again does nothing and sends no notice. The listener moves
        // to the new map, so only edits to the current map are reported. Passing null clears the
        // column, and getCurrentColorMap will pick a default again.
        if (currentColorMaps.get(column) != colorMap) {
            if (currentColorMaps.containsKey(column)) {
                currentColorMaps.get(column).removeColorMapListener(colorMapListener);
            }
            if (colorMap != null) {
                currentColorMaps.put(column, colorMap);
                colorMap.addColorMapListener(colorMapListener);
            } else {
                currentColorMaps.remove(column);
            }
            notifyColormappingChanged();
        }
    }

    @Override
    public MutableColorMap<Color> getCategoricalColorMap(C column) {
        if (!categoricalColorMaps.containsKey(column)) {
            categoricalColorMaps.put(column, createQualitativeColorMap(column));
        }
        return categoricalColorMaps.get(column);
    }

    protected MutableColorMap<Color> createQualitativeColorMap(C column) {
        return DataFrameColorMapFactory.createQualitativeColorMap(colorMapFactory, dataFrame, column);
    }

    @Override
    public MutableColorMap<Color> getCustomColorMap(C column) {
        if (!customColorMaps.containsKey(column)) {
            customColorMaps.put(column, colorMapFactory.createAutoSegmentedColorMap(getNumericMin(column), getNumericMax(column)));
        }
        return customColorMaps.get(column);
    }

    @Override
    public MutableColorMap<Color> getPredefinedColorMap(C column) {
        if (!predefinedColorMaps.containsKey(column)) {
            predefinedColorMaps.put(column, createPredefinedColorMap(column));
        }
        return predefinedColorMaps.get(column);
    }

    protected MutableColorMap<Color> createPredefinedColorMap(C column) {
        return colorMapFactory.createAutoContinuousColorMap(getNumericMin(column), getNumericMax(column));
    }

    @Override
    public MutableBoundedInterval getCurrentBoundedInterval(C column) {
        if (!boundedIntervals.containsKey(column)) {
            final SimpleBoundedInterval boundedInterval =
                     new SimpleBoundedInterval(getCurrentColorMap(column).getInterval(), getNumericMin(column).doubleValue(), getNumericMax(column).doubleValue());
            boundedIntervals.put(column, boundedInterval);
        }
        return boundedIntervals.get(column);
    }

    @Override
    public CPFormat getFormat(C column) {
        return null;
    }

    @Override
    public Number getNumericMin(C column) {
        return statistics.getMinimum(column);
    }

    @Override
    public Number getNumericMax(C column) {
        return statistics.getMaximum(column);
    }

    @Override
    public Class getType(C column) {
        return dataFrame.getColumnClass(column);
    }

    /**
     * Only intervals already built are touched, and columns lacking a bound are skipped. For
     * example, min 2 and max 8 set the bounds to 2 and 8, then call setValue(2, 6), whose second
     * argument is max minus min.
     */
    public void resetRanges() {
        for (Map.Entry<C, MutableBoundedInterval> entry : boundedIntervals.entrySet()) {
            final Number min = getNumericMin(entry.getKey());
            final Number max = getNumericMax(entry.getKey());
            if (min != null && max != null) {
                entry.getValue().setMinMax(min.doubleValue(), max.doubleValue());
                entry.getValue().setValue(min.doubleValue(), max.doubleValue() - min.doubleValue());
            }

        }
    }
}
