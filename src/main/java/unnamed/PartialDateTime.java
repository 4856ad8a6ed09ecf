package unnamed;

import java.io.Serializable;
import java.util.Locale;

public abstract class PartialDateTime extends PartialBase implements PartialValues, Serializable {

    /** Serialization version */
    private static final long serialVersionUID = 2353678632973660L;

    /** The chronology to use */
    private final Chronology2 iChronology;
    /** The values */
    private final int[] iValues;

    //-----------------------------------------------------------------------
    /**
     * 获取所对应的 Chronology。
     * <p>
     */
    @Override
    public Chronology2 getChronology() {
        return iChronology;
    }

    /**
     * 根据时间日期字段获取的时间日期值。
     * <p>
     */
    @Override
    public int getValue(int index) {
        // Index must be in 0..size()-1; outside that, the array access throws
        // ArrayIndexOutOfBoundsException.
        return iValues[index];
    }

    /**
     * 获取整体值的副本。
     * <p>
     */
    @Override
    public int[] getValues() {
        // A copy is returned, so callers cannot change this instance through it.
        return iValues.clone();
    }

    //-----------------------------------------------------------------------
    /**
     * 更新一个字段值。
     */
    public void setValue(int index, int value) {
        // The field returns a new array, and it is copied into the existing iValues. Any partial
        // sharing this array therefore sees the change too.
        int[] newValues = getField(index).set(this, index, iValues, value);
        System.arraycopy(newValues, 0, iValues, 0, iValues.length);
    }

    /**
     * 校验并设置本实例的所有字段值。
     *
     * @param newValues  the new values
     */
    public void setValues(int[] newValues) {
        // Validation runs before the copy, so nothing is copied if validate throws. Exactly
        // iValues.length entries are copied; a shorter array throws IndexOutOfBoundsException.
        getChronology().validate(this, newValues);
        System.arraycopy(newValues, 0, iValues, 0, iValues.length);
    }

    /**
     * Gets this partial formatted as a string using the specified format pattern.
     * A null pattern falls back to {@link #toString()}.
     * @param pattern  the pattern specification
     */
    public String toString(String pattern) {
        // A null pattern uses the plain toString() instead of a formatter.
        if (pattern == null) {
            return toString();
        }
        return PatternFormats.forPattern(pattern).print(this);
    }

    /**
     * Gets this partial formatted as a string using the specified format pattern.
     * A null pattern falls back to {@link #toString()}.
     * @param pattern  the pattern specification
     * @param locale  Locale to use
     */
    public String toString(String pattern, Locale locale) {
        if (pattern == null) {
            return toString();
        }
        return PatternFormats.forPattern(pattern).withLocale(locale).print(this);
    }

    //-----------------------------------------------------------------------
    /**
     * Creates a partial from the passed object, using the resolver that the
     * converter registry provides for its type.
     *
     * @param instant  the object to be converted
     * @param chronology  the chronology
     */
    public PartialDateTime(Object instant, Chronology2 chronology) {
        super();
        // The resolver is picked from the runtime type of instant.
        ValueResolver resolver = ConverterRegistry.getInstance().resolverFor(instant);
        Chronology2 chrono = ChronologyUtils.resolveChronology(resolver.adjustDateTime(instant, chronology));
        // Values are computed with the resolved chronology, but the stored chronology is always
        // its UTC form.
        iChronology = chrono.withUTC();
        iValues = resolver.computeIndices(this, instant, chrono);
    }

    /**
     * Creates a partial from the passed object, using the resolver that the
     * converter registry provides for its type and an additional formatter.
     *
     * @param instant             the object to be converted
     * @param chronology          the chronology
     * @param durationExpander    passed on to the resolver
     */
    public PartialDateTime(Object instant, Chronology2 chronology, DateFormatter durationExpander) {
        super();

        final ValueResolver resolver = ConverterRegistry.getInstance().resolverFor(instant);
        final Chronology2 chrono = ChronologyUtils.resolveChronology(resolver.adjustDateTime(instant, chronology));
        iChronology = chrono.withUTC();
        // Same as the two-argument constructor, except that durationExpander is passed to the
        // resolver when values are computed.
        iValues = resolver.computeIndicesWithFlags(this, instant, chrono, durationExpander);
    }

    /**
     * Constructs a partial from a set of field values and a chronology.
     * <p>
     * The values are validated against the chronology.
     *
     * @param values  the values
     */
    public PartialDateTime(int[] values, Chronology2 chronology) {
        Chronology2 chrono = ChronologyUtils.resolveChronology(chronology);
        iChronology = chrono.withUTC();
        // Validation runs before the field is assigned. The caller's array is stored without a
        // copy, so later changes to it show through.
        chrono.validate(this, values);
        iValues = values;
    }

    //-----------------------------------------------------------------------

    /**
     * Constructs a partial from a partial and a chronology.
     *
     * @param partial  the partial to base this object on
     */
    public PartialDateTime(PartialDateTime partial, Chronology2 chronology) {
        super();
        // This chronology is not passed through resolveChronology, so a null here throws
        // NullPointerException.
        iChronology = chronology.withUTC();
        // The value array is shared with partial, not copied, so setValue or setValues on either
        // instance changes both.
        iValues = partial.iValues;
    }

    /**
     * Constructs a partial from a partial and a set of values, using the
     * chronology of the given partial.
     * <p>
     * The values are not validated against the chronology.
     *
     * @param partial  the partial to base this object on
     * @param values  the values to use
     */
    public PartialDateTime(PartialDateTime partial, int[] values) {
        super();
        iChronology = partial.iChronology;
        // The values are neither validated nor copied. The chronology is taken unchanged from
        // partial.
        iValues = values;
    }

    //-----------------------------------------------------------------------

    public PartialDateTime() {
        // Uses the current time, and resolveChronology decides how a null chronology is handled.
        this(ChronologyUtils.currentTimeMillis(), null);
    }

    public PartialDateTime(Chronology2 chronology) {
        this(ChronologyUtils.currentTimeMillis(), chronology);
    }

    public PartialDateTime(long instant) {
        this(instant, null);
    }

    /**
     * Constructor which specifies the instant and chronology.
     *
     * @param instant  the instant to use
     * @param chronology  the chronology to use
     */
    public PartialDateTime(long instant, Chronology2 chronology) {
        super();
        Chronology2 chrono = ChronologyUtils.resolveChronology(chronology);
        iChronology = chrono.withUTC();
        iValues = chrono.get(this, instant);
    }

    @Override
    public abstract int size();

}
