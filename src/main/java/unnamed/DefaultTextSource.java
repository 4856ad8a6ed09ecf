package unnamed;

public final class DefaultTextSource implements GeneratedFactory {

    /**
     * Returns the settings view model class name after the ProvisionChecks non-null check.
     */
    public static String getViewModelClassName() {
        return ProvisionChecks.requireNonNullProvided(SettingsViewModelNames.getSettingsViewModelClassName());
    }
}
