/*
 * Interface that joins ValueBundler and Content2 and adds no members of its own.
 */
package unnamed;

public interface PathContent extends ValueBundler, Content2 {
}
