/*
 * Source of the current time in milliseconds, behind an interface callers can swap.
 */
package unnamed;

public interface TimeProvider {
	long getCurrentTimeMillis();
}
