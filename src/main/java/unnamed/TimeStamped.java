/*
 * Values carrying a millisecond timestamp that can be compared with each other.
 */
package unnamed;

public interface TimeStamped extends Comparable<TimeStamped> {

  long getMillis();
}
