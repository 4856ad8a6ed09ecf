/*
 * Gathers device details and a report string on a background thread and exposes them through
 * getters. Until that work ends, each field holds a placeholder the constructor set from decoded
 * static strings. The task writes the fields one at a time, times most of the work into
 * SessionTimer.totalDuration and logs progress. collectSafely wraps collectInBackground so callers
 * never see a failure to start the thread.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;

public class SystemInfoCollector {
   public static String logTag;
   public static String logMessage;
   public static String emptyValue;
   public static String defaultValue;
   public static String keyPrefix;
   /**
    * Instance fields initialize after the static block, so this copies the already decoded logTag.
    */
   public final String tag = logTag;
   public boolean initialized = false;
   public boolean finished = false;
   public String cpuInfo;
   public String deviceModel;
   public String osVersion;
   public String romVersion;
   public String locale;
   public String region;
   public String lastUpdate;
   public String carrier;
   public final SystemInfoReader collector;

   static {
      initConstants(false);
   }

   public SystemInfoCollector() {
      // A failure part way through collection leaves the later fields on these placeholders.
      this.cpuInfo = emptyValue;
      this.deviceModel = emptyValue;
      this.osVersion = emptyValue;
      this.romVersion = emptyValue;
      this.locale = emptyValue;
      this.region = emptyValue;
      this.carrier = emptyValue;
      this.lastUpdate = defaultValue;
      this.collector = new SystemInfoReader();
   }

   public void collectInBackground(final Application application) {
      try {
         Thread thread = new Thread(new Runnable() {
            public void run() {
               // First access to CollectLogStrings here runs its static initializer, so those
               // strings are decoded on the background thread.
               LogUtils.log(CollectLogStrings.logTag, CollectLogStrings.startMessage);

               try {
                  SystemInfoCollector.this.cpuInfo = SystemInfoCollector.this.collector.getCpuInfo(application);
                  // Timing starts after getCpuInfo, so it covers model through report only; a
                  // start of 1000 ms and an end of 1250 ms stores 250.
                  long startTime = SystemClock.uptimeMillis();
                  SystemInfoCollector.this.deviceModel = SystemInfoCollector.this.collector.getDeviceModel(application);
                  SystemInfoCollector.this.osVersion = SystemInfoCollector.this.collector.getOsVersion(application);
                  SystemInfoCollector.this.romVersion = SystemInfoCollector.this.collector.getRomVersion(application);
                  SystemInfoCollector.this.locale = SystemInfoCollector.this.collector.getLocale();
                  SystemInfoCollector.this.carrier = DeviceInfoUtils.getCarrier();
                  SystemInfoCollector.this.region = DeviceInfoUtils.getRegion(application);
                  SystemInfoCollector.this.lastUpdate = SystemInfoCollector.this.getReport();
                  SessionTimer.totalDuration = SystemClock.uptimeMillis() - startTime;
                  SystemInfoCollector.this.initialized = SystemInfoCollector.this.collector.checkInitialized(application);
                  SystemInfoCollector.this.finished = SystemInfoCollector.this.collector.checkFinished(application);
                  LogUtils.log(CollectLogStrings.logTag, CollectLogStrings.scenario + SessionTimer.totalDuration + CollectLogStrings.tag);
               } catch (Exception e) {
                  // Any exception ends the remaining steps: if getRomVersion throws, cpuInfo,
                  // deviceModel and osVersion hold new values while the rest keep their earlier
                  // ones.
                  LogUtils3.appendLog(e);
               }
            }
         });
         thread.start();
      } catch (Exception e) {
         // Only failures creating or starting the thread reach this catch; errors inside run() are
         // handled there.
         throw new RuntimeException(e);
      }
   }

   public String joinInfo() {
      // cpuInfo and lastUpdate are not part of this joined string.
      return this.deviceModel + "" + this.osVersion + "" + this.romVersion + "" + this.locale + "" + this.region + "" + this.carrier;
   }

   public String getLastUpdate() {
      return this.lastUpdate;
   }

   public String getCpuInfo() {
      return this.cpuInfo;
   }

   public boolean isInitialized() {
      return this.initialized;
   }

   public boolean isFinished() {
      return this.finished;
   }

   public void collectSafely(Application application) {
      // Discards any exception from collectInBackground, including the RuntimeException it throws
      // when the thread cannot start.
      try {
         this.collectInBackground(application);
      } catch (Exception e) {
      }

   }

   public final String getReport() {
      try {
         ArrayList vars = new ArrayList();
         // The list holds exactly one pair, so the result is keyPrefix followed by the collector's
         // report value.
         vars.add(new Pair(keyPrefix, this.collector.getReportValue()));
         StringBuilder builder = new StringBuilder();
         Iterator iterator = vars.iterator();

         while(iterator.hasNext()) {
            Pair pair = (Pair)iterator.next();
            builder.append(pair.first).append("").append(pair.second);
         }

         return builder.toString();
      } catch (Exception e) {
         // Logged through both LogUtils and LogUtils3, then defaultValue is returned, the same
         // value the constructor gives lastUpdate.
         LogUtils.logError(logTag, logMessage, e);
         LogUtils3.appendLog(e);
         return defaultValue;
      }
   }

   public static void initConstants(boolean repeat) {
      // With repeat true the assignments run an extra time first; the static block passes false.
      if (repeat) {
         initConstants(false);
      }

      logTag = StringDecoder.decode("");
      logMessage = StringDecoder.decode("");
      emptyValue = StringDecoder.decode("");
      defaultValue = StringDecoder.decode("");
      keyPrefix = StringDecoder.decode("");
   }

   // Strings logged by the background collection task.
   private static class CollectLogStrings {
      public static String logTag;
      public static String startMessage;
      public static String scenario;
      public static String tag;

      static {
         initConstants(false);
      }

      /**
       * Follows the same pattern as the outer initConstants, but for the strings the background
       * task logs.
       */
      public static void initConstants(boolean repeat) {
         if (repeat) {
            initConstants(false);
         }

         logTag = StringDecoder.decode("");
         startMessage = StringDecoder.decode("");
         scenario = StringDecoder.decode("");
         tag = StringDecoder.decode("");
      }
   }
}
