// Stand-in for xUtils 2's HttpUtils (its HTTP part), which is not served here; it runs on OkHttp.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Sends requests and downloads files; the callbacks come on the main thread. */
public class HttpUtils {

    public static final int DEFAULT_CONN_TIMEOUT = 15 * 1000;

    private final OkHttpClient client;

    public HttpUtils() {
        this(DEFAULT_CONN_TIMEOUT);
    }

    public HttpUtils(int connTimeout) {
        // One timeout serves connect, read and write alike. The public xUtils 2 HttpUtils also
        // offers configure methods for user agent, cookie store, retry count and thread-pool size,
        // which this stub does not have.
        client = new OkHttpClient.Builder()
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        HttpHandler<T> handler = new HttpHandler<>(callBack, null, false, false);
        handler.start(client, buildRequest(method, url, params));
        return handler;
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return download(url, target, false, false, callback);
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callback) {
        return download(url, target, autoResume, false, callback);
    }

    /**
     * autoResume: a partly downloaded target is continued (Range request); autoRename: the file
     * takes the name that the server's Content-Disposition gives.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
        if (url == null || target == null) {
            throw new IllegalArgumentException("url and target may not be null");
        }
        HttpHandler<File> handler = new HttpHandler<>(callback, target, autoResume, autoRename);
        handler.start(client, buildRequest(HttpRequest.HttpMethod.GET, url, null));
        return handler;
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        HttpUrl parsed = HttpUrl.get(url);
        Request.Builder builder = new Request.Builder();
        RequestBody body = null;
        if (params != null) {
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (String[] q : params.getQueryStringParams()) {
                urlBuilder.addQueryParameter(q[0], q[1]);
            }
            parsed = urlBuilder.build();
            for (String[] h : params.getHeaders()) {
                builder.addHeader(h[0], h[1]);
            }
            body = body(params);
        }
        builder.url(parsed);
        boolean needsBody = method == HttpRequest.HttpMethod.POST || method == HttpRequest.HttpMethod.PUT;
        if (needsBody && body == null) {
            body = RequestBody.create(null, new byte[0]);
        }
        builder.method(method.name(), needsBody ? body : null);
        return builder.build();
    }

    /** The entity when one is set, else the body fields as a form. */
    private static RequestBody body(RequestParams params) {
        HttpEntity entity = params.getEntity();
        if (entity != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                entity.writeTo(out);
                String type = entity.getContentType() == null ? null : entity.getContentType().getValue();
                for (String[] h : params.getHeaders()) {
                    if ("Content-Type".equalsIgnoreCase(h[0])) {
                        type = h[1]; // a header set by the caller wins over the entity's own type
                    }
                }
                return RequestBody.create(type == null ? null : MediaType.parse(type), out.toByteArray());
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        if (params.getBodyParams().isEmpty()) {
            return null;
        }
        FormBody.Builder form = new FormBody.Builder(Charset.forName(params.getCharset()));
        for (String[] p : params.getBodyParams()) {
            form.add(p[0], p[1] == null ? "" : p[1]);
        }
        return form.build();
    }
}
