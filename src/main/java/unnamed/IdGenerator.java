package unnamed;

public final class IdGenerator implements EntryFactory2 {

  public static String generateId() {
    // Passes the provided id through a non-null requirement check.
    return ComponentPreconditions.requireNonNullProvided(IdModule.provideId());
  }

}
