/*
 * Detects root on the device in two ways. isRootAvailable and getRootedTime scan a fixed list of
 * directories for a file named su, while isAccessGiven actually runs su through RootCommand and
 * treats exit status 0 as granted access. The directory scan stops at the first match in
 * searchPaths order, so earlier paths win when su sits in several places.
 */
package com.lenovo.serviceit.diagnose.utils;

import com.lenovo.serviceit.utils.Logger;

import java.io.DataOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RootUtils {

    private static final String TAG = RootUtils.class.getSimpleName();
    /**
     * Directories are checked in this order; a missing or unreadable one yields a null listing and
     * is skipped.
     */
    private static String [] searchPaths = {"/sbin","/system/bin/",
        "/system/xbin/","/system/sd/xbin/","/system/bin/failsafe/","/data/local/xbin/",
        "/data/local/bin/","/data/local" };

    public static boolean isAccessGiven() {
        // An empty command still runs su and exits, so this is true only when su starts and ends
        // with status 0.
        if(RootCommand("")) {
            return true;
        } else{
            return false;
        }
    }

    public static boolean isRootAvailable() {
        if(findBinary("su")) {
            return true;
        } else{
            return false;
        }
    }

    public static boolean RootCommand(String Command) {
        Process p = null;
        DataOutputStream os = null;
        boolean bSuccess = false;
        try
        {
            p = Runtime.getRuntime().exec("su");
            Logger.d(TAG, "start su");
            os = new DataOutputStream(p.getOutputStream());
            // The trailing exit makes the shell end, so waitFor returns instead of waiting on an
            // open shell.
            os.writeBytes(Command + "\n");
            os.writeBytes("exit\n");
            os.flush();
            Logger.d(TAG, "end command");
            if(p.waitFor() == 0) {
                bSuccess = true;
                Logger.d(TAG, "root success");
            } else{
                bSuccess = false;
                Logger.d("TAG", "root not available");
            }
        }
        catch (Exception e)
        {
            bSuccess = false;
            Logger.d("TAG", "root not available" + e.getMessage());
        }
        finally {
            // Errors while closing the stream or destroying the process are ignored so that
            // bSuccess is still returned.
            try {
                if(os != null) {
                    os.close();
                }
                p.destroy();
            } catch (Exception e) {
            }
        }
        return bSuccess;
    }

    private static boolean findBinary(String binaryName) {
        boolean found = false;
        for(int i = 0; i < searchPaths.length; i++) {
            File file = new File(searchPaths[i]);
            File[] list = file.listFiles();
            if(isExist(list, binaryName)) {
                found = true;
                Logger.d(TAG, "found su");
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Date date = new Date(new File(file, binaryName).lastModified());
                String sDateTime = df.format(date);
                Logger.d(TAG, "su last modified time: " + sDateTime);
                break;
            }
        }
        return found;
    }

    private static boolean isExist(File[] list, String value) {
        // Names are trimmed and compared exactly, so "su" matches only a file named su; a null
        // listing counts as not found.
        if(list != null) {
            for(int k = 0; k < list.length; k++) {
                if(list[k].getName().trim().equals(value)) {
                    return true;
                }
            }
            return false;
        } else{
            return false;
        }
    }

    public static String getRootedTime() {
        // Runs the same scan as findBinary, but returns su's last-modified time as MM/dd/yyyy
        // HH:mm:ss in the default time zone, or "" when no su is found.
        String sDateTime = "";
        for(int i = 0; i < searchPaths.length; i++) {
            File file = new File(searchPaths[i]);
            File[] list = file.listFiles();
            if(isExist(list, "su")) {
                Logger.d(TAG, "found su");
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Date date = new Date(new File(file, "su").lastModified());
                sDateTime = df.format(date);
                Logger.d(TAG, "su last modified time: " + sDateTime);
                break;
            }
        }
        return sDateTime;
    }

}
