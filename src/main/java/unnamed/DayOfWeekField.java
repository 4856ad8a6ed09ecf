/*
 * Supplies the day-of-week field for a chronology. Numeric values come from the chronology's
 * getDayOfWeek and run from 1 to 7, and each rollover spans the chronology's weeks duration. Text
 * conversion in both directions, and the maximum text lengths, go to the LocaleTextProvider for
 * the requested locale.
 */
package unnamed;

import java.util.Locale;

public final class DayOfWeekField extends BaseDateTimeField {

    public final Chronology iChronology;

    /**
     * The days duration field passed here becomes the field's unit duration in the superclass,
     * while the chronology is kept for reading values and for the range field.
     */
    public DayOfWeekField(Chronology chronology, DurationField days) {
        super(DateTimeFieldTypes.dayOfWeek(), days);
        iChronology = chronology;
    }

    @Override
    public int get(long millis) {
        // Reads the value through the chronology rather than by dividing millis, so it follows
        // that chronology's calendar rules.
        return iChronology.getDayOfWeek(millis);
    }

    @Override
    public String getAsText(int fieldValue, Locale locale) {
        return LocaleTextProvider.forLocale(locale).getText(fieldValue);
    }

    @Override
    public String getAsShortText(int fieldValue, Locale locale) {
        return LocaleTextProvider.forLocale(locale).getShortText(fieldValue);
    }

    @Override
    public int convertText(String text, Locale locale) {
        // Parsing and printing share one locale provider, so text printed for a locale converts
        // back to the same number for that locale.
        return LocaleTextProvider.forLocale(locale).parse(text);
    }

    @Override
    public DurationField getRangeDurationField() {
        return iChronology.weeks();
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }

    @Override
    public int getMaximumValue() {
        return 7;
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        return LocaleTextProvider.forLocale(locale).getMaxTextLength();
    }

    @Override
    public int getMaximumShortTextLength(Locale locale) {
        return LocaleTextProvider.forLocale(locale).getMaxShortTextLength();
    }
}
