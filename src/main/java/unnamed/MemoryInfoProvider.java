/*
 * Builds a StorageUsage labelled RAM from ActivityManager's figures. Used memory is total minus
 * available. Both sizes are formatted with the app's language locale, and the percent is used over
 * total.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's RAM, read from the ActivityManager.
 */
public class MemoryInfoProvider {
    public final Context context;

    public MemoryInfoProvider(Context context) {
        this.context = context;
    }

    public StorageUsage buildRamInfo() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long total = memoryInfo.totalMem;
        long used = total - memoryInfo.availMem;
        StorageUsage item = new StorageUsage("RAM");
        item.setTotalText(FileUtils.formatFileSize(context, LocaleStorage.getLanguageLocale(), total));
        item.setUsedText(FileUtils.formatFileSize(context, LocaleStorage.getLanguageLocale(), used));
        // For example, 8 GB total with 2 GB available gives 75. A zero total yields 0 instead of a
        // float division by zero.
        item.setUsedPercent(total == 0 ? 0F : (float) used * 100 / total);
        return item;
    }
}
