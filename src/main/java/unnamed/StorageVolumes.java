/*
 * Looks up storage mount points and their state through StorageManager methods reached by
 * reflection, and returns a map keyed "internal" and "external". getStorageVolumes takes the path
 * list and asks isVolumeMounted about each of the first two paths.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.lang.reflect.Method;
import java.util.HashMap;

public class StorageVolumes {

    /**
     * A null mount point, a missing method or any failed call returns false. Only a state equal to
     * Environment.MEDIA_MOUNTED counts, so read-only media report false.
     */
    public static boolean isVolumeMounted(Context context, final String mountPoint) {
        if (null == mountPoint) return false;
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> aclass = storageManager.getClass();
            Method getPathMethod  = aclass.getMethod("getVolumeState", String.class);
            String state = (String) getPathMethod.invoke(storageManager, mountPoint);
            return Environment.MEDIA_MOUNTED.equals(state);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static HashMap<String,VolumeInfo> getStorageVolumes( Context context ) {
        HashMap<String,VolumeInfo> volumes = new HashMap<>();
        String[] mountPoints = null;
        try {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumePathsMethod = storageManager.getClass().getMethod("getVolumePaths");
            mountPoints = (String[]) getVolumePathsMethod.invoke(storageManager);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // When the path lookup fails or returns nothing, the map is empty. One path gives only
        // "internal", and paths after the second are ignored.
        if ( null != mountPoints && mountPoints.length > 0) {
            String internalPathString = mountPoints[0];
            VolumeInfo internalVolume = new VolumeInfo();
            internalVolume.setMountPoint(internalPathString);
            internalVolume.setMounted(isVolumeMounted(context, internalPathString));
            volumes.put("internal" , internalVolume);

            if (mountPoints.length >= 2) {
                // only the second path is treated as external storage
                String externalPathString = mountPoints[1];
                VolumeInfo externalVolume = new VolumeInfo();
                externalVolume.setMountPoint(mountPoints[1]);
                externalVolume.setMounted(isVolumeMounted(context, externalPathString));
                volumes.put("external", externalVolume);
            }
        }

        return volumes;
    }
}
