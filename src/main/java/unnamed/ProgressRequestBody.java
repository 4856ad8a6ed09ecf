/*
 * Wraps the delegate's sink in a counting ForwardingSink, so each chunk the delegate writes
 * reports the running total to the listener. Content type and length are taken from the delegate.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports the bytes written to a ProgressListener.
 */
public class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once; if the delegate reports -1 (unknown), written never equals it
        // and done stays false.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Example: a 10000-byte body written as 8192 then 1808 bytes reports (8192, 10000,
                // false) and then (10000, 10000, true).
                listener.onProgress(written, total, written == total);
            }
        });
        delegate.writeTo(counting);
        // The wrapper buffers, so without this flush the last bytes could stay in it and never
        // reach the real sink.
        counting.flush();
    }
}
