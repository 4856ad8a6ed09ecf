/*
 * Supplies a new LoginViewModel on each call to createProvider.
 */
package unnamed;

public final class LoginViewModelFactory implements GeneratedFactory {
   public static LoginViewModel createProvider() {
      return new LoginViewModel();
   }
}
