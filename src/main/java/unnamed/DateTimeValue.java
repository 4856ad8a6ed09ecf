package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

/**
 * An ISO-8601 date or date-time text as an instant: with an offset ("2024-05-01T10:00:00Z") as
 * given, without one in the device's zone.
 */
public class DateTimeValue {
    public final long millis;

    public DateTimeValue(String text) {
        millis = parse(text.trim());
    }

    static long parse(String text) {
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            // no offset
        }
        try {
            return LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
    }

    public long getMillis() {
        return millis;
    }
}
