package unnamed;

public final class TokenProvider implements EntryFactory2 {
  public static String getToken() {
    return ComponentPreconditions.requireNonNullProvided(TokenStore.load());
  }

}
