/*
 * Measures device storage and turns it into formatted total, used and percent-used values.
 * refreshStorage fills totalBytes and freeBytes: on Android O and above it uses
 * StorageStatsManager for the first volume that succeeds, and below O it uses StatFs on the data
 * directory. buildRomInfo refreshes first and then reads the formatters, so its result reflects
 * the current figures. The other getters use whatever the last refresh stored.
 */
package unnamed;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.Formatter;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 存储相关信息获取类
 */
public class StorageInfo {
    /**
     * Both byte counts are stored by refreshStorage and are 0 if no volume could be read.
     */
    public long totalBytes;
    public long freeBytes;
    public Context context;

    public StorageInfo(Context context) {
        this.context = context;
        // Refreshes in the constructor so the getters have figures before any explicit refresh.
        refreshStorage();
    }

    /**
     * Calls getVolumePaths by reflection and reads free space from the first path. Any failure is
     * logged and 0 is returned.
     */
    public final long readFallbackFreeBytes() {
        long freeBytes = 0L;
        try {
            StorageManager storageManager = (StorageManager) context.getSystemService("storage");
            // getVolumePaths 为隐藏接口，通过反射调用
            String[] paths = (String[]) storageManager.getClass().getMethod("getVolumePaths")
                    .invoke(storageManager);
            final StatFs fallbackInfo = new StatFs(paths[0]);
            freeBytes = fallbackInfo.getFreeBytes();
            Logger.info("freeBytes: " + freeBytes + ": " + Formatter.formatFileSize(context, freeBytes));
        } catch (Exception e) {
            Logger.error(e);
        }
        return freeBytes;
    }

    public String getTotalText() {
        return FileUtils.formatFileSize(context, LocaleStorage.getLanguageLocale(), totalBytes);
    }

    public StorageUsage buildRomInfo() {
        refreshStorage();
        StorageUsage item = new StorageUsage("ROM");
        item.setTotalText(getTotalText());
        item.setUsedText(getUsedText());
        item.setUsedPercent(getUsedPercent());
        return item;
    }

    public String getUsedText() {
        // Used space is total minus free, taken from the last refresh.
        return FileUtils.formatFileSize(context, LocaleStorage.getLanguageLocale(), totalBytes - freeBytes);
    }

    public final float getUsedPercent() {
        // A total of 0 returns 0 to avoid dividing by zero.
        if (totalBytes == 0) return 0F;
        // For example, a total of 200 with 50 free gives 150 × 100 / 200 = 75.0.
        return (float) (totalBytes - freeBytes) * 100 / totalBytes;
    }

    public void refreshStorage() {
        synchronized (this) {
            /*
             * 在android O以下，是以/data目录下的StatFs为准
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // AndroidO以上版本
                StorageStatsManager storageStatsManager = context.getSystemService(StorageStatsManager.class);
                List<StorageVolume> storageVolumes = ((StorageManager) context.getSystemService("storage"))
                        .getStorageVolumes();
                for (StorageVolume storageVolume : storageVolumes) {
                    try {
                        // A volume with no UUID string is measured as the default storage UUID.
                        UUID uuid = storageVolume.getUuid() == null ? StorageManager.UUID_DEFAULT : UUID.fromString(storageVolume.getUuid());
                        // Without a StorageStatsManager every volume is skipped, so both counts
                        // keep their earlier values.
                        if (storageStatsManager == null) {
                            continue;
                        }
                        // Free bytes are written before total bytes. If getTotalBytes throws, free
                        // has already changed while total has not, and the loop moves on to the
                        // next volume.
                        freeBytes = storageStatsManager.getFreeBytes(uuid);
                        totalBytes = storageStatsManager.getTotalBytes(uuid);
                    } catch (Exception e) {
                        Logger.error(e);
                        e.printStackTrace();
                        continue;
                    }
                    // Stops at the first volume measured without an exception.
                    break;
                }
                // Android P以下版本，存在多个存储卷时重新读取可用空间
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && storageVolumes.size() >= 2) {
                    // Free space is replaced by the reflective reading, which becomes 0 if that
                    // reading fails.
                    freeBytes = readFallbackFreeBytes();
                }
            } else {
                // Android O以下的版本
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getAbsolutePath());
                long blockSize = stat.getBlockSizeLong();
                freeBytes = stat.getFreeBytes();
                // Total is block size times block count, for example 4096 × 1,000,000 =
                // 4,096,000,000 bytes.
                totalBytes = blockSize * stat.getBlockCountLong();
            }
        }
    }
}
