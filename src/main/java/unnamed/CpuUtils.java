/*
 * Reads CPU and Wi-Fi details from Linux procfs and sysfs files and turns them into values for
 * display: core count, cpuinfo fields, frequencies, usage percentages and a MAC address.
 * readCpuInfo fills the shared static processor, bogoMips and hardware fields, and each getter
 * triggers it while its field is still null. lastCpuStat holds the previous /proc/stat sample, so
 * getCpuUsage measures load over the interval since the last call (or class load) and then
 * replaces the sample. The frequency text helpers divide by 1024 repeatedly and return the number
 * with a unit index that getCpuUnitRes maps to a string resource. fillCpuFreqs fills a CpuSamples
 * from per-core sysfs files, and computeUsageRates turns it into percentages.
 */
package unnamed;

import android.text.TextUtils;

import com.lenovo.serviceit.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * CPU
 */
public class CpuUtils {
    /**
     * -1 means not yet computed; getCoreCount only reuses a value of 1 or more, so a zero result
     * is recomputed on the next call.
     */
    public static int coreCount = -1;
    public static String processor;
    public static String hardware;
    public static String bogoMips;
    /**
     * Baseline sample taken when the class is initialized; getCpuUsage compares against it and
     * then overwrites it.
     */
    public static long[] lastCpuStat = readCpuStat();;

    public static String getBogoMips(){
        // If /proc/cpuinfo has no BogoMIPS line, the file is read again on every call; callers get
        // "" instead of null.
        if (bogoMips==null){readCpuInfo();}
        return bogoMips==null?"":bogoMips;
    }

    public static int calcPercent(int cur, int min, int max) {
        // An empty or inverted range yields 0. The long cast keeps (cur-min)*100 from overflowing
        // for kHz values. Example: cur 1200, min 300, max 2100 gives 900*100/1800 = 50. The result
        // is not clamped, so cur below min gives a negative value.
        if (max-min<=0) return 0;
        return max>=0?(int)((long)(cur-min)*100/(max-min)):0;
    }

    public static int getCoreCount() {
        if (coreCount>=1) return coreCount;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Pattern.matches needs the whole name to match, so only "cpu" followed by one
                    // digit counts (cpu0 to cpu9); entries such as cpufreq or cpuidle are
                    // excluded.
                    if(Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });
            coreCount = files.length;
        } catch (Exception ex) {
            // Covers listFiles returning null for an unreadable directory, which throws on
            // files.length.
            coreCount = Runtime.getRuntime().availableProcessors();
        }
        return coreCount;
    }

    public static String getProcessor(){
        if (processor==null){readCpuInfo();}
        return processor==null?"":processor;
    }

    /**
     * Collects every value listed in scaling_available_frequencies for cpu0, cpu1 and so on, sorts
     * them all together and returns the largest or smallest; returns 0 when no core lists any.
     */
    public static float getCpuFreq(boolean isMax) {
        float cpuFreq = 0;
        List<Float> fls = new ArrayList<Float>();
        int idx = 0;
        while (true){
            String fname = String.format("/sys/devices/system/cpu/cpu%d/cpufreq/scaling_available_frequencies", idx);
            // The scan stops at the first index without the file, so cores after a gap are never
            // read.
            if (!(new File(fname)).exists()) break;
            String freqs = readFileLine(fname);
            String[] fs = freqs.split(" ");
            for(String f : fs){
                // Splitting on a single space leaves empty tokens for doubled or trailing spaces;
                // these are skipped.
                if (TextUtils.isEmpty(f)) continue;
                fls.add(TextFormatUtils.parseFloatOrDefault(f));
            }
            idx++;
        }
        Collections.sort(fls);
        if (fls.size()==0) return 0;
        cpuFreq = isMax?fls.get(fls.size()-1):fls.get(0);
        return cpuFreq;
    }

    /***
     *
     * @return 当前cpu使用率
     */
    public static int getCpuUsage() {
        try {
            // The pause keeps the measured interval at least 1.5 s even for back-to-back calls. An
            // interrupt ends the pause early and restores the interrupt flag.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int cpuUsage = 0;
        try {
            long[] lastCpuStat = CpuUtils.lastCpuStat;
            long[] curCpuStat = readCpuStat();
            // Usage is the share of non-idle time between the two samples. Example: total delta
            // 400, idle delta 300 gives 100 - 75 = 25. A zero total delta throws, is caught,
            // returns 0 and leaves the baseline unchanged.
            cpuUsage = 100 - (int) ((curCpuStat[1] - lastCpuStat[1]) * 100 / (curCpuStat[0] - lastCpuStat[0]));
            CpuUtils.lastCpuStat = curCpuStat;
            // A negative result is replaced by 2.
            if (cpuUsage<0) cpuUsage=2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cpuUsage;
    }

    // Reads {total time, idle time} from the first line of /proc/stat
    public static long[] readCpuStat() {
        long[] cpuStat = new long[2];
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat"), "utf-8"),1000);
            String cpuLine = reader.readLine();
            reader.close();
            // On the first line, index 0 is the "cpu" label, which fails to parse and is skipped,
            // and index 4 holds the idle time. The value at index 2 is left out of the total.
            String[] cpuInfos = cpuLine.split(" +");

            long totalCPUTime = 0;
            for (int i=0; i<cpuInfos.length; i++) {
                if (i==2) continue;
                try {
                    totalCPUTime += Long.parseLong(cpuInfos[i]);
                } catch (Exception r) {}
            }
            cpuStat[0] = totalCPUTime;
            cpuStat[1] =  Long.parseLong(cpuInfos[4]);
        } catch (IOException e) {}
        return cpuStat;
    }

    public static int getCpuUnitRes(int maxCpuFreqUnit) {
        // Unit index 1, 2 or 3 picks the kHz, MHz or GHz string; any other value falls back to
        // kHz.
        int unitRes = R.string.software_max_cpu_unit_khz;
        switch (maxCpuFreqUnit) {
            case 1:
                unitRes = R.string.software_max_cpu_unit_khz;
                break;
            case 2:
                unitRes = R.string.software_max_cpu_unit_mhz;
                break;
            case 3:
                unitRes = R.string.software_max_cpu_unit_ghz;
                break;
        }
        return unitRes;
    }

    public static int[] computeUsageRates(CpuSamples dat) {
        // vals[0] is the overall percentage from the summed frequencies and vals[i+1] is core i;
        // minFreqs and maxFreqs need at least as many entries as curFreqs.
        int[] vals = new int[dat.curFreqs.length+1];
        for(int i=0;i<dat.curFreqs.length;i++){
            vals[i+1] = calcPercent(dat.curFreqs[i], dat.minFreqs[i], dat.maxFreqs[i]);
        }
        int sum1 = 0,sum2 = 0,sum3= 0;
        for(int i=0;i<dat.curFreqs.length;i++){
            sum1 += dat.curFreqs[i];sum2 += dat.minFreqs[i]; sum3 += dat.maxFreqs[i];
        }
        vals[0] = calcPercent(sum1, sum2, sum3);
        return vals;
    }

    public static String[] getCurrentFreqText() {
        int maxCpuFreqUnit = 1;
        List<Integer> indices = getCpuIndices();
        // Reads the current frequency of the first index from getCpuIndices. Example: 1800000
        // becomes 1757.8 and then 1.72, with the unit index going from 1 to 3.
        float curFreq = TextFormatUtils.parseLongOrDefault(readFileLine(String.format("/sys/devices/system/cpu/cpu%s/cpufreq/scaling_cur_freq", indices.get(0))));
        for (;curFreq>1024;){
            curFreq /= 1024;
            maxCpuFreqUnit++;
        }
        // The number is formatted with the locale from LocaleStorage, so the decimal separator
        // follows the app language.
        return new String[]{NumberFormat.getNumberInstance(LocaleStorage.getLanguageLocale()).format(curFreq), String.valueOf(maxCpuFreqUnit)};
    }

    public static String getHardware(){
        if (hardware==null){readCpuInfo();}
        return hardware==null?"":hardware;
    }

    public static String getWifiMacAddress(){
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 (case-insensitive) is used.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                // The interface exists but exposes no hardware address, so the result is "" rather
                // than the fallback address.
                if (macBytes == null) return "";
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter treats a negative byte as unsigned, so each octet prints as two
                    // uppercase hex digits.
                    res1.append(String.format("%02X:",b));
                }
                if (res1.length() > 0) {
                    // Drops the trailing colon left by the loop.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception ex) {
        }
        // Returned when there is no wlan0 interface or enumeration throws.
        return "02:00:00:00:00:00";
    }

    public static String[] getLoadAverage() {
        int idx = 1;
        // The value scaled here is the highest available CPU frequency, handled the same way as in
        // getMaxFreqText.
        float avg = getCpuFreq(true);
        while (avg > 1024) {
            avg = avg / 1024;
            idx++;
        }
        readFileLine("/proc/loadavg");
        return new String[]{NumberFormat.getNumberInstance(LocaleStorage.getLanguageLocale()).format(avg), String.valueOf(idx)};
    }

    public static String[] getMaxFreqText(){
        int maxCpuFreqUnit = 1;
        float maxFreq = getCpuFreq(true);
        for (;maxFreq>1024;){
            maxFreq /= 1024;
            maxCpuFreqUnit++;
        }
        return new String[]{NumberFormat.getNumberInstance(LocaleStorage.getLanguageLocale()).format(maxFreq), String.valueOf(maxCpuFreqUnit)};
    }

    public static void readCpuInfo() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")),1000);
            String line;
            while ((line = reader.readLine()) != null) {
                // Splits at every colon; the key is trimmed but the value keeps its leading space,
                // and only the text up to the next colon is kept.
                String[] fields = line.split(":");
                // Processor and Hardware take the last matching line, while BogoMIPS keeps the
                // first.
                if (fields[0].trim().equals("Processor")) processor = fields[1];
                else if (bogoMips==null && fields[0].trim().equals("BogoMIPS")) bogoMips = fields[1];
                else if (fields[0].trim().equals("Hardware")) hardware = fields[1];
            }
        } catch (IOException e) {
        } finally {
            if (reader!=null){
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String readFileLine(String filePath){
        BufferedReader reader = null;
        try {
            // The path goes through UrlUtils.normalizeUri before opening; an empty file or any
            // IOException returns "".
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(UrlUtils.normalizeUri(filePath))),1000);
            return StringUtils.nullToEmpty(reader.readLine());
        } catch (IOException e) {
        } finally {
            if (reader!=null){
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return "";
    }

    public static int readIntFromFile(String path){
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)),1000);
            String line = reader.readLine();
            reader.close();
            // A missing file, empty file or non-integer line is caught and returns 0.
            return Integer.parseInt(line);
        } catch (Exception e) {

        }
        return 0;
    }

    public static  List<Integer> getCpuIndices() {
        List<Integer> indices = new ArrayList<Integer>();
        String possible = CpuUtils.readFileLine("/sys/devices/system/cpu/possible");
        // Each comma-separated item is either one character, taken as a single index, or a range
        // read from its first and last characters. Example: "0-7" gives 0 to 7.
        String[] splits = possible.split(",");
        for (String s: splits) {
            if (s == null) {
                continue;
            } else if (s.length() == 1) {
                indices.add(TextFormatUtils.parseIntOrDefault(s));
            } else if (s.length() > 1) {
                int start = TextFormatUtils.parseIntOrDefault(s.substring(0, 1));
                int end = TextFormatUtils.parseIntOrDefault(s.substring(s.length() - 1));
                for (int i = start; i <= end; i++) {
                    indices.add(i);
                }
            }
        }
        // If the file is unreadable, "" splits into one empty item and nothing is added, so the
        // list falls back to 0 to getCoreCount()-1.
        if (indices.size() == 0) {
            for (int i = 0; i < CpuUtils.getCoreCount(); i++) {
                indices.add(i);
            }
        }

        return indices;
    }

    public static void fillCpuFreqs(CpuSamples dat) {
        // The CpuSamples arrays need at least getCoreCount() entries; unreadable files store 0.
        int coreCount = getCoreCount();
        for(int i=0;i<coreCount;i++){
            dat.curFreqs[i] = getCurFreq(i);
            dat.minFreqs[i] = getMinFreq(i);
            dat.maxFreqs[i] = getMaxFreq(i);
        }
    }

    //单位是kHz
    public static int getCurFreq(int i){
        return readIntFromFile("/sys/devices/system/cpu/cpu"+i+"/cpufreq/scaling_cur_freq");
    }

    //单位是kHz
    public static int getMaxFreq(int i){
        return readIntFromFile("/sys/devices/system/cpu/cpu"+i+"/cpufreq/cpuinfo_max_freq");
    }

    //单位是kHz
    public static int getMinFreq(int i){
        return readIntFromFile("/sys/devices/system/cpu/cpu"+i+"/cpufreq/cpuinfo_min_freq");
    }

}
