package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

/**
 * The response cache that the cache strategies read and write: one file per cache key in a
 * folder, holding the value as JSON.
 */
public class RequestParams {
    private final File dir;

    public RequestParams(File dir) {
        this.dir = dir;
    }

    private File fileFor(String key) {
        // The key is a URL; its MD5 names the file.
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, name.append(".json").toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Emits the JSON stored under the key, or null when there is none. */
    public BaseObservable<String> load(final String key) {
        return BaseObservable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws IOException {
                return read(key);
            }
        });
    }

    /** Stores the value as JSON under the key; emits whether that worked. */
    public BaseObservable<Boolean> save(final String key, final Object value) {
        return BaseObservable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return write(key, value == null ? null : JsonUtils.getGson().toJson(value));
            }
        });
    }

    public synchronized String read(String key) throws IOException {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /** A null json removes the entry. */
    public synchronized boolean write(String key, String json) {
        File file = fileFor(key);
        if (json == null) {
            return !file.exists() || file.delete();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
