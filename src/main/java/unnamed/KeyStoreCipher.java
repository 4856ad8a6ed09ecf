/*
 * RSA helpers around one key pair held in the Android keystore under an alias read from a string
 * resource. generateKeyPair creates a 2048-bit pair for encryption and decryption with OAEP
 * padding. encryptWithCertificate encrypts text with that pair's public key, and decryptRsa
 * reverses it from Base64. Both cut the data into chunks, run doFinal on each chunk and join the
 * results, so the chunk sizes on the two sides must agree. encryptWithPublicKey uses a public key
 * supplied by the caller instead. The lookup helpers print and swallow errors and then return
 * null, an empty string or false.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class KeyStoreCipher {
    /**
     * Read once when the class is initialized, so HelpApp's instance must already exist by then.
     * Every keystore call in this class uses this alias.
     */
    public static final String keyAlias = HelpApp.getInstance().getString(R.string.cipher_key_alias);

    public static KeyPair generateKeyPair(Context context)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {
        // With the AndroidKeyStore provider, the generated pair is stored in the keystore under
        // keyAlias.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

        // Sets 2048-bit RSA with a SHA-1 digest, OAEP padding and no user authentication. The
        // ciphers below use the matching RSA/ECB/OAEPPadding.
        kpg.initialize(new KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                .setKeySize(2048)
                .setDigests(KeyProperties.DIGEST_SHA1)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setUserAuthenticationRequired(false)
                .build());

        return kpg.generateKeyPair();

    }

    public static byte[] decryptRsa(String cipherText) throws IOException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // load(null) must be called before entries can be read from AndroidKeyStore.
        ks.load(null);
        // Keystore entries take no password; getKey returns null when no key exists under the
        // alias.
        PrivateKey privateKey = (PrivateKey) ks.getKey(keyAlias, null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte[] bs = Base64.decode(cipherText, Base64.DEFAULT);

        // A 2048-bit key gives 256-byte ciphertext blocks. The decoded input is cut into 256-byte
        // pieces, each decrypted on its own and appended; 512 bytes of input gives two pieces.
        int inputBlockSize = 256;

        int i = 0;
        // offset is recomputed as i times the block size, and the loop ends once offset reaches
        // the length. Empty input gives an empty array.
        for (int offset = 0; bs.length - offset > 0 ; i++, offset = i * inputBlockSize) {
            byte[] deBlockBs;
            if (bs.length - offset > inputBlockSize) {
                deBlockBs = cipher.doFinal(bs, offset, inputBlockSize);
            } else {
                deBlockBs = cipher.doFinal(bs, offset, bs.length - offset);
            }
            outputStream.write(deBlockBs, 0, deBlockBs.length);
        }

        byte[] res = outputStream.toByteArray();
        outputStream.close();
        return res;
    }




    /**
     * Encrypts a fixed text with a Base64 X.509 public key given by the caller and returns the
     * Base64 result. Any exception gives an empty string.
     */
    public static String encryptWithPublicKey(String publicKeyStr) {
        String text = "YOUR_CLIENT_TOKEN";
        byte[] data = text.getBytes();
        try {
            byte[] encodedKey = com.lenovo.serviceit.common.cipher.Base64.decodeBase64(publicKeyStr);

            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(encodedKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            java.security.PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The text is encrypted in chunks of at most 116 bytes, and each chunk yields its own
            // block.
            int inputBlockSize = 116;


            int i = 0;
            for (int offset = 0; data.length - offset > 0 ; i++, offset = i * inputBlockSize) {
                byte[] enBlockBs;
                if (data.length - offset > inputBlockSize) {
                    enBlockBs = cipher.doFinal(data, offset, inputBlockSize);
                } else {
                    enBlockBs = cipher.doFinal(data, offset, data.length - offset);
                }
                outputStream.write(enBlockBs, 0, enBlockBs.length);
            }

            byte[] encryptedData = outputStream.toByteArray();
            outputStream.close();

            return com.lenovo.serviceit.common.cipher.Base64.encodeBase64String(encryptedData);
        } catch (Exception ex) {
            return "";
        }
    }

    public static byte[] encryptWithCertificate(String text)
            throws IOException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        // getCertificate returns null when no pair exists under the alias, so generateKeyPair must
        // have run first.
        Certificate cert = ks.getCertificate(keyAlias);
        PublicKey publicKey = cert.getPublicKey();

        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // 214 is 256 - 2*20 - 2, the most that OAEP with a 20-byte SHA-1 digest fits into one
        // 2048-bit block. 500 bytes split into 214, 214 and 72.
        int inputBlockSize = 214;


        // getBytes uses the platform default charset, and callers must use the same charset when
        // they turn decrypted bytes back into text.
        byte[] bs = text.getBytes();
        int i = 0;
        for (int offset = 0; bs.length - offset > 0 ; i++, offset = i * inputBlockSize) {
            byte[] enBlockBs;
            if (bs.length - offset > inputBlockSize) {
                enBlockBs = cipher.doFinal(bs, offset, inputBlockSize);
            } else {
                enBlockBs = cipher.doFinal(bs, offset, bs.length - offset);
            }
            outputStream.write(enBlockBs, 0, enBlockBs.length);
        }

        byte[] encryptedData = outputStream.toByteArray();
        outputStream.close();

        return encryptedData;
    }

    /**
     * Returns null when loading fails or nothing is stored under the alias.
     */
    public static PrivateKey getPrivateKey() {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            return (PrivateKey) ks.getKey(keyAlias, null);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the empty string on any failure, including when no certificate exists.
     */
    public static String getPublicKeyBase64() {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            Certificate cert = ks.getCertificate(keyAlias);
            PublicKey publicKey = cert.getPublicKey();
            // The DEFAULT flag wraps the output into lines, so the returned string contains
            // newline characters.
            return Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True only if an entry exists under the alias; any exception also gives false.
     */
    public static boolean hasKeyPair() {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            KeyStore.Entry entry = ks.getEntry(keyAlias, null);
            return entry != null;
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
