// Part of the Firebase stand-ins (database, remote config), which are not served here: reads their data files.
package com.google.firebase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a data file that ships in stubs/: from the class path (/name) or, failing that, from
 * stubs/name under the working directory. The system property firebase.standin.dir names another
 * folder to read from first.
 */
public final class StandInFiles {

    private StandInFiles() {
    }

    /** The file's text, or null when there is none. */
    public static String read(String name) {
        try {
            String dir = System.getProperty("firebase.standin.dir");
            if (dir != null && new File(dir, name).isFile()) {
                return readAll(new FileInputStream(new File(dir, name)));
            }
            InputStream in = StandInFiles.class.getResourceAsStream("/" + name);
            if (in != null) {
                return readAll(in);
            }
            File file = new File("stubs", name);
            return file.isFile() ? readAll(new FileInputStream(file)) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
