package com.lenovo.serviceit.utils;

import com.lenovo.serviceit.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Files the solution and video screens keep: solution bodies as HTML under HTML_FILE_DIR
 * (named by document id) and downloaded videos.
 */
public class FileUtils {

    public static boolean checkFileExists(String dir, String name) {
        return new File(dir, name).isFile();
    }

    /** The stored body of a solution, or "" when there is none. */
    public static String getHtml(String docId) {
        File file = new File(Constants.HTML_FILE_DIR, docId + ".html");
        if (!file.isFile()) {
            return "";
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.w("FileUtils", "getHtml: " + e.getMessage());
            return "";
        }
    }

    public static void saveHtmlFile(String html, String docId) {
        File dir = new File(Constants.HTML_FILE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, docId + ".html"))) {
            out.write(html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.w("FileUtils", "saveHtmlFile: " + e.getMessage());
        }
    }
}
