/*
 * Returns RsaViewModelName.getViewModelName(), with requireNonNullProvided rejecting a null
 * result.
 */
package unnamed;

/**
 * Component提供{@link RsaViewModelName#getViewModelName()}的构造器
 *
 */
public final class RsaViewModelKeyFactory implements GeneratedFactory {

  public static String provide() {
    return ComponentPreconditions.requireNonNullProvided(RsaViewModelName.getViewModelName());
  }
}
