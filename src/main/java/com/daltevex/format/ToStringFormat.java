/*
 * Formats any object with its toString and null as null; parse always returns null and there is no
 * native format, so it only renders.
 */
package com.daltevex.format;

public class ToStringFormat extends AbstractFormat {
    @Override
    public String formatHtml(Object object, boolean htmlSupported) {
        if (object != null) {
            return object.toString();
        } else {
            return null;
        }
    }

    @Override
    public Object parse(String string) throws CPFormat.ParsingException {
        return null;
    }

    @Override
    public Object getNativeFormat() {
        return null;
    }
}
