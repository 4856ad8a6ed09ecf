package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A small text cache on disk: one file per key in the given folder (relative folders go under the
 * app's cache folder). Objects are stored as JSON. When the folder grows past maxSize bytes, the
 * oldest entries are removed.
 */
public class DiskCache {
    public final File dir;
    public final long maxSize;

    public DiskCache(Context context, File dir, long maxSize) {
        this.dir = dir.isAbsolute() ? dir : new File(context.getCacheDir(), dir.getPath());
        this.maxSize = maxSize;
    }

    public final File fileFor(String key) {
        return new File(dir, key.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    /** The stored text, or null when there is none. */
    public String getString(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(e);
            return null;
        }
    }

    /** Stores a String as it is and any other value as JSON. */
    public void put(String key, Object value) {
        if (value == null) {
            return;
        }
        String text = value instanceof String ? (String) value : JsonUtils.getGson().toJson(value);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error(e);
            return;
        }
        trim();
    }

    public final void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
