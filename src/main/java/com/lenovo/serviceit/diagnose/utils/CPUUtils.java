/*
 * Reads CPU details from the Linux proc and sysfs files and turns them into display strings and a
 * usage percentage. readCPUInfo scans /proc/cpuinfo once into three static cache fields, and the
 * getters call it lazily while their field is still null. Usage works from two /proc/stat samples:
 * the static cputimes holds the previous one, and each getCpuPercent call replaces it after
 * comparing. The frequency getters read one cpufreq value for cpu0, divide it by 1000 to pick a
 * unit, and need a Context to resolve the unit string resources.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.content.Context;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.StringUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

public class CPUUtils {

    /**
     * Each cpufreq file holds one integer in kHz, so a unit count of 1 in the getters below means
     * KHz.
     */
    private static final String    kCpuInfoMaxFreqFilePath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
    private static final String    kCpuInfoMinFreqFilePath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq";
    private static final String    kCpuInfoCurFreqFilePath = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";
    private static final String    PROCESSOR_KEY           = "Processor";
    private static final String    BOGO_MIPS_KEY           = "BogoMIPS";
    private static final String    HARDWARE_KEY            = "Hardware";
    private static final String    TAG                     = CPUUtils.class.getSimpleName();
    /**
     * Cache for readCPUInfo. Null means the key has not been found yet, so the getter re-reads
     * /proc/cpuinfo on every call until it is found.
     */
    private static       String    bogoMips;
    private static       String    cpuFramework;
    private static       String    hardwareInfo;
    /**
     * Taken when the class loads, so the first getCpuPercent call measures from class load. TAG is
     * declared above this field, so it is already set when getCpuPercentTime logs during that
     * initialisation.
     */
    private static       long[]    cputimes                = getCpuPercentTime();

    /**
     * read /proc/cpuinfo to get some information about CPU
     */
    public static void readCPUInfo() {
        long start = System.currentTimeMillis();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                // The value is everything after the first colon, including any leading space, and
                // it is stored untrimmed.
                String[] arrayOfString = line.split(":");

                // Processor and Hardware are overwritten on every matching line, so the last match
                // wins. BogoMIPS is guarded by its null check, so it keeps the first match.
                if (arrayOfString[0].trim().equals(PROCESSOR_KEY)) {
                    cpuFramework = arrayOfString[1];
                } else if (bogoMips == null && arrayOfString[0].trim().equals(BOGO_MIPS_KEY)) { // Only read the first
                    bogoMips = arrayOfString[1];
                } else if (arrayOfString[0].trim().equals(HARDWARE_KEY)) {
                    hardwareInfo = arrayOfString[1];
                }

            }
        } catch (IOException e) {
            Logger.e(TAG, "exception : ", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.e(TAG, "exception : ", e);
                }
            }
        }
        long l = System.currentTimeMillis();
        Logger.d(TAG, "readCPUInfo: " + (l - start));
    }

    /**
     * get the information about the CPU<br/> if we don't get the result, return ""
     */
    public static String getCpuFramework() {
        // Reads the file only while the value is unknown, and returns an empty string if the file
        // has no Processor line.
        if (cpuFramework == null) readCPUInfo();
        return cpuFramework == null ? "" : cpuFramework;
    }

    /**
     * return how many cores the CPU has
     */
    public static int getCpuCoreNum() {

        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Only the first read of the information.
     */
    public static String getBogoMIPS() {
        if (bogoMips == null) readCPUInfo();
        return bogoMips == null ? "" : bogoMips;
    }

    /**
     * get the information about the CPU<br/> if we don't get the result, return ""
     */
    public static String getHardware() {
        if (hardwareInfo == null) readCPUInfo();
        return hardwareInfo == null ? "" : hardwareInfo;
    }

    /**
     * get the information about the CPU used
     */
    public static int getCpuPercent() {
        long start = System.currentTimeMillis();
        try {
            // Blocks the calling thread for 1.5 s so the two samples are far enough apart. On
            // interrupt it restores the thread's interrupt flag and goes on with a shorter
            // interval.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            Logger.e(TAG, "exception : ", e);
            Thread.currentThread().interrupt();
        }

        long[] oldTime = cputimes;
        long[] curTime = getCpuPercentTime();
        long totalDelta = curTime[0] - oldTime[0];
        // Busy share is the total delta minus the idle share. For example, a total delta of 1000
        // with an idle delta of 700 gives 100 - 70 = 30. A zero total delta is reported as 0.
        int cpupercent = totalDelta == 0 ? 0 : 100 - (int) ((curTime[1] - oldTime[1]) * 100 / totalDelta);
        // The current sample becomes the baseline for the next call, so back-to-back calls each
        // measure their own interval.
        cputimes = curTime;
        // A negative percentage, which happens when the idle delta is larger than the total delta,
        // is returned as 2.
        cpupercent = cpupercent < 0 ? 2 : cpupercent;
        long l = System.currentTimeMillis();
        Logger.d(TAG, "getCpuPercent: " + (l - start));
        return cpupercent;
    }

    /**
     * [0] sum of the first /proc/stat line's fields except index 2, [1] the idle time (index 4)
     */
    public static long[] getCpuPercentTime() {
        long start = System.currentTimeMillis();
        long[] ret = new long[2];
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String line = reader.readLine();
            reader.close();
            // The first line of /proc/stat looks like "cpu  100 20 30 700 ...". Splitting on runs
            // of spaces puts the "cpu" label at index 0, the second value at 2 and the idle value
            // at 4.
            String[] aTemp = line.split(" +");
            long cpuAll = 0;
            for (int i = 0; i < aTemp.length; i++) {
                if (i != 2) {
                    try {
                        // The "cpu" label at index 0 fails to parse, and the error is logged and
                        // skipped. For the line above, the sum is 100 + 30 + 700 = 830 (the 20 at
                        // index 2 is left out), and [1] is 700.
                        cpuAll += Long.parseLong(aTemp[i]);
                    } catch (Exception e) {
                        Logger.e(TAG, "getCpuPercentTime", e);
                    }
                }
            }
            ret[0] = cpuAll;
            ret[1] = Long.parseLong(aTemp[4]);
        } catch (IOException ex) {
            Logger.e(TAG, "getCpuPercentTime : ", ex);
        }
        long l = System.currentTimeMillis();
        Logger.d(TAG, "getCpuPercentTime: " + (l - start));
        return ret;
    }


    /**
     * get the most frequency of the CPU
     */
    public static String getMaxCpuFreq(Context context) {
        long start = System.currentTimeMillis();
        String result = "";
        int freq = 0;
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(kCpuInfoMaxFreqFilePath);
            br = new BufferedReader(fr);
            String text = br.readLine();
            freq = StringUtils.parseInt(text.trim());
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "exception : ", e);
        } catch (IOException e) {
            Logger.e(TAG, "exception : ", e);
        } finally {
            closeStream(fr, br);
        }

        // tempNum counts the number of divisions by 1000 and selects the unit (1 = KHz, 2 = MHz, 3
        // = GHz). For 2265600 kHz: 2265.6 (MHz), then 2.2656 (GHz), which is rounded half-up to
        // 2.27. If the read failed, freq stays 0 and the result is "0.0" with KHz.
        int tempNum = 1;
        float tempResult = freq;
        while (tempResult > 1000.0F) {
            tempNum++;
            tempResult = tempResult / 1000;
        }

        result = "" + new BigDecimal(tempResult).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + revertUnitStr(tempNum, context);
        long l = System.currentTimeMillis();
        Logger.d(TAG, "getMaxCpuFreq: " + (l - start));
        return result;
    }


    /**
     * get the least frequency of the CPU
     */
    public static String getMinCpuFreq(Context context) {
        long start = System.currentTimeMillis();
        String result = "";
        int freq = 0;
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(kCpuInfoMinFreqFilePath);
            br = new BufferedReader(fr);
            String text = br.readLine();
            freq = StringUtils.parseInt(text.trim());
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "exception : ", e);
        } catch (IOException e) {
            Logger.e(TAG, "exception : ", e);
        } finally {
            closeStream(fr, br);
        }


        // Unlike getMaxCpuFreq, this uses integer division, so fractions are dropped. For example,
        // 1401600 becomes 1401, then 1, and the result is "1" with GHz. A value of exactly 1000
        // stays in KHz.
        int tempNum = 1;
        int tempResult = freq;
        while (tempResult > 1000) {
            tempNum++;
            tempResult = tempResult / 1000;
        }

        result = "" + tempResult + revertUnitStr(tempNum, context);
        long l = System.currentTimeMillis();
        Logger.d(TAG, "getMinCpuFreq: " + (l - start));
        return result;
    }

    /**
     * get the current frequency of the CPU
     */
    public static String getCurCpuFreq(Context context) {
        long start = System.currentTimeMillis();
        String result = "";
        int freq = 0;
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(kCpuInfoCurFreqFilePath);
            br = new BufferedReader(fr);
            String text = br.readLine();
            freq = StringUtils.parseInt(text.trim());
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "exception : ", e);
        } catch (IOException e) {
            Logger.e(TAG, "exception : ", e);
        } finally {
            closeStream(fr, br);
        }


        // Same integer scaling as getMinCpuFreq, applied to the current scaling frequency of cpu0.
        int tempNum = 1;
        int tempResult = freq;
        while (tempResult > 1000) {
            tempNum++;
            tempResult = tempResult / 1000;
        }

        result = "" + tempResult + revertUnitStr(tempNum, context);
        long l = System.currentTimeMillis();
        Logger.d(TAG, "getCurCpuFreq: " + (l - start));
        return result;
    }

    /**
     * Closes each reader if it is not null and logs close failures. Closing the BufferedReader
     * closes the FileReader again, and a second close of a reader has no effect.
     */
    public static void closeStream(FileReader fileraen, BufferedReader bufferedReader) {
        if (fileraen != null) {
            try {
                fileraen.close();
            } catch (IOException e) {
                Logger.e(TAG, "exception : ", e);
            }
        }

        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                Logger.e(TAG, "exception : ", e);
            }
        }
    }

    public static String getCpuName() {
        long start = System.currentTimeMillis();
        FileReader fr = null;
        BufferedReader br = null;

        try {
            fr = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(fr);
            String text = br.readLine();
            // Only the first line of /proc/cpuinfo is read. It is split at the first colon plus
            // whitespace into at most two parts, and the text after that separator is returned.
            String[] array = text.split(":\\s+", 2);
            for (int i = 0; i < array.length; i++) {
            }

            long l = System.currentTimeMillis();
            Logger.d(TAG, "getCpuName: " + (l - start));
            return array[1] == null ? "" : array[1];
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "exception : ", e);
        } catch (IOException e) {
            Logger.e(TAG, "exception : ", e);
        } finally {
            // Runs on both the return and the exception paths, so the readers are closed either
            // way.
            closeStream(fr, br);
        }

        long l = System.currentTimeMillis();
        Logger.d(TAG, "getCpuName: " + (l - start));
        return "";
    }


    private static String revertUnitStr(int unitNum, Context context) {
        // The KHz string is the default, so a unit count outside 1 to 3 (for example 4) also
        // returns KHz.
        String result = context.getResources().getString(R.string.cpu_KHz);
        switch (unitNum) {
            case 1:
                result = context.getResources().getString(R.string.cpu_KHz);
                break;
            case 2:
                result = context.getResources().getString(R.string.cpu_MHz);
                break;
            case 3:
                result = context.getResources().getString(R.string.cpu_GHz);
                break;
            default:
                break;
        }
        return result;
    }
}
