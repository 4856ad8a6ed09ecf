package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lenovo.serviceit.HelpApp;

import java.io.File;

/**
 * Pictures the user attaches (invoice, serial label): where they are kept and how they are read.
 */
public class ImageUtils {
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The app's picture folder, created when missing. */
    public static String getImageDir() {
        File dir = new File(HelpApp.getContext().getExternalFilesDir(null), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
