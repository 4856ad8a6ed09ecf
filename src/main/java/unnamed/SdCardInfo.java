/*
 * Reports capacity and mount state for the second storage volume. StorageManager's getVolumePaths
 * and getVolumeState are called through reflection, and StatFs reads the block counts.
 * refreshVolumeInfo updates the shared fields; the constructor, hasSdCard and getStorageInfo call
 * it first. The size and percent methods then read whatever those fields hold.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;
import android.os.storage.StorageManager;

public class SdCardInfo {
   public Context context;
   public boolean sdCardMounted;
   public long totalBytes;
   public long freeBytes;

   public SdCardInfo(Context context) {
      this.context = context;
      this.refreshVolumeInfo();
   }

   public final boolean isVolumeMounted(String path) {
      if (path == null) {
         return false;
      }
      StorageManager storageManager = (StorageManager)this.context.getSystemService("storage");
      try {
         // Reflection failures are logged and count as not mounted, just like a null path.
         return "mounted".equals((String)storageManager.getClass().getMethod("getVolumeState", String.class).invoke(storageManager, path));
      } catch (Exception e) {
         Logger.logError(e);
         return false;
      }
   }

   public String getTotalSizeText() {
      return FileUtils.formatFileSize(this.context, LocaleStorage.getLanguageLocale(), this.totalBytes);
   }

   public StorageUsage getStorageInfo() {
      this.refreshVolumeInfo();
      StorageUsage info = new StorageUsage("SDCARD");
      info.setTotalText(this.getTotalSizeText());
      info.setUsedText(this.getFreeSizeText());
      info.setUsedPercent(this.getUsedPercent());
      return info;
   }

   public String getFreeSizeText() {
      // Formats total minus free bytes, that is, the used space; getStorageInfo puts this into its
      // used text.
      return FileUtils.formatFileSize(this.context, LocaleStorage.getLanguageLocale(), this.totalBytes - this.freeBytes);
   }

   public float getUsedPercent() {
      long total = this.totalBytes;
      // For example, total 64000 and free 16000 give 48000 * 100 / 64000 = 75.0. A zero total
      // returns 0 instead of dividing by zero.
      return total == 0L ? 0.0F : (float)(total - this.freeBytes) * 100.0F / (float)total;
   }

   public final void refreshVolumeInfo() {
      // Cleared first, so any failure below leaves the card reported as unmounted.
      this.sdCardMounted = false;
      String[] volumePaths = null;

      try {
         StorageManager storageManager = (StorageManager)this.context.getSystemService("storage");
         volumePaths = (String[])storageManager.getClass().getMethod("getVolumePaths").invoke(storageManager);
      } catch (Exception e) {
         Logger.logError(e);
      }

      // The second volume path is treated as the removable SD card
      if (volumePaths != null && volumePaths.length >= 2) {
         this.sdCardMounted = this.isVolumeMounted(volumePaths[1]);

         try {
            StatFs statFs = new StatFs(volumePaths[1]);
            long blockSize = statFs.getBlockSizeLong();
            long blockCount = statFs.getBlockCountLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            // If StatFs throws, totalBytes and freeBytes keep their values from the last
            // successful refresh.
            this.totalBytes = blockCount * blockSize;
            this.freeBytes = blockSize * availableBlocks;
         } catch (Exception e) {
            Logger.logWarning(e);
         }
      }
   }

   public boolean hasSdCard() {
      this.refreshVolumeInfo();
      return this.sdCardMounted;
   }
}
