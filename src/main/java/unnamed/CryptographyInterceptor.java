/*
 * Adds headers to each OkHttp request and, for check/sign URLs and help hosts, encrypts the sign
 * header and POST or PATCH bodies before the chain proceeds. intercept generates a random IV
 * header and adds session and locale headers unless the path is excluded. It then picks the
 * check/sign branch, the help-host branch or a plain build. Both encrypting branches hand the
 * builder and the original request to signRequest, which builds the final request. A product-code
 * header is added afterwards, and CryptoUtils.clearRandomIv is called only after every encryption
 * step.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.common.cipher.AppSecurity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Interceptor of encrypted transmission data
 *
 */

public class CryptographyInterceptor implements Interceptor {

    private static final String KEY_RANDOM_IV = "randomIv";

    public static final String check_sign = "check/sign";

    /**
     * This is a plain substring test on the whole URL, so the marker counts anywhere, query string
     * included; null or empty gives false.
     */
    private boolean isCheckSignUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains(check_sign);
    }

    public final Request signRequest(Request.Builder builder, Request request) {
        String sign = request.header("sign");
        if (!TextUtils.isEmpty(sign)) {
            Logger.debug("sign header present");
            boolean isCheckSignUrl = isCheckSignUrl(request.url().toString());
            builder.removeHeader("sign").addHeader("sign", isCheckSignUrl ? CryptoUtils.encryptCheckSign(sign) : CryptoUtils.encrypt(sign));
        }

        String method = request.method();
        RequestBody body = request.body();
        // The content type is compared with == against MediaTypes.BODY_TYPE, so only that exact
        // instance qualifies; any other body is sent unencrypted.
        if (("POST".equalsIgnoreCase(method) || "PATCH".equalsIgnoreCase(method))
                && body != null && body.contentType() == MediaTypes.BODY_TYPE) {
            Buffer sink = new Buffer();
            try {
                body.writeTo(sink);
                String requestBodyStr = sink.readUtf8();
                // An empty body falls through to builder.build() and keeps the original body.
                if (!TextUtils.isEmpty(requestBodyStr)) {
                    Logger.debug("requestBody length-->" + requestBodyStr.length());
                    MediaType bodyType = MediaTypes.BODY_TYPE;
                    RequestBody newBody = RequestBody.create(bodyType,
                            CryptoUtils.encrypt(requestBodyStr));
                    if ("PATCH".equalsIgnoreCase(method)) {
                        // Building first keeps the headers set on builder, and the new builder
                        // then swaps in the encrypted body.
                        return builder.build().newBuilder().patch(newBody).build();
                    } else {
                        return builder.build().newBuilder().post(newBody).build();
                    }
                }
            } catch (IOException e) {
                // A failed body read is only logged, and the request goes on with its original
                // body.
                Logger.error(e.getMessage());
            }
        }
        return builder.build();
    }

    public final boolean isHelpUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (StringUtils.isEmpty(host)) {
            return false;
        }
        // Matches on the parsed host only; a host beginning with the characters 10, such as a
        // numeric address, matches by prefix alone.
        return host.contains("help.")
                || host.startsWith("10")
                || host.contains("vendor-staging")
                || host.contains("helpback");
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Logger.debug("CryptographyInterceptor intercept");
        String randomIv = CryptoUtils.generateRandomIv();
        Request request = chain.request();
        String url = request.url().toString();
        Request.Builder builder = request.newBuilder();
        builder.addHeader(KEY_RANDOM_IV, randomIv);
        // The session cookie header is omitted for warranty, manuals, service-provider and
        // catalog-children paths.
        if (!(url.contains("/warranty/") || url.contains("/DocumentsManuals")
                || url.contains("/ServiceProviders") || url.contains("Catalog/Children/"))) {
            builder.addHeader("eSupport_SessionID", TokenStore.getInstance().getCookieValue());
        }
        if (!url.contains("check/commerce")) {
            builder.addHeader("Accept-Language", LocaleStorage.getSavedLanguage().toLowerCase());
            builder.addHeader("country", LocaleStorage.getSavedCountry().toUpperCase());
            builder.addHeader("language", LocaleStorage.getSavedLanguage().toUpperCase());
        }

        // check/sign is tested first, so a URL that also has a help host takes this branch.
        if (isCheckSignUrl(url)) {
            String basicInfo = JsonUtils.getGson().toJson(BasicInfoFactory.create());
            builder.addHeader("authApi", AuthApiClient.getInstance().encryptAccessAuth());
            builder.addHeader("basicInfo", AppSecurity.getInstance().accessEncrypt(HelpApp.getInstance(), basicInfo));
            request = signRequest(builder, request);
        } else if (isHelpUrl(url)) {
            builder.addHeader("authApi", AuthApiClient.getInstance().encodeActiveAuth());
            builder.addHeader("basicInfo", CryptoUtils.encryptObject(BasicInfoFactory.create()));
            request = signRequest(builder, request);
        } else {
            request = builder.build();
        }

        // The product code becomes the header name and the region code its value.
        if (!TextUtils.isEmpty(AuthApiClient.getInstance().getProductCode())) {
            request = request.newBuilder().addHeader(AuthApiClient.getInstance().getProductCode(),
                    AuthApiClient.getInstance().getRegionCode()).build();
        }

        CryptoUtils.clearRandomIv();
        return chain.proceed(request);
    }

}
