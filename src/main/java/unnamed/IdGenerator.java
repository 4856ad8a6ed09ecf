/*
 * Returns the id from IdModule.provideId, passed through
 * ComponentPreconditions.requireNonNullProvided first.
 */
package unnamed;

public final class IdGenerator implements GeneratedFactory {

  public static String generateId() {
    return ComponentPreconditions.requireNonNullProvided(IdModule.provideId());
  }

}
