/*
 * Identifies an installed app by package name, version name, a debug flag and the set of its
 * signing-certificate digests, so two snapshots can be compared with equals or used as hash keys.
 * The PackageInfo constructor hashes each signature through hashSignatures and hashSignature, then
 * passes everything on to the field constructor.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public class AppSignatureInfo {
    public final String packageName;
    public final String versionName;
    public final Boolean debugFlag;

    public final Set<String> signatureHashes;

    /**
     * pkgInfo.signatures must be non-null, since hashSignatures iterates over it directly.
     */
    public AppSignatureInfo(@NonNull PackageInfo pkgInfo, boolean debugFlag) {
        this(pkgInfo.packageName, hashSignatures(pkgInfo.signatures), pkgInfo.versionName, debugFlag);
    }

    /**
     * SHA-512 gives 64 bytes, and URL-safe Base64 keeps its padding, so each result is 88
     * characters ending in "==", with no line breaks.
     */
    @NonNull
    public static String hashSignature(@NonNull Signature signature) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] hash = digest.digest(signature.toByteArray());
            int flags = Base64.NO_WRAP | Base64.URL_SAFE;
            return Base64.encodeToString(hash, flags);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Platform does not support" +
                    "SHA-512 hashing");
        }
    }

    /**
     * Identical signatures collapse to one entry, and an empty array gives an empty set.
     */
    @NonNull
    public static Set<String> hashSignatures(@NonNull Signature[] sigs) {
        Set<String> set = new HashSet<>();
        for (Signature sig : sigs) {
            set.add(hashSignature(sig));
        }
        return set;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof AppSignatureInfo)) {
            return false;
        }
        AppSignatureInfo other = (AppSignatureInfo) obj;
        return packageName.equals(other.packageName) &&
                versionName.equals(other.versionName) &&
                debugFlag == other.debugFlag &&
                signatureHashes.equals(other.signatureHashes);
    }

    /**
     * Signature hashes are summed rather than chained, so the result does not depend on HashSet
     * iteration order and equal sets always give equal hash codes.
     */
    @Override
    public int hashCode() {
        int hash = packageName.hashCode();
        hash = hash * 92821 + versionName.hashCode();
        hash = hash * 92821 + (debugFlag ? 1 : 0);
        for (String sigHash : signatureHashes) {
            hash += sigHash.hashCode();
        }
        return hash;
    }

    public AppSignatureInfo(@NonNull String pn, @NonNull Set<String> sig, @NonNull String ver, boolean df) {
        packageName = pn;
        signatureHashes = sig;
        versionName = ver;
        debugFlag = df;
    }
}
