/*
 * Converter for an absent value, shared as INSTANCE: the duration is always zero, an interval
 * becomes zero-length at the current time in the given chronology, a period is set from null, and
 * no supported type is reported.
 */
package unnamed;

public class NullIntervalConverter extends BaseConverter
        implements DateTimeConverter, ValueResolver, IntervalValueConverter, PeriodValueConverter, JsonCodec {

  public static final NullIntervalConverter INSTANCE = new NullIntervalConverter();

  @Override
  public long getDuration(Object object) {
    return 0L;
  }

  @Override
  public void write(WritableInterval interval, Object object, Chronology2 chrono) {
    interval.setChronology(chrono);
    long now = TimeSource.currentMillis();
    interval.setInterval(now, now);
  }

  @Override
  public Class<?> getSupportedType() {
    return null;
  }

  @Override
  public void setIntoPeriod(WritablePeriod writablePeriod, Object object, Chronology2 chrono) {
    writablePeriod.setPeriod(null);
  }

}
