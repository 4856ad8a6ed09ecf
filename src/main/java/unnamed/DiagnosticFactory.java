/*
 * Static factory that builds a new RegistrationRepository on every create call.
 */
package unnamed;

public final class DiagnosticFactory implements GeneratedFactory {

    public static RegistrationRepository create() {
        return new RegistrationRepository();
    }
}
