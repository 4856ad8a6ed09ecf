/*
 * Gathers CPU, memory and internal storage usage off the main thread and fills three progress bar
 * and text pairs under root when it ends. doInBackground fills a Usage with whatever could be
 * read, so missing parts stay null or 0. onPostExecute then runs on the main thread and turns each
 * part into a bar percent and a label through show, writing the unknown label where a part is
 * missing.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.serviceit.R;

/**
 * Reads CPU, memory and internal storage usage in the background (the CPU reading takes about 1.5
 * seconds) and shows them in the device usage page found under root.
 */
public class DeviceInfoLoader extends AsyncTask<String, Void, DeviceInfoLoader.Usage> {
    public Context context;
    public View root;

    public static class Usage {
        public int cpuPercent;
        public int memoryPercent;
        public String memoryUsed;
        public String memoryTotal;
        public String[] storage;
    }

    public DeviceInfoLoader(Context context, View root) {
        // Keeps the application context, so the task holds no reference to the caller's context
        // while it runs.
        this.context = context.getApplicationContext();
        this.root = root;
    }

    @Override
    public Usage doInBackground(String... params) {
        Usage usage = new Usage();
        usage.cpuPercent = CpuUtils.getCpuUsage();
        // Memory and storage are read in separate try blocks, so a failure in one still leaves the
        // other shown.
        try {
            usage.memoryPercent = MemoryAndStorageInfo.getMemoryUsage(context);
            usage.memoryUsed = MemoryAndStorageInfo.getUsedMemorySize(context);
            usage.memoryTotal = MemoryAndStorageInfo.getTotalMemorySize(context);
        } catch (RuntimeException e) {
            // No readable /proc/meminfo: memory stays unknown.
            Logger.logError(e);
        }
        try {
            usage.storage = MemoryAndStorageInfo.getInternalStorageInfo(context);
        } catch (RuntimeException e) {
            // A data partition that reports no blocks divides by zero: storage stays unknown.
            Logger.logError(e);
        }
        return usage;
    }

    @Override
    public void onPostExecute(Usage usage) {
        show(R.id.software_cpu_progress, R.id.software_cpu_usage, usage.cpuPercent,
                context.getString(R.string.software_percent, usage.cpuPercent));
        // A failed memory read leaves memoryTotal null and memoryPercent at 0, so the bar shows 0
        // beside the unknown label.
        show(R.id.software_memory_progress, R.id.software_memory_usage, usage.memoryPercent, usage.memoryTotal == null
                ? context.getString(R.string.battery_status_unknown)
                : context.getString(R.string.software_used_of_total, usage.memoryUsed, usage.memoryTotal));
        if (usage.storage == null) {
            show(R.id.software_storage_progress, R.id.software_storage_usage, 0, context.getString(R.string.battery_status_unknown));
        } else {
            // storage holds total, used and percent at 0, 1 and 2; the percent text is parsed as a
            // double and truncated, so "37.8" fills the bar to 37.
            show(R.id.software_storage_progress, R.id.software_storage_usage, (int) Double.parseDouble(usage.storage[2]),
                    context.getString(R.string.software_used_of_total, usage.storage[1], usage.storage[0]));
        }
    }

    public void show(int progressId, int textId, int percent, String text) {
        ProgressBar progressBar = root.findViewById(progressId);
        TextView textView = root.findViewById(textId);
        // Nothing is set unless both views exist under root.
        if (progressBar != null && textView != null) {
            progressBar.setProgress(percent);
            textView.setText(text);
        }
    }
}
