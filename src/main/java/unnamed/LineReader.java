/*
 * Reads lines from a byte stream through a fixed buffer, accepting only the charset equal to
 * TextCodec.CHARSET and passing every line through TextCodec.normalize. A line ends at a line feed
 * byte, and a carriage return just before it is dropped. readLine scans the unread window pos..end
 * and, when no line feed is there, gathers bytes in a growing stream across refills. readLine and
 * close lock on the input stream, and close nulls the buffer so later reads throw IOException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final InputStream in;
    public final Charset charset;
    /**
     * Unread bytes are buf[pos..end); end is set to -1 before each refill in the slow path of
     * readLine.
     */
    public byte[] buf;
    public int pos;
    public int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in != null && charset != null) {
            if (capacity < 0) {
                throw new IllegalArgumentException("capacity <= 0");
            } else if (!charset.equals(TextCodec.CHARSET)) {
                throw new IllegalArgumentException("Unsupported encoding");
            } else {
                this.in = in;
                this.charset = charset;
                this.buf = new byte[capacity];
            }
        } else {
            // Throwing null raises a NullPointerException, so a null stream or charset fails here.
            throw null;
        }
    }

    /**
     * End of stream throws EOFException instead of returning, so readLine at end of input throws
     * rather than returning null.
     */
    public final void fill() throws IOException {
        int result = this.in.read(this.buf, 0, this.buf.length);
        if (result == -1) {
            throw new EOFException();
        } else {
            this.pos = 0;
            this.end = result;
        }
    }

    public synchronized boolean isEof() {
        return this.end == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized(this.in) {
            // The null check makes a second close do nothing.
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }

        }
    }

    public String readLine() throws IOException {
        synchronized(this.in) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            } else {
                if (this.pos >= this.end) {
                    this.fill();
                }

                for(int i = this.pos; i != this.end; ++i) {
                    if (this.buf[i] == 10) {
                        // For bytes "ab\r\n" with pos 0, i is 3 and buf[2] is 13, so lineEnd is 2,
                        // the line is "ab" and pos becomes 4.
                        int lineEnd = i != this.pos && this.buf[i - 1] == 13 ? i - 1 : i;
                        String res = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return TextCodec.normalize(res);
                    }
                }

                // No line end in the buffer: collect bytes across refills until one shows up
                ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                    @Override
                    public String toString() {
                        int length = this.count;
                        // The line feed is never written into this stream, so only a trailing
                        // carriage return needs trimming.
                        if (length > 0 && this.buf[length - 1] == 13) {
                            --length;
                        }

                        try {
                            return TextCodec.normalize(new String(this.buf, 0, length, charset.name()));
                        } catch (UnsupportedEncodingException exc) {
                            throw new AssertionError(exc);
                        }
                    }
                };

                while(true) {
                    this.buf = TextCodec.normalize(new String(this.buf)).getBytes(this.charset);
                    out.write(this.buf, this.pos, this.end - this.pos);
                    // Set before fill so that, if fill throws EOFException, isEof reports true.
                    this.end = -1;
                    this.fill();

                    for(int i = this.pos; i != this.end; ++i) {
                        if (this.buf[i] == 10) {
                            // When the line feed is the first byte of the new buffer, nothing more
                            // is written.
                            if (i != this.pos) {
                                this.buf = TextCodec.normalize(new String(this.buf)).getBytes(this.charset);
                                out.write(this.buf, this.pos, i - this.pos);
                            }

                            this.pos = i + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }
}
