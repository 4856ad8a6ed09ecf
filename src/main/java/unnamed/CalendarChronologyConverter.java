/*
 * Turns a java.util.Calendar into epoch milliseconds and picks the matching calendar system for
 * it, taking the zone from the calendar itself when the caller supplies no chronology.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarChronologyConverter extends BaseConverter implements DateTimeConverter, ValueResolver {
    public static final CalendarChronologyConverter INSTANCE = new CalendarChronologyConverter();

    @Override
    public Class<?> getSupportedType() {
        return Calendar.class;
    }

    @Override
    public long toMillis(Object obj, Chronology chron) {
        // The chronology argument is ignored; the instant comes from the calendar alone.
        return ((Calendar) obj).getTime().getTime();
    }

    @Override
    public Chronology adjustDateTime(Object obj, Chronology chron) {
        if (chron != null) {
            return chron;
        }
        Calendar cal = (Calendar) obj;
        DateTimeZone zone = null;
        // A calendar time zone that DateTimeZone cannot map falls back to the default zone instead
        // of failing the conversion.
        try {
            zone = DateTimeZone.forTimeZone(cal.getTimeZone());
        } catch (IllegalArgumentException ex) {
            zone = DateTimeZone.getDefault();
        }
        return toDateTime(cal, zone);
    }

    @Override
    public Chronology toDateTime(Object obj, DateTimeZone zone) {
        // Tested first, by class name, so a Buddhist calendar is not handled by the
        // GregorianCalendar branch below.
        boolean isBuddhist = obj.getClass().getName().endsWith(".BuddhistCalendar");
        if (isBuddhist) {
            return BuddhistChronology.getInstance(zone);
        }
        if (obj instanceof GregorianCalendar) {
            // The cutover instant selects the system: Long.MIN_VALUE means Gregorian throughout,
            // Long.MAX_VALUE means Julian throughout, and anything else gives a mixed chronology
            // that switches at that instant.
            long cutoverMillis = ((GregorianCalendar) obj).getGregorianChange().getTime();
            if (cutoverMillis == Long.MIN_VALUE) {
                return GregorianChronology.getInstance(zone);
            }
            if (cutoverMillis == Long.MAX_VALUE) {
                return JulianChronology.getInstance(zone);
            }
            return GJChronology.getInstance(zone, cutoverMillis, 4);
        }
        return ISOChronology.getInstance(zone);
    }
}
