/*
 * Contract for comparing two strings as integer distance and similarity.
 */
package unnamed;

public interface StringMetric {

    int distance(final String s1, final String s2);

    int similarity(final String s1, final String s2);
}
