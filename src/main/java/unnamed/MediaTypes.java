package unnamed;

import okhttp3.MediaType;

/**
 * The media types requests send. CryptographyInterceptor compares BODY_TYPE by identity, so
 * bodies must use this instance.
 */
public final class MediaTypes {
    public static final MediaType BODY_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType FILE = MediaType.parse("application/octet-stream");
    public static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
}
