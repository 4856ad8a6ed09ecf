// Stand-in for xUtils 2's ResponseInfo, which is not served here.
package com.lidroid.xutils.http;

/** A finished response: the status and the result (the body text, or the downloaded file). */
public final class ResponseInfo<T> {

    public final int statusCode;
    public final String reasonPhrase;
    public final long contentLength;
    public final T result;
    public final boolean resultFormCache = false;

    public ResponseInfo(int statusCode, String reasonPhrase, long contentLength, T result) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.contentLength = contentLength;
        this.result = result;
    }
}
