package unnamed;

public final class TokenProvider implements GeneratedFactory {
  public static String getToken() {
    return ComponentPreconditions.requireNonNullProvided(TokenStore.getInstance().getCookieName());
  }

}
