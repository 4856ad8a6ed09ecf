package unnamed;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * Accepts a browser when one of the given trusted browsers accepts it.
 */
public class TrustedBrowserMatcher implements ItemFilter {
    public final List<ItemFilter> trusted;

    public TrustedBrowserMatcher(ItemFilter... trusted) {
        this.trusted = Arrays.asList(trusted);
    }

    @Override
    public boolean accept(@NonNull AppSignatureInfo signatureInfo) {
        for (ItemFilter filter : trusted) {
            if (filter.accept(signatureInfo)) {
                return true;
            }
        }
        return false;
    }
}
