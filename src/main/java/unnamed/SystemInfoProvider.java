/*
 * Returns the string from SystemInfoModule.provideSystemInfo after passing it through
 * ProvisionChecks.requireNonNullProvided.
 */
package unnamed;

/**
 * Provides the system information string.
 *
 */

public final class SystemInfoProvider implements GeneratedFactory {

    public static String getSystemInfo() {
        return ProvisionChecks.requireNonNullProvided(SystemInfoModule.provideSystemInfo());
    }
}
