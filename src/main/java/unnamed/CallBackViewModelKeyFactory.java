/*
 * Supplies the class name that CallBackViewModelName reports, through
 * ComponentPreconditions.requireNonNullProvided.
 */
package unnamed;

public final class CallBackViewModelKeyFactory implements GeneratedFactory {

  public static String provide () {
    return ComponentPreconditions.requireNonNullProvided(CallBackViewModelName.getViewModelClassName());
  }








}
