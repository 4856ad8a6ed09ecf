/*
 * A day-of-month field that hands every value and limit lookup to the CalendarChronology it was
 * given. It uses months as its range duration and 1 as its minimum. The maximum narrows as more
 * context is known: a month and a year give that month's exact length, a month alone gives its
 * longest possible length, and with neither it falls back to the chronology's overall maximum.
 */
package unnamed;

public final class DayOfMonthField extends DurationBasedDateTimeField {
    public final CalendarChronology iChronology;

    public DayOfMonthField(CalendarChronology chronology, DurationUnitField days) {
        super(DateTimeFieldTypes.dayOfMonth(), days);
        this.iChronology = chronology;
    }

    public boolean isLeap(long instant) {
        return this.iChronology.isLeapDay(instant);
    }

    public int get(long instant) {
        return this.iChronology.getDayOfMonth(instant);
    }

    public DurationUnitField getRangeDurationField() {
        return this.iChronology.months();
    }

    public int getMinimumValue() {
        return 1;
    }

    public int getMaximumValue() {
        return this.iChronology.getDaysInMonthMax();
    }

    public int getMaximumValue(long instant) {
        return this.iChronology.getDaysInMonthMax(instant);
    }

    public int getMaximumValue(PartialDateTime partial) {
        if (partial.isSupported(DateTimeFieldTypes.monthOfYear())) {
            int month = partial.get(DateTimeFieldTypes.monthOfYear());
            if (partial.isSupported(DateTimeFieldTypes.year())) {
                return this.iChronology.getDaysInYearMonth(partial.get(DateTimeFieldTypes.year()), month);
            }
            return this.iChronology.getDaysInMonthMax(month);
        }
        return getMaximumValue();
    }

    /**
     * Makes the same choice as the PartialDateTime overload, but reads the values from the
     * parallel array. The index i is reset to 0 and reused for the year search, which is safe only
     * because the method returns from inside that search. Example: types [year, monthOfYear] with
     * values [2020, 2] find the month at index 1 and the year at index 0, then return
     * getDaysInYearMonth(2020, 2).
     */
    public int getMaximumValue(PartialDateTime partial, int[] values) {
        int size = partial.size();
        int i = 0;
        while (i < size) {
            if (partial.getFieldType(i) == DateTimeFieldTypes.monthOfYear()) {
                int month = values[i];
                i = 0;
                while (i < size) {
                    if (partial.getFieldType(i) == DateTimeFieldTypes.year()) {
                        return this.iChronology.getDaysInYearMonth(values[i], month);
                    }
                    i++;
                }
                return this.iChronology.getDaysInMonthMax(month);
            }
            i++;
        }
        return getMaximumValue();
    }

    @Override
    public int getMaximumValueForSet(long instant, int dayOfMonth) {
        // The chronology decides the limit, given both the instant and the day value about to be
        // set.
        return this.iChronology.getDaysInMonthMaxForSet(instant, dayOfMonth);
    }
}
