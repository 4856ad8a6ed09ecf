/*
 * Factory that builds a new RsaTokenViewModel on every get call by delegating to the static create
 * method.
 */
package unnamed;

public final class ServiceModule implements FactoryContract<RsaTokenViewModel> {
    @Override
    public RsaTokenViewModel get() {
        return create();
    }

    public static RsaTokenViewModel create() {
        return new RsaTokenViewModel();
    }
}
