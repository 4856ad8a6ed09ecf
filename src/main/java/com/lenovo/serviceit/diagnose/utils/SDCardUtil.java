package com.lenovo.serviceit.diagnose.utils;

import android.content.Context;
import android.os.Environment;

import com.lenovo.serviceit.domain.SDCardInfo;

import java.io.File;
import java.util.HashMap;

/**
 * Storage volumes by kind: "internal" (the primary shared storage) and "external" (a removable
 * card, when the system reports one).
 */
public class SDCardUtil {

    public static HashMap<String, SDCardInfo> getSDCardInfo(Context context) {
        HashMap<String, SDCardInfo> map = new HashMap<String, SDCardInfo>();
        File primary = Environment.getExternalStorageDirectory();
        map.put("internal", new SDCardInfo(primary.getAbsolutePath(),
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())));
        SDCardInfo external = new SDCardInfo("", false);
        File[] dirs = context.getExternalFilesDirs(null);
        for (File dir : dirs) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                // The app's folder lies under <mount point>/Android/data/<package>/files.
                String path = dir.getAbsolutePath();
                int i = path.indexOf("/Android/");
                external = new SDCardInfo(i > 0 ? path.substring(0, i) : path,
                        Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir)));
                break;
            }
        }
        map.put("external", external);
        return map;
    }
}
