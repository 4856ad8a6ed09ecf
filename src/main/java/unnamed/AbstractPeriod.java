package unnamed;

import org.joda.convert.ToString;

/**
 * Every query goes through getPeriodType(), so size and index order come from the period type.
 * getValue(i) must use the same order.
 */
public abstract class AbstractPeriod implements PeriodValues {

    public int size() {
        return getPeriodType().size();
    }

    public PeriodFieldType getFieldType(int index) {
        return getPeriodType().getFieldType(index);
    }

    public boolean isSupported(PeriodFieldType field) {
        return getPeriodType().isSupported(field);
    }

    public int indexOf(PeriodFieldType field) {
        return getPeriodType().indexOf(field);
    }

    public int get(PeriodFieldType field) {
        int index = indexOf(field);
        // A field the type does not support reads as 0 rather than failing.
        if (index == -1) {
            return 0;
        }
        return getValue(index);
    }

    public PeriodFieldType[] getFieldTypes() {
        PeriodFieldType[] fields = new PeriodFieldType[size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = getFieldType(i);
        }
        return fields;
    }

    public int[] getValues() {
        int[] values = new int[size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getValue(i);
        }
        return values;
    }

    @ToString
    public String toString() {
        return PeriodFormatterFactory.getDefault().print(this);
    }

    public String toString(PeriodFormatter formatter) {
        // A null formatter falls back to the default formatter.
        if (formatter == null) {
            return toString();
        }
        return formatter.print(this);
    }

    public Period toPeriod() {
        return new Period(this);
    }

    public MutablePeriod toMutablePeriod() {
        return new MutablePeriod(this);
    }

    /**
     * Gets a hash code built from the values and field types.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int total = 17;
        for (int i = 0, isize = size(); i < isize; i++) {
            // Value and field type both feed the hash in index order. The same values in a
            // different field order therefore give a different hash.
            total = 27 * total + getValue(i);
            total = 27 * total + getFieldType(i).hashCode();
        }
        return total;
    }

    /**
     * Compares this period to another object.
     * This checks that the field types and values are the same.
     *
     * @param periodObj  a period to check against
     * @return true if all fields have the same values in an identical period type
     */
    @Override
    public boolean equals(Object periodObj) {
        // if the object is being compared to itself return true
        if (this == periodObj) {
            return true;
        }
        // if the object is not a PeriodValues, return false
        if ((periodObj instanceof PeriodValues) == false) {
            return false;
        }
        // Any PeriodValues can be equal to this one, whatever its class, as long as sizes, values
        // and field types match.
        PeriodValues other = (PeriodValues) periodObj;
        if (this.size() != other.size()) {
            return false;
        }
        for (int i = 0, isize = size(); i < isize; i++) {
            if (this.getValue(i) != other.getValue(i) ||
                    this.getFieldType(i) != other.getFieldType(i)) {
                return false;
            }
        }
        return true;
    }

}
