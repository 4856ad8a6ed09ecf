// Stand-in for the account SDK's hidden key material: not the SDK's values; a key derived here so that the local password store works.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KeyMaterial {
    public static final char[] password = "local-account-store".toCharArray();
    public static final byte[] iv = new byte[16];

    private KeyMaterial() {
    }

    public static byte[] saltFor(String packageName) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(packageName.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
