/*
 * Returns the settings view-model class name, checked for null by
 * ProvisionChecks.requireNonNullProvided.
 */
package unnamed;

public final class SettingsViewModelKeyFactory implements GeneratedFactory {

    public static String provide() {
        return ProvisionChecks.requireNonNullProvided(SettingsViewModelNames.getSettingsViewModelClassName());
    }
}
