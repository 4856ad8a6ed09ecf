/*
 * Formats memory and storage figures for display. RAM figures combine ActivityManager's available
 * memory with a total parsed from /proc/meminfo, so used memory and the RAM percentage are total
 * minus available. Storage figures come from StatFs block counts for /data, external storage or a
 * given path. Each is returned as a three-element array of total size, used size and used percent,
 * with sizes formatted by Formatter.formatFileSize.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.joanzapata.pdfview.exception.FileNotFoundException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class StorageUtils {

    public static String getAvailMemory(Context context) {// 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // mi.availMem; 当前系统的可用内存
        return Formatter.formatFileSize(context, mi.availMem);// 将获取的内存大小规格化
    }

    /**
     * Used memory is derived, not read: e.g. 4,000,000,000 bytes total minus 1,500,000,000
     * available is formatted as about 2.5 GB.
     */
    public static String getUsedMemory(Context context) {// 获取android当前已用内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        // mi.availMem; 当前系统的可用内存
        return Formatter.formatFileSize(context, getTotalMemory() - mi.availMem);// 将获取的内存大小规格化
    }

    /**
     * Reads only the first line of /proc/meminfo and returns MemTotal in bytes. If the read fails,
     * firstLine stays null and the parsing below throws.
     */
    private static long getTotalMemory() {
        String memInfoPath = "/proc/meminfo";
        String firstLine = null;
        BufferedReader reader = null;
        long mTotal = 0;

        try {
            reader = new BufferedReader(new FileReader(memInfoPath), 8);
            firstLine = reader.readLine();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // E.g. "MemTotal:        3809284 kB": the text between ':' and the first 'k' trims to
        // 3809284, which becomes 3,900,706,816 bytes.
        int beginIndex = firstLine.indexOf(':');
        int endIndex = firstLine.indexOf('k');
        // 第一行格式固定为 "MemTotal: xxx kB"，取冒号与 k 之间的数值
        mTotal = Long.parseLong(firstLine.substring(beginIndex + 1, endIndex).trim());
        // kB 转换为字节
        mTotal = mTotal * 1024;

        return mTotal;
    }

    public static String getTotalMemory(Context context) {

        return Formatter.formatFileSize(context, getTotalMemory());
    }

    public static int getRamPercent(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        // Integer division truncates the available share, so the used share rounds up:
        // 1,500,000,000 * 100 / 4,000,000,000 = 37, returned as 63.
        long chaoxian = mi.availMem * 100 / getTotalMemory();
        return 100 - (int) chaoxian;
    }

    // 获取/data目录的存储情况
    public static String[] getRomMemry(Context context) {

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long totalBlocks = stat.getBlockCount();
        // Used blocks include any reserved for the system, since available blocks count only what
        // apps may use.
        long usedBlocks = totalBlocks - availableBlocks;

        String totalSize = Formatter.formatFileSize(context, stat.getBlockSize() * totalBlocks);
        String unavailableSize = Formatter.formatFileSize(context, blockSize * usedBlocks);
        // Truncates the used percent: 750 used of 1000 blocks gives "75", 667 of 1000 gives "66".
        String percentSize = (100 * usedBlocks / totalBlocks) + "";
        String[] resultString = new String[] { totalSize, unavailableSize, percentSize };
        return resultString;
    }

    // 获取系统的sdcard的存储情况
    public static String[] getSDCardMemory(Context context) {
        // When external storage is not mounted, all three entries stay null.
        String[] sdCardInfo = new String[3];
        String stats = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(stats)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long bSize = sf.getBlockSize();
            long bCount = sf.getBlockCount();
            long availBlocks = sf.getAvailableBlocks();
            // 获取内存大小
            sdCardInfo[0] = Formatter.formatFileSize(context, bSize * bCount);// 总大小
            sdCardInfo[1] = Formatter.formatFileSize(context, (bCount - availBlocks) * bSize);// 已经使用的大小
            // Computed as 100 minus the truncated free percent, so the used share rounds up: 333
            // free of 1000 blocks gives 100 - 33 = 67.
            long percentUnused = 100 - 100 * availBlocks / bCount;
            sdCardInfo[2] = percentUnused + "";// 已使用的百分比
        }
        return sdCardInfo;
    }

    /**
     * Returns the same three values as getSDCardMemory for any caller-given path, with no mount
     * check.
     */
    public static String[] getStorageSdcardRunning(String path, Context context) {
        String[] sdCardInfo = new String[3];
        StatFs sf = new StatFs(path);
        long bSize = sf.getBlockSize();
        long bCount = sf.getBlockCount();
        long availBlocks = sf.getAvailableBlocks();
        // 获取内存大小
        sdCardInfo[0] = Formatter.formatFileSize(context, bSize * bCount);// 总大小
        sdCardInfo[1] = Formatter.formatFileSize(context, (bCount - availBlocks) * bSize);// 已经使用的大小
        // A zero block count reports 100% used instead of dividing by zero; both sizes then format
        // as zero.
        if (bCount == 0) {
            sdCardInfo[2] = 100 + "";
        } else {
            sdCardInfo[2] = (100 - 100 * availBlocks / bCount) + "";// 已使用的百分比
        }
        return sdCardInfo;
    }

}
