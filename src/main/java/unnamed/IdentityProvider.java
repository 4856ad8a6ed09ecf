package unnamed;

public final class IdentityProvider implements InstanceFactory {

    /**
     * Returns the capture view model name after passing it through ComponentPreconditions.requireNonNullProvided.
     */
    public static String getIdentifier() {
        return ComponentPreconditions.requireNonNullProvided(CaptureViewModelNames.getCaptureViewModelName());
    }
}
