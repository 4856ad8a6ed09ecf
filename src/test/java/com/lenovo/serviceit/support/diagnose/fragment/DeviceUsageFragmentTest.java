/*
 * Robolectric tests open the device usage page from a plain host activity through its help link,
 * with the stub web server running for the whole class. The page is read only after its CPU text
 * is filled. Storage figures come from ShadowStatFs stats registered for the data directory, so
 * one test can fix exact numbers and another can clear them.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.ProductNavigator;

/** The device usage page (help://lap/deviceinfo, SimplePageType.DEVICE_USE): CPU, memory and storage. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUsageFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // first in a run, it sets the base URL that the app keeps for the whole run
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * AppHost.next takes the activity that the navigation started. The wait on the CPU text makes
     * sure the page has filled its values before anything reads them.
     */
    static Activity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductNavigator.navigate(host, "help://lap/deviceinfo");
        Activity page = AppHost.next(host, 2);
        TextView cpu = page.findViewById(R.id.software_cpu_usage);
        assertTrue(AppHost.waitFor(() -> cpu.getText().length() > 0, 10));
        return page;
    }

    /**
     * Reads a TextView's text by id. A missing view fails here with NullPointerException.
     */
    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCpuMemoryAndStorageUsage() throws Exception {
        // 1,000,000 blocks of 4 KiB, a quarter of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 250_000, 250_000);
        Activity page = open();

        // CPU and memory follow the host running the test, so only their shape is matched.
        assertTrue(text(page, R.id.software_cpu_usage), text(page, R.id.software_cpu_usage).matches("\\d+%"));
        assertTrue(text(page, R.id.software_memory_usage), text(page, R.id.software_memory_usage).matches(".+ of .+ used"));
        assertEquals("3.07 GB of 4.10 GB used", text(page, R.id.software_storage_usage));
        assertEquals(75, ((ProgressBar) page.findViewById(R.id.software_storage_progress)).getProgress());

        // The info icon opens an AlertDialog of CPU details, which the test finds as the latest
        // dialog.
        page.findViewById(R.id.software_iv_cpuinfo).performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).toString().contains("Cores: "));
    }

    @Test
    public void aStorageThatReportsNoBlocksShowsUnknown() throws Exception {
        // Clearing all registered stats leaves the data directory reporting zero blocks.
        ShadowStatFs.reset();
        Activity page = open();
        assertEquals("unknown", text(page, R.id.software_storage_usage));
        assertEquals(0, ((ProgressBar) page.findViewById(R.id.software_storage_progress)).getProgress());
    }
}
