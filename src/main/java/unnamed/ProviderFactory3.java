package unnamed;

public final class ProviderFactory3 implements GeneratedFactory {
   /**
    * Returns a new LoginViewModel on every call. Nothing is cached.
    */
   public static LoginViewModel createProvider() {
      return new LoginViewModel();
   }
}
