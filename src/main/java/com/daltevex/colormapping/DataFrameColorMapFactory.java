/*
 * Builds a default color map for a data frame column. A continuous map is used when both numeric
 * bounds are known; otherwise a qualitative map is built over the column's distinct non-null
 * values. Categories are ordered by comparator when any value is Comparable, and otherwise kept in
 * first-seen row order.
 */
package com.daltevex.colormapping;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.utils.UniversalComparator;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public class DataFrameColorMapFactory {

    public static <Color, C> MutableColorMap<Color> createColorMap(ColorMapFactory<Color> fallbackColorMapFactory, DataFrame<?, C, ?> dataFrame, C column, Number dataMinimum, Number dataMaximum) {
        if (dataMinimum != null && dataMaximum != null) {
            return fallbackColorMapFactory.createAutoContinuousColorMap(dataMinimum, dataMaximum);
        } else {
            return createQualitativeColorMap(fallbackColorMapFactory, dataFrame, column);
        }
    }

    public static <Color> MutableColorMap<Color> createQualitativeColorMap(ColorMapFactory<Color> colorMapFactory, DataFrame dataFrame, Object column) {
        if (dataFrame  != null && column != null) {

            // Comparable values go into a set ordered by UniversalComparator, so values that
            // compare equal collapse into one category. Non-Comparable values are skipped in this
            // pass.
            Set categories = new TreeSet(new UniversalComparator());
            int foundComparableClass = 0;
            for (Object row : dataFrame.rows()) {
                Object value = dataFrame.getValueAt(row, column);
                if (value != null) {
                    if (value instanceof Comparable) {
                        categories.add(value);
                        foundComparableClass++;
                    }
                }
            }

            // Only when no value was Comparable are all non-null values collected in row order. If
            // even one value was Comparable, non-Comparable values are left out of the map.
            if (foundComparableClass == 0) {
                categories = new LinkedHashSet();
                for (Object row : dataFrame.rows()) {
                    Object value = dataFrame.getValueAt(row, column);
                    if (value != null) {
                        categories.add(value);
                    }
                }
            }

            return colorMapFactory.createQualitativeColorMap(categories);
        } else {
            // Without a frame or column, the map is built from an empty category set.
            return colorMapFactory.createQualitativeColorMap(Collections.emptySet());
        }
    }
}
