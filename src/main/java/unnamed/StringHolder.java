/*
 * Mutable holder for a single String, which is null until it is assigned.
 */
package unnamed;

public class StringHolder {
    public String value;
}
