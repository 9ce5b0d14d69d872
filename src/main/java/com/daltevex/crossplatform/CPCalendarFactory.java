/*
 * Declares ways to get a CPCalendar: the current one, or one for a time zone, with or without a
 * locale.
 */
package com.daltevex.crossplatform;

public interface CPCalendarFactory {
    CPCalendar getCurrentInstance();

    CPCalendar getInstance(final CPTimeZone timeZone);

    CPCalendar getInstance(final CPTimeZone timeZone, final CPLocale locale);
}
