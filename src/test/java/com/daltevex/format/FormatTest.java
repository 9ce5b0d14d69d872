/*
 * Checks the formats that the factory builds, plus two formats built directly, by passing sample
 * values and comparing the strings that come back. The first test covers ordinal,
 * magnitude-suffix, star, boolean and prefix/suffix formats, including how each one treats null or
 * a value of the wrong type. The second covers a lookup format that maps fixed objects to labels
 * and back, and a format that calls toString.
 */
package com.daltevex.format;

import org.junit.jupiter.api.Test;

import standin.StandinFormatFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class FormatTest {

    private final FormatFactory factory = new StandinFormatFactory();

    @Test
    void factoryFormats() throws Exception {
        CPFormat ordinal = factory.createOrdinalFormat();
        assertEquals("1st", ordinal.format(1));
        // 11 and 111 end in 1 but still take th, so the suffix depends on more than the last
        // digit.
        assertEquals("11th", ordinal.format(11));
        assertEquals("22nd", ordinal.format(22));
        assertEquals("111th", ordinal.format(111));
        assertEquals("-3rd", ordinal.format(-3));
        // A numeric string is not treated as a number: the ordinal format gives null for it.
        assertNull(ordinal.format("3"));

        // The suffix format wraps a one-decimal format, so each scaled value shows one digit after
        // the point.
        CPFormat million = factory.createMilionFormat(factory.createDecimalFormat(1));
        assertEquals("999.0", million.format(999));
        // 1234 is divided by a thousand to 1.234, which the inner format rounds to 1.2 before k is
        // added.
        assertEquals("1.2k", million.format(1234));
        assertEquals("-2.5m", million.format(-2.5e6));
        assertEquals("3.0bn", million.format(3e9));
        // 4e15 is past the largest suffix, so it is divided only by 1e12 and shows as 4000.0
        // followed by tn.
        assertEquals("4000.0tn", million.format(4e15));
        assertNull(million.format(null));

        // The star format repeats a star as many times as the number says; a string gives one star
        // per character, and a negative number gives none.
        assertEquals("***", factory.createStarFormat().format(3));
        assertEquals("**", factory.createStarFormat().format("ab"));
        assertEquals("", factory.createStarFormat().format(-2));
        // Given a text, the star format shows that text for null.
        assertEquals("n/a", factory.createStarFormat("n/a").format(null));

        assertEquals("True", factory.createBooleanFormat().format(true));
        assertEquals("False", factory.createBooleanFormat().format(false));
        assertNull(factory.createBooleanFormat().format("true"));

        assertEquals("<5>", factory.createFormat("<", ">").format(5));
        // A null prefix is left out, and a null value gives an empty string rather than null.
        assertEquals("5>", factory.createFormat(null, ">").format(5));
        assertEquals("", factory.createFormat("<", ">").format(null));
    }

    @Test
    void convertAndToStringFormats() throws Exception {
        String a = "alpha";
        Integer one = 1000;
        // Labels are paired with objects by position in the two arrays.
        ConvertFormat<Object> convert = new ConvertFormat<>(new Object[]{a, one}, new String[]{"A", "One"});
        assertEquals("A", convert.format(a));
        // A different String instance that is equal to alpha still finds the label, so lookup is
        // by equality, not identity.
        assertEquals("A", convert.format(new String("alpha")));
        // Parsing a label gives back the stored object itself.
        assertSame(one, convert.parse("One"));
        assertNull(convert.parse("Two"));

        ToStringFormat toString = new ToStringFormat();
        assertEquals("2.5", toString.format(2.5));
        assertNull(toString.format(null));
        // ToStringFormat does not parse: even text it could have produced gives null.
        assertNull(toString.parse("2.5"));
        assertEquals(CPFormat.HorizontalAlignment.Left, toString.getHorizontalAlignment());
    }
}
