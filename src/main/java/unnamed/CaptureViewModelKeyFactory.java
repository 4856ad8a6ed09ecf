package unnamed;

public final class CaptureViewModelKeyFactory implements InstanceFactory {

    /**
     * Returns the capture view model name after passing it through ComponentPreconditions.requireNonNullProvided.
     */
    public static String provide() {
        return ComponentPreconditions.requireNonNullProvided(CaptureViewModelNames.getCaptureViewModelName());
    }
}
