/*
 * A read-only interval contract: start and end as millis or x70 values, length in millis, period
 * conversion and chronology.
 */
package unnamed;

public interface ReadableInterval {
    long getEndMillis();  // 结束时间

    long getStartMillis();  // 开始时间

    x70 getStart();  // 开始时间

    x70 getEnd();  // 结束时间

    long toDurationMillis();  // 读取周期内的距离时间
    if2 toPeriod(of2 type);
    ft getChronology();
}
