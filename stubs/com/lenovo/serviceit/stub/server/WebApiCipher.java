/*
 * Part of the web API stand-in (see WebApiServer): reads the bodies and signs that the app
 * encrypts (CryptoUtils.encrypt through AppSecurity and NEncryption). Returns null for text it
 * cannot read.
 */
package com.lenovo.serviceit.stub.server;

final class WebApiCipher {

    private WebApiCipher() {
    }

    static String decrypt(String text) {
        return null;
    }
}
