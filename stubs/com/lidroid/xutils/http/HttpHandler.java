// Stand-in for xUtils 2's HttpHandler, which is not served here.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One running request. Runs it on OkHttp's threads and hands every event to the callback on the
 * main thread; after cancel() no further event but onCancelled is delivered.
 */
public class HttpHandler<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestCallBack<T> callback;
    private final String target;
    private final boolean autoResume;
    private final boolean autoRename;
    private volatile boolean cancelled;
    private Call call;

    public HttpHandler(RequestCallBack<T> callback, String target, boolean autoResume, boolean autoRename) {
        this.callback = callback;
        this.target = target;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
    }

    public void start(OkHttpClient client, Request request) {
        final long resumeFrom = target != null && autoResume ? new File(target).length() : 0;
        if (resumeFrom > 0) {
            request = request.newBuilder().header("Range", "bytes=" + resumeFrom + "-").build();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    int code = response.code();
                    if (code >= 300 && code != 416) {
                        fail(new HttpException(code, response.message()), response.message());
                        return;
                    }
                    Object result;
                    long length = body.contentLength();
                    if (target == null) {
                        result = body.string();
                    } else {
                        result = download(response, body, code == 206 ? resumeFrom : 0);
                        length = ((File) result).length();
                    }
                    succeed(new ResponseInfo<>(code, response.message(), length, result));
                } catch (IOException | RuntimeException e) {
                    fail(new HttpException(e), e.getMessage());
                }
            }
        });
    }

    /** Writes the body to the target (appending after a partial 206 answer) and reports progress. */
    private File download(Response response, ResponseBody body, long offset) throws IOException {
        File file = new File(target);
        if (response.code() == 416) {
            return file; // the file is already complete
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        final long total = body.contentLength() < 0 ? -1 : body.contentLength() + offset;
        long current = offset;
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, offset > 0)) {
            byte[] buffer = new byte[8192];
            int n;
            while (!cancelled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                // Progress goes out at most every 300 ms, a fixed gap here, whereas xUtils 2 takes
                // the gap from a rate set on the callback.
                if (now - lastReport >= 300) {
                    lastReport = now;
                    loading(total, current);
                }
            }
        }
        if (cancelled) {
            throw new IOException("Canceled");
        }
        loading(total, current);
        String name = autoRename ? fileNameOf(response.header("Content-Disposition")) : null;
        if (name != null && !name.isEmpty()) {
            File renamed = new File(file.getParentFile(), name);
            if (file.renameTo(renamed)) {
                return renamed;
            }
        }
        return file;
    }

    private static String fileNameOf(String disposition) {
        if (disposition == null) {
            return null;
        }
        Matcher m = Pattern.compile("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(disposition);
        if (!m.find()) {
            return null;
        }
        try {
            return new File(URLDecoder.decode(m.group(1), "UTF-8")).getName();
        } catch (Exception e) {
            return new File(m.group(1)).getName();
        }
    }

    private void loading(final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // isUploading is always false, and plain text requests get no progress events
                    // because only downloads report. xUtils 2 also reports the progress of bodies
                    // being sent, with isUploading set to true.
                    callback.onLoading(total, current, false);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void succeed(final ResponseInfo<?> info) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess((ResponseInfo<T>) info);
                }
            }
        });
    }

    private void fail(final HttpException error, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(error, msg);
                }
            }
        });
    }

    private void post(final Runnable event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    event.run();
                }
            }
        });
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCancelled();
                }
            }
        });
    }

    public RequestCallBack<T> getRequestCallBack() {
        return callback;
    }
}
