/*
 * Base for formats in which format simply calls formatHtml with HTML turned off, and pattern,
 * class name and alignment default to null, null and left.
 */
package com.daltevex.format;

public abstract class AbstractFormat<T> implements CPFormat<T> {

    @Override
    public String format(T object) {
        return formatHtml(object, false);
    }

    public String getPattern() {
        return null;
    }

    @Override
    public String getClassName(T object) {
        return null;
    }

    @Override
    public HorizontalAlignment getHorizontalAlignment() {
        return HorizontalAlignment.Left;
    }
}
