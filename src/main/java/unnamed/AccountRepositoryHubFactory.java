/*
 * Static factory that returns a new AccountRepositoryHub on each call, with no dependencies.
 */
package unnamed;

public final class AccountRepositoryHubFactory implements GeneratedFactory {
  public static AccountRepositoryHub newInstance() {
    return new AccountRepositoryHub();
  }
}
