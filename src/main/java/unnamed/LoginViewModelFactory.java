package unnamed;

public final class LoginViewModelFactory implements EntryFactory2 {
   /**
    * Returns a new LoginViewModel on every call. Nothing is cached.
    */
   public static LoginViewModel createProvider() {
      return new LoginViewModel();
   }
}
