/*
 * Converter for java.util.Date. It reports Date as its value type and turns a value into epoch
 * milliseconds with getTime, ignoring the chronology.
 */
package unnamed;

import java.util.Date;

public final class DateAdapter extends BaseConverter implements DateTimeConverter, ValueResolver {
   public static final DateAdapter INSTANCE = new DateAdapter();

   @Override
   public Class<?> getValueType() {
      return Date.class;
   }

   @Override
   public long toMillis(Object value, Chronology2 chronology) {
      return ((Date)value).getTime();
   }
}
