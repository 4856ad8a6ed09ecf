/*
 * Read-only access to a period's field values, by index or by field type.
 */
package unnamed;

public interface PeriodValues {
    PeriodType getPeriodType();

    int size();

    int getValue(int index);

    PeriodFieldType getFieldType(int index);

    int get(PeriodFieldType type);
}
