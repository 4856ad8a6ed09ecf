/*
 * Declares native methods, implemented in native code, that build access-auth strings and encrypt
 * messages; each is synchronized on the instance, so calls on one NEncryption object run one at a
 * time.
 */
package com.lenovo.security;

import android.content.Context;

import java.security.Key;

public class NEncryption {

    public native synchronized String getAccessAuth(Context context, String accessKeyId, String nonce, String timeStamp);

    public native synchronized String accessEncrypt(Context context, String message);

    public native synchronized String netEncrypt(Context context, Key key, String price, String encodeStr, String flag);

    public native synchronized String netEncryptDynamicIv(Context context, Key key, String price, String encodeStr, String flag);
}
