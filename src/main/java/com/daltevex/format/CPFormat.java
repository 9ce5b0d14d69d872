/*
 * Defines a conversion between values of T and display strings, with text parsing, an optional
 * pattern, a native toolkit format object, alignment and a per-value class name.
 */
package com.daltevex.format;

public interface CPFormat<T> {

    enum HorizontalAlignment {
        Left,
        Center,
        Right
    }

    String format(T object);

    String formatHtml(T object, boolean isHtmlSupported);

    T parse(String string) throws ParsingException;

    String getPattern();

    Object getNativeFormat();

    HorizontalAlignment getHorizontalAlignment();

    String getClassName(T object);

    /**
     * Checked exception declared by parse; it carries a message and an int offset read with
     * getErrorOffset.
     */
    class ParsingException extends Exception {
        private static final long serialVersionUID = 2703218443322787634L;

        private int errorOffset;

        public ParsingException() {
            super();
        }

        /**
         * The no-argument form leaves the error offset at 0.
         */
        public ParsingException(String string, int errorOffset) {
            super(string);
            this.errorOffset = errorOffset;
        }

        public int getErrorOffset() {
            return errorOffset;
        }
    }
}
