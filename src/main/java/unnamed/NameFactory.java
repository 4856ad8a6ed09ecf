/*
 * Returns the name from NameModule after passing it through requireNonNullProvided.
 */
package unnamed;

public final class NameFactory implements GeneratedFactory {
  public static String getName() {
    return ComponentPreconditions.requireNonNullProvided(NameModule.provideName());
  }
}
