/*
 * Stand-in for the formats of the UI platform that the library's caller provides: the decimal,
 * integer, percent and date formats that the library asks for, over java.text.
 */
package standin;

import com.daltevex.crossplatform.CPLocale;
import com.daltevex.crossplatform.CPTimeZone;
import com.daltevex.format.AbstractFormat;
import com.daltevex.format.AbstractFormatFactory;
import com.daltevex.format.CPFormat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class StandinFormatFactory extends AbstractFormatFactory {

    /**
     * Up to three fraction digits.
     */
    @Override
    public CPFormat createDecimalFormat() {
        return new TextFormat(decimal("0.###"), null, null, 1);
    }

    /**
     * Exactly fractionPlaces fraction digits, between the leading and trailing texts; the value is
     * shown multiplied by alpha / beta.
     */
    @Override
    public CPFormat createDecimalFormat(int fractionPlaces, String pre, String post, double alpha, double beta) {
        return new TextFormat(decimal(fractionPlaces > 0 ? "0." + "0".repeat(fractionPlaces) : "0"), pre, post, alpha / beta);
    }

    @Override
    public CPFormat createIntegerFormat(String leadingText, String trailingText, double scaleFactor) {
        return new TextFormat(decimal("0"), leadingText, trailingText, scaleFactor);
    }

    @Override
    public CPFormat createPercentDecimalFormat(int fractionPlaces, double scaleFactor) {
        return new TextFormat(decimal(fractionPlaces > 0 ? "0." + "0".repeat(fractionPlaces) + "%" : "0%"), null, null, scaleFactor);
    }

    /**
     * Days as yyyy-MM-dd, in UTC.
     */
    @Override
    public CPFormat createDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new TextFormat(format, null, null, 1);
    }

    @Override
    public CPFormat createDateTimeFormat() {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public CPFormat createDateOrDateTimeFormat() {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public CPFormat createNumberFormat(String pattern) {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public CPFormat createDateFormat(String pattern) {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public CPFormat createDateFormat(String pattern, CPLocale locale) {
        throw new UnsupportedOperationException("not used by the library");
    }

    @Override
    public CPFormat createDateFormat(String pattern, CPLocale locale, CPTimeZone timeZone) {
        throw new UnsupportedOperationException("not used by the library");
    }

    private static DecimalFormat decimal(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
    }

    /**
     * A java.text format between optional leading and trailing texts; numbers are scaled for
     * display and back when parsed. Empty text parses to null; other text must parse whole.
     */
    static final class TextFormat extends AbstractFormat<Object> {
        private final Format format;
        private final String pre;
        private final String post;
        private final double scale;

        TextFormat(Format format, String pre, String post, double scale) {
            this.format = format;
            this.pre = pre != null ? pre : "";
            this.post = post != null ? post : "";
            this.scale = scale;
        }

        @Override
        public String formatHtml(Object value, boolean isHtmlSupported) {
            if (value == null) {
                return null;
            }
            return pre + format.format(value instanceof Number ? ((Number) value).doubleValue() * scale : value) + post;
        }

        @Override
        public Object parse(String text) throws ParsingException {
            if (text == null || text.trim().isEmpty()) {
                return null;
            }
            String s = text.trim();
            if (!s.startsWith(pre) || !s.endsWith(post) || s.length() < pre.length() + post.length()) {
                throw new ParsingException("\"" + text + "\" is not " + pre + "..." + post, 0);
            }
            s = s.substring(pre.length(), s.length() - post.length());
            ParsePosition position = new ParsePosition(0);
            Object value = format.parseObject(s, position);
            if (value == null || position.getIndex() != s.length()) {
                throw new ParsingException("\"" + text + "\" does not parse", Math.max(position.getErrorIndex(), position.getIndex()));
            }
            return value instanceof Number ? ((Number) value).doubleValue() / scale : value;
        }

        @Override
        public Object getNativeFormat() {
            return format;
        }
    }
}
