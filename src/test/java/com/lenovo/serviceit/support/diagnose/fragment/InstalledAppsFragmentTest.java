/*
 * Robolectric tests fill the shadow package manager with apps and open the installed apps page
 * through ServiceNavigator. They check the counts split by the system flag and the list dialog.
 * They also follow an uninstall from the intent it starts to the broadcast that updates the page.
 * Packages are installed before the page opens, because the counts are read when it loads. The
 * stub web server runs for the whole class.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ListView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.SimplePageType;
import unnamed.ServiceNavigator;

/** The installed apps page (SimplePageType.INSTALL_APP): apps counted by source, listed, uninstalled. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppsFragmentTest {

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
     * The system flag decides which count an app falls in: FLAG_SYSTEM for provided apps, 0 for
     * downloaded ones. nonLocalizedLabel is the text the list shows.
     */
    static void install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void countsAppsBySourceListsThemAndFollowsAnUninstall() throws Exception {
        install("com.example.settings", "Settings", true);
        install("com.example.camera", "Camera", true);
        install("com.example.notes", "Notes", false);
        // AppHost.next picks up the page activity that startSimplePage launched from the bare
        // host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.startSimplePage(host, SimplePageType.INSTALL_APP);
        Activity page = AppHost.next(host, 2);
        assertTrue(AppHost.waitFor(() -> text(page, R.id.downloaded_apps).length() > 0, 10));

        // Settings and Camera carry FLAG_SYSTEM, which gives 2.
        assertEquals("2", text(page, R.id.provided_apps));
        // this app and Notes
        assertEquals("2", text(page, R.id.downloaded_apps));

        page.findViewById(R.id.downloaded_apps_dev).performClick();
        // Lets the click's queued work run so the list dialog exists before it is read.
        AppHost.idle(0);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView apps = findList(list.getWindow().getDecorView());
        assertEquals(2, apps.getAdapter().getCount());
        assertTrue(AppHost.texts(apps).contains("Notes"));

        // uninstalling from the list hands the package to the system's uninstaller
        int notes = AppHost.texts(apps).indexOf("Notes");
        apps.getChildAt(notes).findViewById(R.id.software_list_item_delete).performClick();
        // The uninstaller does not run under Robolectric. The test only checks that the click
        // started ACTION_DELETE with the package URI.
        Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), uninstall.getData());

        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The test deletes the package and sends PACKAGE_REMOVED itself. The page's receiver then
        // drops Notes from the count and from the open dialog's adapter, so 2 becomes 1.
        pm.deletePackage("com.example.notes");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        assertTrue(AppHost.waitFor(() -> text(page, R.id.downloaded_apps).equals("1"), 10));
        assertEquals(1, apps.getAdapter().getCount());
    }

    /**
     * Searches depth-first and returns the first ListView in child order, the view itself
     * included, or null if the tree holds none.
     */
    static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
