/*
 * Supplies a FormatFactory base that builds ordinal, million, star, boolean and pre/post formats
 * as anonymous AbstractFormat instances. The short decimal, integer and percent overloads call the
 * fuller overloads with default arguments. Each format built here only renders, since parse and
 * getNativeFormat return null. AbstractFormat.format calls formatHtml with false, so plain
 * formatting runs through the same formatHtml code.
 */
package com.daltevex.format;

public abstract class AbstractFormatFactory implements FormatFactory {

    @Override
    public CPFormat createOrdinalFormat() {
        return new AbstractFormat() {
            @Override
            public final String formatHtml(Object object, boolean isHtmlSupported) {
                // Non-numbers and null give null; intValue truncates a fractional number first, so
                // 2.9 becomes 2nd.
                if (object != null && object instanceof Number) {
                    final int n = ((Number) object).intValue();
                    final String[] SUFFIXES = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
                    // Last two digits of 11, 12 or 13 always take th; otherwise the last digit
                    // indexes SUFFIXES. For 112, 112 % 100 is 12, giving 112th; for 23, 23 % 10 is
                    // 3, giving 23rd.
                    switch (Math.abs(n) % 100) {
                        case 11:
                        case 12:
                        case 13:
                            return n + "th";
                        default:
                            return n + SUFFIXES[Math.abs(n) % 10];
                    }
                }
                return null;
            }

            @Override
            public final Object parse(String string) throws ParsingException {
                return null;
            }

            @Override
            public final Object getNativeFormat() {
                return null;
            }
        };
    }

    @Override
    public CPFormat createMilionFormat(final CPFormat decimalFormat) {
        return new AbstractFormat() {
            @Override
            public final String formatHtml(Object object, boolean isHtmlSupported) {
                if (object instanceof Number) {
                    final double d = ((Number) object).doubleValue();
                    double abs;
                    // The magnitude picks the unit while the sign stays on the value passed to
                    // decimalFormat. For example, -2,500,000 has a magnitude below 1e9, so it
                    // prints decimalFormat.format(-2.5) followed by m, and 999 is printed
                    // unscaled.
                    if ((abs = Math.abs(d)) < 1e3) {
                        return decimalFormat.format(d);
                    } else if (abs < 1e6) {
                        return decimalFormat.format(d / 1e3) + "k";
                    } else if (abs < 1e9) {
                        return decimalFormat.format(d / 1e6) + "m";
                    } else if (abs < 1e12) {
                        return decimalFormat.format(d / 1e9) + "bn";
                    } else {
                        return decimalFormat.format(d / 1e12) + "tn";
                    }
                } else {
                    // Anything that is not a Number, including null, goes to
                    // decimalFormat.formatHtml with the caller's HTML flag; the numeric branches
                    // use decimalFormat.format instead.
                    return decimalFormat.formatHtml(object, isHtmlSupported);
                }
            }

            @Override
            public final Object parse(String string) throws ParsingException {
                return null;
            }

            @Override
            public final Object getNativeFormat() {
                return null;
            }

        };
    }

    @Override
    public CPFormat createDecimalFormat(int numDigits) {
        // Passes no leading or trailing text and 1 for both trailing doubles.
        return createDecimalFormat(numDigits, null, null, 1, 1);
    }

    @Override
    public CPFormat createIntegerFormat() {
        return createIntegerFormat(null, null, 1d);
    }

    @Override
    public CPFormat createPercentDecimalFormat(int numDigits) {
        return createPercentDecimalFormat(numDigits, 1d);
    }

    @Override
    public CPFormat createStarFormat() {
        // With no placeholder given, a null value formats to null.
        return createStarFormat(null);
    }

    @Override
    public CPFormat createStarFormat(final String na) {
        return new AbstractFormat() {
            @Override
            public final String formatHtml(Object object, boolean isHtmlSupported) {
                if (object != null) {
                    int k;
                    // A number gives its truncated int value as the star count and anything else
                    // gives the length of its string, so 3.7 and abc both give three stars; a
                    // count of zero or below gives an empty string.
                    if (object instanceof Number) {
                        k = ((Number) object).intValue();
                    } else {
                        k = object.toString().length();
                    }

                    String s = "";
                    for (int u = 0; u < k; u++) {
                        s += "*";
                    }
                    return s;
                } else {
                    return na;
                }
            }

            @Override
            public final Object parse(String string) {
                return null;
            }

            @Override
            public final Object getNativeFormat() {
                return null;
            }

        };
    }

    @Override
    public CPFormat createBooleanFormat() {
        return new AbstractFormat() {
            @Override
            public final String formatHtml(Object o, boolean isHtmlSupported) {
                // Only Boolean values produce text, True or False; null and every other type give
                // null.
                if (o != null) {
                    if (o instanceof Boolean) {
                        if ((Boolean) o) {
                            return "True";
                        } else {
                            return "False";
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }

            @Override
            public final Object parse(String string) {
                return null;
            }

            @Override
            public final Object getNativeFormat() {
                return null;
            }

        };
    }

    @Override
    public CPFormat createFormat(final String pre, final String post) {
        return new AbstractFormat() {
            @Override
            public final String formatHtml(Object object, boolean isHtmlSupported) {
                // Unlike the other formats here, null formats to an empty string rather than null.
                // A null pre or post is simply left off, so pre $ with value 5 gives $5.
                if (object != null) {
                    String s = object.toString();
                    if (pre != null) {
                        s = pre + s;
                    }
                    if (post != null) {
                        s += post;
                    }
                    return s;
                } else {
                    return "";
                }
            }

            @Override
            public final Object parse(String string) {
                return null;
            }

            @Override
            public final Object getNativeFormat() {
                return null;
            }

        };
    }
}
