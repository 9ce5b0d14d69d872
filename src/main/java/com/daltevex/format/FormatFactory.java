/*
 * Declares factory methods that return raw CPFormat instances for numbers, ordinals, stars,
 * booleans, dates and pre/post wrapping, with overloads that add text, scaling, pattern, locale or
 * time zone.
 */
package com.daltevex.format;

import com.daltevex.crossplatform.CPLocale;
import com.daltevex.crossplatform.CPTimeZone;

public interface FormatFactory {
    CPFormat createOrdinalFormat();

    /**
     * The given format renders each scaled value; the choice of suffix belongs to the
     * implementation.
     */
    CPFormat createMilionFormat(CPFormat decimalFormat);

    CPFormat createDecimalFormat();

    CPFormat createDecimalFormat(int fractionPlaces);

    CPFormat createDecimalFormat(int fractionPlaces, String leadingText, String trailingText, double alpha, double beta);

    CPFormat createIntegerFormat();

    CPFormat createIntegerFormat(String leadingText, String trailingText, double scaleFactor);

    CPFormat createPercentDecimalFormat(int fractionPlaces);

    CPFormat createPercentDecimalFormat(int fractionPlaces, double scaleFactor);

    CPFormat createStarFormat();

    CPFormat createStarFormat(String na);

    CPFormat createBooleanFormat();

    CPFormat createDateFormat();

    CPFormat createDateTimeFormat();

    CPFormat createDateOrDateTimeFormat();

    CPFormat createNumberFormat(String pattern);

    CPFormat createDateFormat(String pattern);

    CPFormat createDateFormat(String pattern, CPLocale locale);

    /**
     * Takes pattern, locale and time zone together; the two overloads above drop the time zone and
     * then the locale.
     */
    CPFormat createDateFormat(String pattern, CPLocale locale, CPTimeZone timeZone);

    CPFormat createFormat(String pre, String post);
}
