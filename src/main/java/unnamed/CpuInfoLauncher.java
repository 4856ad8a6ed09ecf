/*
 * Formats processor, hardware, core count and BogoMIPS from CpuUtils through four string resources
 * and shows the result in a dialog with a single OK button.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.serviceit.R;

/**
 * Shows the device's processor details (from /proc through CpuUtils) in a dialog.
 */
public class CpuInfoLauncher {
    public final Context context;

    public CpuInfoLauncher(Context context) {
        this.context = context;
    }

    public String buildText() {
        // The lines are joined with "\n" in a fixed order: processor, hardware, cores, BogoMIPS.
        return context.getString(R.string.cpu_info_processor, CpuUtils.getProcessor()) + "\n"
                + context.getString(R.string.cpu_info_hardware, CpuUtils.getHardware()) + "\n"
                + context.getString(R.string.cpu_info_cores, CpuUtils.getCoreCount()) + "\n"
                + context.getString(R.string.cpu_info_bogomips, CpuUtils.getBogoMips());
    }

    public void launch() {
        // The context must be one that can show a dialog, such as an activity; the OK button has
        // no listener and simply dismisses.
        new AlertDialog.Builder(context)
                .setTitle(R.string.cpu_info_title)
                .setMessage(buildText())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
