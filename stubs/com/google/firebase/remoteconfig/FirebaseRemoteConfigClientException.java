// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException, which is not served here.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {

    public FirebaseRemoteConfigClientException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
