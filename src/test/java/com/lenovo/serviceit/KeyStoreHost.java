/*
 * Stands in for the device key store that Android code reaches through the JCA by the name
 * "AndroidKeyStore". Generator makes plain RSA key pairs and files each one under the alias from
 * its KeyGenParameterSpec in the static PAIRS map. Store answers key-store lookups from that same
 * map: the private key as the entry's key, and the public key wrapped in a KeyCertificate.
 * install() must run before the app's code asks for either service, and it empties PAIRS so each
 * app process starts with no keys.
 */
package com.lenovo.serviceit;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PublicKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's "AndroidKeyStore", which Robolectric does not have: RSA key pairs made by
 * KeyPairGenerator.getInstance("RSA", "AndroidKeyStore") and kept by alias, read back through
 * KeyStore.getInstance("AndroidKeyStore") (getKey, getCertificate, containsAlias).
 */
public final class KeyStoreHost extends Provider {

    /**
     * Shared by every Generator and Store instance, since the JCA builds a new SPI object for each
     * getInstance. ConcurrentHashMap takes no null key or value.
     */
    static final Map<String, KeyPair> PAIRS = new ConcurrentHashMap<>();

    private KeyStoreHost() {
        super("AndroidKeyStore", "1.0", "the device key store under Robolectric");
        // The JCA creates these classes reflectively from their names through a public no-argument
        // constructor, which is why both are public static nested classes.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Registers an empty key store for a new app process (replacing one of an earlier sandbox). */
    public static void install() {
        // PAIRS is static and outlives any one Store, so keys from an earlier install are dropped
        // here.
        PAIRS.clear();
        // Security.addProvider does nothing while a provider of the same name is installed, so the
        // earlier instance has to be removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new KeyStoreHost());
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        /**
         * Used as is when initialize is never called, or when the spec gives no size.
         */
        private int size = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            // Only the size is taken here; alias stays null, and generateKeyPair then fails.
            size = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec expected");
            }
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            // KeyGenParameterSpec reports -1 when no size was set, so a spec without a size keeps
            // 2048.
            if (((KeyGenParameterSpec) params).getKeySize() > 0) {
                size = ((KeyGenParameterSpec) params).getKeySize();
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // No provider is named, and addProvider puts this provider last. The lookup
                // therefore finds an RSA generator registered ahead of it rather than coming back
                // to Generator.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(size);
                KeyPair pair = rsa.generateKeyPair();
                // A second pair made under the same alias replaces the first. A null alias, left
                // when only initialize(int, SecureRandom) ran, makes ConcurrentHashMap throw. That
                // exception is caught below and rethrown as IllegalStateException.
                PAIRS.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            KeyPair pair = PAIRS.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            // The chain holds exactly one certificate, the one for the pair's public key.
            return c == null ? null : new Certificate[]{c};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = PAIRS.get(alias);
            // Each call wraps the public key in a new KeyCertificate object.
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation time is kept, so each call returns the current time for a known alias.
            return PAIRS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Entries are only made through Generator; importing keys or certificates throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // Removing an unknown alias does nothing.
            PAIRS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates a live view of the keys, so pairs added or removed meanwhile may or may
            // not appear.
            return Collections.enumeration(PAIRS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return PAIRS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return PAIRS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every alias holds a key pair, so every known alias counts as a key entry.
            return PAIRS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            // There are no certificate-only entries.
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            // Finding an alias by its certificate is not supported.
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * KeyStore still requires load to be called before any other use. Here it reads nothing,
         * and the keys in PAIRS stay as they are.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** The certificate the key store hands out for a key pair: it carries the public key. */
    static final class KeyCertificate extends Certificate {
        /**
         * The only content of the certificate; there is no subject, issuer or signature.
         */
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            // The type string only labels the object; nothing is parsed as X.509.
            super("X.509");
            this.key = key;
        }

        @Override
        public byte[] getEncoded() {
            // Returns the public key's own encoding, so Certificate.equals, which compares these
            // bytes, treats two wrappers of one key as equal.
            return key.getEncoded();
        }

        /**
         * Returns normally for any key, because there is no signature to check.
         */
        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "certificate of " + key;
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }
    }
}
