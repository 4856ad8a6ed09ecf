/*
 * Declares conversions of an arbitrary object into a Chronology2 or a millisecond value.
 */
package unnamed;

public interface DateTimeConverter extends Converter2 {
    Chronology2 adjustDateTime(Object obj, Chronology2 chronology);

    Chronology2 toDateTime(Object obj, DateTimeZone dateTimeZone);

    long toMillis(Object obj, Chronology2 chronology);
}
