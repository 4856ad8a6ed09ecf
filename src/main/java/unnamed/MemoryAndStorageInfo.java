/*
 * Reports device RAM and storage figures as percentages and human-readable sizes. Total RAM is
 * parsed from the first line of /proc/meminfo and combined with the available memory that
 * ActivityManager reports. The storage methods query StatFs for the data directory, for mounted
 * external storage or for a given path. Each returns total size, used size and usage percent, with
 * sizes formatted by android.text.format.Formatter.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * 描述：内存和本地存储的信息
 * <p>
 * 手机存储的信息，通过 StatFs 获取
 */

public class MemoryAndStorageInfo {

    /**
     * 获取实际的内存使用率（所占百分比）
     *
     * @return 返回的百分比，不带百分号
     */
    public static int getMemoryUsage(Context context) {
        // Usage is 100 minus the truncated available percent: 1.5 GB free of 4 GB gives 37 (from
        // 37.5), so the result is 63.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo minfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(minfo);
        long availMem = minfo.availMem;

        // getTotalMemory re-reads /proc/meminfo on each call.
        return 100 - (int) (availMem * 100 / getTotalMemory());
    }


    /**
     * 获取内部存储的信息
     *
     * @return string 数组，共三个数据，依次是【总容量，已使用容量，使用率】
     */
    public static String[] getInternalStorageInfo(Context context) {
        // All three entries are always set; there is no try/catch, so StatFs failures reach the
        // caller.
        String[] memory = new String[3];


        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize = stat.getBlockSizeLong();
        long freeBytes = stat.getFreeBytes();
        long blockCount = stat.getBlockCountLong();

        long totleBlocks = blockCount;
        long internalTotalMemory = blockSize * totleBlocks;


        String totalMemory = android.text.format.Formatter.formatFileSize(context, internalTotalMemory);

        // Free bytes include blocks reserved from apps, so "used" here excludes the reserve.
        long usedMemory = internalTotalMemory - freeBytes;
        String internalUsedMemory = android.text.format.Formatter.formatFileSize(context, usedMemory);
        memory[0] = totalMemory;
        memory[1] = internalUsedMemory;
        // An integer percent, truncated; a zero total would throw ArithmeticException, since there
        // is no guard here.
        memory[2] = String.valueOf(usedMemory * 100 / internalTotalMemory);

        return memory;
    }

    /**
     * 获取外部存储的信息
     *
     * @return string 数组，共三个数据，依次是【总容量，已使用容量，使用率】
     */
    public static String[] getExternalStorageInfo(Context context) {
        // The entries stay null when storage is not mounted or when anything inside the try
        // throws.
        String[] memory = new String[3];
        String state = Environment.getExternalStorageState();
        try {
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // 得到外部存储设备的目录（例如SD卡）
                File sdcardDir = Environment.getExternalStorageDirectory();
                // SDCard 的状态信息
                StatFs sf = new StatFs(sdcardDir.getAbsolutePath());

                long blockSize = sf.getBlockSizeLong();
                long blockCount = sf.getBlockCountLong();
                long freeBytes = sf.getFreeBytes();

                // 总空间
                long totalSize = blockSize * blockCount;
                String sdcardTotalSize = android.text.format.Formatter.formatFileSize(context, totalSize);
                memory[0] = sdcardTotalSize;

                long usedSize = totalSize - freeBytes;
                String sdcardUsedSize = android.text.format.Formatter.formatFileSize(context, usedSize);
                memory[1] = sdcardUsedSize;
                //防止分母为 0 导致的异常
                if (blockCount == 0) {
                    // A device reporting zero blocks is shown as 100 percent used.
                    memory[2] = String.valueOf(100);
                } else {
                    // Multiplying by 1.0 makes this a double division, so the percent keeps
                    // decimals: 25 GB used of 64 GB gives "39.0625".
                    memory[2] = String.valueOf(usedSize * 100 * 1.0 / totalSize);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return memory;


    }


    /**
     * 获取其他路径（如U盘存储）的存储空间信息
     *
     * @return 返回三个数据【总容量，已使用容量，使用率】
     */
    public static String[] getStorageInfoForPath(String path, Context context) {
        // The entries stay null when StatFs throws, for example for a path that does not exist.
        String[] memory = new String[3];
        try {
            // 指定路径的状态信息
            StatFs statFs = new StatFs(path);
            // 获取block的SIZE
            long blocSize = statFs.getBlockSize();
            // 获取BLOCK数量
            long totalBlocks = statFs.getBlockCount();
            // 可用的Block的数量
            long availaBlock = statFs.getAvailableBlocks();


            String total = android.text.format.Formatter.formatFileSize(context, totalBlocks * blocSize);
            memory[0] = total;

            // Used space here comes from available blocks (those usable by apps), not from free
            // bytes as in the two methods above.
            String available = android.text.format.Formatter.formatFileSize(context, (totalBlocks - availaBlock)
                    * blocSize);
            memory[1] = available;

            //防止分母为 0 导致的异常
            if (totalBlocks == 0) {
                memory[2] = "100";
            } else {
                // For example, 300 available of 1000 blocks gives 100 minus 30, which is 70.
                memory[2] = (100 - (availaBlock * 100 / totalBlocks)) + "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return memory;
    }


    /**
     * 获取总内存大小，读取 /proc/meminfo 的第一行
     */
    public static long getTotalMemory() {

        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String memTotalLine = null;
        BufferedReader localBufferedReader = null;

        try {
            localBufferedReader = new BufferedReader(new FileReader(memInfoPath), 8);
            String firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
            if (firstLine != null) {
                // Only the first line is kept; it is later cut between the first ':' and the first
                // 'k', so "MemTotal: 3882648 kB" gives 3882648, times 1024 bytes. If reading
                // failed, the line is null and that parse throws NullPointerException.
                memTotalLine = firstLine;
            }
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 获得系统总内存，单位是KB
        return Long.parseLong(memTotalLine.substring(memTotalLine.indexOf(':') + 1, memTotalLine.indexOf('k')).trim()) * 1024;
    }


    /**
     * 获取总内存大小的字符串形式
     */
    public static String getTotalMemorySize(Context context) {
        return android.text.format.Formatter.formatFileSize(context, getTotalMemory());
    }

    /**
     * 获取已使用的内存大小
     */
    public static String getUsedMemorySize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Used RAM is the parsed total minus ActivityManager's available memory, formatted for
        // display.
        long usedSize = getTotalMemory() - mi.availMem;
        return android.text.format.Formatter.formatFileSize(context, usedSize);

    }


}
