/*
 * Keeps an IV and a salt protected by an RSA key pair held in a KeyStore. On first use, getIv and
 * getSalt draw random bytes, hex-encode them, encrypt them with the public key and store the
 * Base64 ciphertext in "keydata" preferences. They then decrypt the stored value and cache it in
 * an instance field. If decryption fails, migrateLegacyData clears the legacy tables and removes
 * both stored values, and encrypt type 2 is recorded. The static keyStore must hold a loaded
 * KeyStore before any key method runs; otherwise the caught exceptions make those methods return
 * false or "".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

public class KeyStoreHelper {
    private static final String KEY_ALIAS = "com.lenovo.lsf.keystore_alias";
    /**
     * Created lazily in getInstance under a class lock.
     */
    public static KeyStoreHelper instance = null;
    public static KeyStore keyStore;
    public static String keyAlias;
    /**
     * Cached plaintext values. An empty result is not treated as cached, so the next call reads
     * and decrypts preferences again.
     */
    public String salt;
    public String iv;

    public static KeyStoreHelper getInstance() {
        synchronized (KeyStoreHelper.class) {
            if (null == instance) {
                instance = new KeyStoreHelper();
            }
        }
        return instance;
    }

    /**
     * Acts only when a stored salt or IV exists. Removing both keys makes the next getIv or
     * getSalt generate fresh values.
     */
    public static void migrateLegacyData(Context ctx) {
        SharedPreferences wrappedSp = ctx.getSharedPreferences("keydata",
                Context.MODE_PRIVATE);

        String salt = wrappedSp.getString("salt", "");
        String iv = wrappedSp.getString("iv", "");
        if (!TextUtils.isEmpty(salt) || !TextUtils.isEmpty(iv)) {
            LegacyDbHelper sqL = new LegacyDbHelper(ctx);
            sqL.clearLegacyTables(sqL.getReadableDatabase());
            sqL.clearLegacyRecords(sqL.getReadableDatabase());
            sqL.close();
            wrappedSp.edit().remove("iv").remove("salt").apply();
        }
    }

    /**
     * Returns false when no key is found or when any exception occurs, including an unset
     * keyStore. keyAlias is filled in lazily.
     */
    public static boolean hasKeyEntry(Context ctx) {
        boolean hasEntry = true;

        try {
            if (keyAlias == null) {
                keyAlias = KEY_ALIAS;
            }

            // API 28 and later look the key up with getKey. Older versions read it as a
            // PrivateKeyEntry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (((PrivateKey) keyStore.getKey(keyAlias, null)) == null)
                    hasEntry = false;
            } else if (((KeyStore.PrivateKeyEntry) keyStore.getEntry(keyAlias, null)) == null)
                hasEntry = false;

        } catch (Exception exception) {
            exception.printStackTrace();
            hasEntry = false;
        }

        return hasEntry;
    }

    public String getIv(Context context) {
        String encryptValue;
        if (TextUtils.isEmpty(iv)) {
            SharedPreferences wrappedSp = context.getSharedPreferences("keydata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = wrappedSp.edit();
            String storedIv = wrappedSp.getString("iv", "");
            if (TextUtils.isEmpty(storedIv)) {
                // 16 random bytes.
                byte ivbyte[] = new byte[16];
                SecureRandom secureRandom = new SecureRandom();
                secureRandom.nextBytes(ivbyte);
                String newIv = ProgressDialogUtil.toHex(ivbyte);
                // If encryption fails, "" is stored. Decrypting "" returns "", so this.iv stays
                // empty and the next call generates a new IV.
                encryptValue = getInstance().encryptRsa(newIv, KEY_ALIAS);
                editor.putString("iv", encryptValue);
                editor.commit();
            }

            // The value is always read back from preferences and decrypted, so the cache holds
            // exactly what decryption yields, not newIv itself.
            encryptValue = decryptRsa(wrappedSp.getString("iv", ""), KEY_ALIAS, context);
            this.iv = encryptValue;
        }

        return iv;
    }

    public String encryptRsa(String plainText, String alias) {
        // An empty alias or text returns "" without touching the key store. A null plainText
        // throws inside the try at isEmpty and also ends as "".
        if ("".equals(alias) || "".equals(plainText)) {
            return "";
        }
        String encryptValue = "";
        try {
            if (plainText.isEmpty()) {
                return encryptValue;
            }
            Cipher cipher = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding",
                        "AndroidOpenSSL");
                // On API 28 and later the public key comes from the certificate under KEY_ALIAS.
                // Older versions use the entry under alias.
                cipher.init(Cipher.ENCRYPT_MODE, keyStore.getCertificate(KEY_ALIAS).getPublicKey());
            } else {
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, ((KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null)).getCertificate().getPublicKey());
            }

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherStream = new CipherOutputStream(outputStream, cipher);
            cipherStream.write(plainText.getBytes("UTF-8"));
            // Closing the stream finishes the cipher. RSA output is only produced then, so the
            // bytes must be read after close.
            cipherStream.close();
            encryptValue = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return encryptValue;
    }

    public String decryptRsa(String encrypted, String alias, Context context) {
        if ("".equals(alias) || "".equals(encrypted)) {
            return "";
        }
        String decrypValue = "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cipher.init(Cipher.DECRYPT_MODE, (PrivateKey) keyStore.getKey(alias, null));
            } else {

                cipher.init(Cipher.DECRYPT_MODE, ((KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null)).getPrivateKey());
            }

            // Plaintext is read byte by byte into a list, copied to an array, then decoded as
            // UTF-8.
            CipherInputStream inputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(encrypted, Base64.DEFAULT)), cipher);
            ArrayList<Byte> byteList = new ArrayList();

            int nextByte;
            while ((nextByte = inputStream.read()) != -1) {
                byte nextByte2 = (byte) nextByte;
                byteList.add(nextByte2);
            }

            byte[] bytes = new byte[byteList.size()];

            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] = byteList.get(i);
            }

            decrypValue = new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception exception) {
            // On any failure, legacy data is cleared, encrypt type 2 is saved and "" is returned,
            // so the caller's cache stays empty.
            migrateLegacyData(context);
            UssUtils.saveEncryptType(context, 2);
            exception.printStackTrace();
        }

        return decrypValue;
    }

    public String getSalt(Context ctx) {
        String encryptValue;
        if (TextUtils.isEmpty(salt)) {
            SharedPreferences wrappedSp = ctx.getSharedPreferences("keydata",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = wrappedSp.edit();
            String storedSalt = wrappedSp.getString("salt", "");
            if (TextUtils.isEmpty(storedSalt)) {
                // 120 random bytes. Storage, encryption and read-back work the same way as in
                // getIv.
                byte ivbyte[] = new byte[120];
                SecureRandom secureRandom = new SecureRandom();
                secureRandom.nextBytes(ivbyte);
                String newSalt = ProgressDialogUtil.toHex(ivbyte);
                encryptValue = getInstance().encryptRsa(newSalt, KEY_ALIAS);
                editor.putString("salt", encryptValue);
                editor.commit();
            }
            encryptValue = decryptRsa(wrappedSp.getString("salt", ""), KEY_ALIAS, ctx);

            this.salt = encryptValue;
        }
        return salt;
    }

}
