/*
 * Returns the fixed fully qualified class name of the RSA support view model.
 */
package unnamed;

public final class RsaViewModelName {
    public static String getViewModelName() {
        return "com.lenovo.serviceit.support.rsa.RsaViewModel";
    }
}
