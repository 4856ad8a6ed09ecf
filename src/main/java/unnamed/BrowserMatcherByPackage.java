package unnamed;

import androidx.annotation.NonNull;

/**
 * Accepts the browser with the given package name, as a custom tab or as a standalone browser.
 */
public class BrowserMatcherByPackage implements ItemFilter {
    public final String packageName;

    public BrowserMatcherByPackage(@NonNull String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean accept(@NonNull AppSignatureInfo signatureInfo) {
        return packageName.equals(signatureInfo.packageName);
    }
}
