package com.daltevex.format;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixed two-way lookup between values and labels given as parallel arrays.
 */
public class ConvertFormat<T> extends AbstractFormat<T> {

    private final Map<T, String> labelsByValue;

    private final Map<String, T> valuesByLabel;

    public ConvertFormat(final T[] values, final String[] labels) {
        // Values and labels are matched by equals(), so an equal value read elsewhere is found.
        labelsByValue = new HashMap<>(values.length);
        valuesByLabel = new HashMap<>(values.length);
        // labels must be at least as long as values; a duplicate value or label keeps the last
        // pair.
        for (int i = 0; i < values.length; i++) {
            final T value = values[i];
            final String string = labels[i];
            labelsByValue.put(value, string);
            valuesByLabel.put(string, value);
        }
    }

    @Override
    public String formatHtml(T object, boolean isHtmlSupported) {
        // Gives null for any value not equal to one passed to the constructor.
        return labelsByValue.get(object);
    }

    @Override
    public T parse(String string) throws ParsingException {
        return valuesByLabel.get(string);
    }

    @Override
    public Object getNativeFormat() {
        return null;
    }
}
