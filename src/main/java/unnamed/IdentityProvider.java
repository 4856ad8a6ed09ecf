package unnamed;

public final class IdentityProvider implements InstanceFactory {

    /**
     * Returns the capture view model name after passing it through Checks.requireNonNullProvided.
     */
    public static String getIdentifier() {
        return Checks.requireNonNullProvided(CaptureViewModelNames.getCaptureViewModelName());
    }
}
