/*
 * Abstract base holding start, end, elapsed and count values as public longs.
 */
package unnamed;

public abstract class TimingRecord {

    public long startTime;
    public long endTime;
    public long elapsed;
    public long count;

}
