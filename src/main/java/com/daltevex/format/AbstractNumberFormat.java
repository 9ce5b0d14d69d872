/*
 * Base for number formats that returns right alignment and no class name, implementing CPFormat
 * raw.
 */
package com.daltevex.format;

/**
 * Numbers are right-aligned
 *
 */
public abstract class AbstractNumberFormat implements CPFormat {

    @Override
    public String getClassName(Object o) {
        return null;
    }

    @Override
    public HorizontalAlignment getHorizontalAlignment() {
        return HorizontalAlignment.Right;
    }
}
