package unnamed;

import androidx.annotation.NonNull;

import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserMatcher;

public interface ItemFilter extends BrowserMatcher {
    /**
     * Returns true to keep the given signature entry in the result.
     */
    boolean accept(@NonNull AppSignatureInfo signatureInfo);

    /**
     * AppAuth asks through this; the descriptor is checked as the same signature entry.
     */
    @Override
    default boolean matches(@NonNull BrowserDescriptor descriptor) {
        return accept(new AppSignatureInfo(descriptor.packageName, descriptor.signatureHashes,
                descriptor.version, descriptor.useCustomTab));
    }
}
