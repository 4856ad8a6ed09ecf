package unnamed;

import androidx.annotation.NonNull;

public interface ItemFilter {
    /**
     * Returns true to keep the given signature entry in the result.
     */
    boolean accept(@NonNull AppSignatureInfo signatureInfo);
}
