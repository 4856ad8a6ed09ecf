/*
 * Works on files under the app's cache folder. It creates folders, sums sizes and deletes trees
 * recursively, and formats sizes for a locale. It resolves names of picked content URIs and copies
 * that content into a "help" cache folder. It also reads and writes solution HTML bodies by
 * document id. Most I/O failures are logged or swallowed and come back as null, "" or false
 * instead of being thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;

import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.HelpApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Files of the app's cache: cache folders, sizes, copies of picked content URIs.
 */
public class FileUtils {
    /**
     * This is computed once when the class loads. If the application context was missing then, it
     * points under the system temp folder for the rest of the run.
     */
    public static final String HTML_DIR = htmlRoot() + "/html/";
    public static final String htmlDir = HTML_DIR;

    static String htmlRoot() {
        // Read when the class loads, which may be before the application exists.
        return HelpApp.getContext() == null ? System.getProperty("java.io.tmpdir") : getCacheRoot();
    }

    public static String getCacheRoot() {
        return HelpApp.getAppContext().getCacheDir().getAbsolutePath();
    }

    public static String getHelpCacheDir(Context context) {
        return ensureDir(context.getCacheDir().getAbsolutePath() + "/help/").getAbsolutePath() + "/";
    }

    public static File ensureDir(String path) {
        File dir = new File(path);
        // The result of mkdirs is not checked, so the returned File may still not exist.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFile(String path) {
        return ensureDir(path);
    }

    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder it cannot read, and such a folder then counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static void deleteRecursively(String path) {
        delete(new File(path));
    }

    static void delete(File file) {
        // Children are deleted first because File.delete fails on a folder that is not empty. Any
        // failed delete is ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static String formatFileSize(Context context, Locale locale, long bytes) {
        Context localized = context;
        if (locale != null) {
            // The configuration is copied so the caller's context is left unchanged.
            // createConfigurationContext then formats the size units in the requested locale.
            android.content.res.Configuration config = new android.content.res.Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);
            localized = context.createConfigurationContext(config);
        }
        return Formatter.formatFileSize(localized, bytes);
    }

    public static String queryDisplayName(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // When the query finds no row, has a null name, or throws, the name falls back to
                // the URI's last path segment, or to "".
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    /** Copies the content behind a picked URI into the cache and returns the copy (file URIs as they are). */
    public static File toFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A URI with no scheme is treated as a plain file path, and no copy is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        // The millisecond prefix keeps two picks with the same display name from writing to the
        // same copy.
        File out = new File(getHelpCacheDir(context), System.currentTimeMillis() + "_" + queryDisplayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            // If the provider returns a null stream, nothing is copied and an empty file is still
            // returned.
            while (in != null && (n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
        return out;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        File file = toFile(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /** The picked URIs whose display name none of the given attachments has yet. */
    public static List<Uri> excludeDuplicateUris(List<Uri> picked, List<AttachmentImage> attached) {
        Context context = HelpApp.getAppContext();
        // Names of accepted picks are added to the same list, so duplicates among the picks are
        // dropped too. For example, picks [a.jpg, a.jpg, b.png] against an attached a.jpg give
        // [b.png].
        List<String> names = new ArrayList<>();
        for (AttachmentImage image : attached) {
            if (image.getLocalUri() != null) {
                names.add(queryDisplayName(context, image.getLocalUri()));
            }
        }
        List<Uri> result = new ArrayList<>();
        for (Uri uri : picked) {
            String name = queryDisplayName(context, uri);
            if (!names.contains(name)) {
                names.add(name);
                result.add(uri);
            }
        }
        return result;
    }

    /** True when the file's text starts (after an XML prolog) with an svg element. */
    public static boolean isSvgFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Only the first read, up to 1024 bytes in the default charset, is checked. An svg tag
            // that appears later gives false.
            byte[] head = new byte[1024];
            int n = in.read(head);
            return n > 0 && new String(head, 0, n).toLowerCase(Locale.ROOT).contains("<svg");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkFileExists(String dir, String name) {
        return new File(dir, name).isFile();
    }

    /** The stored body of a solution (old solution screen: HTML_FILE_DIR/docId.html), or "". */
    public static String getHtml(String docId) {
        File file = new File(Constants.HTML_FILE_DIR, docId + ".html");
        // A missing or unreadable file gives "", the same result as a stored empty body.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static void saveHtmlFile(String html, String docId) {
        File dir = ensureDir(Constants.HTML_FILE_DIR);
        try (OutputStream out = new FileOutputStream(new File(dir, docId + ".html"))) {
            // A null body is saved as an empty file, which getHtml later returns as "".
            out.write(html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // An unwritable folder leaves the body uncached; it is fetched again next time.
        }
    }
}
