/*
 * Mutable interval that lets callers replace its chronology and its start and end bounds.
 */
package unnamed;

public interface WritableInterval extends ReadableInterval {
    void setChronology(Chronology2 chronology);

    void setInterval(long start, long end);

    void setInterval(ReadableInterval readableInterval);
}
