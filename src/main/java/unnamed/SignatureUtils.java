/*
 * Reads the app's own package info with its signatures, then hashes each certificate through
 * Utility.getCertificateHash. The result holds one hash per signature, in the same order.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Hashes of the app's signing certificates.
 */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static String[] getSignatureHashes(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // A null signature array gives an empty array. The not-found case below does the same,
            // so callers never receive null.
            if (info.signatures == null) {
                return new String[0];
            }
            String[] hashes = new String[info.signatures.length];
            for (int i = 0; i < hashes.length; i++) {
                Signature signature = info.signatures[i];
                hashes[i] = Utility.getCertificateHash(signature.toByteArray());
            }
            return hashes;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
