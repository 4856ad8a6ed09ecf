/*
 * Hosts MenuFragment in a bare FragmentActivity and drives its expandable list. The fake package
 * manager is given both package names and a launcher activity for the backup app. The
 * system-update entry is then tapped twice, once for each button of the CustomDialog it opens, to
 * check which intent goes out. A second test checks that destroying the host leaves the list's
 * adapter unregistered from the default EventBus.
 */
package com.lenovo.serviceit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.adapter.MenuAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import de.greenrobot.event.EventBus;

import unnamed.CustomDialog;

/** The older screens' sliding menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    /**
     * Package names installed into the fake package manager, so the system-update entry sees both
     * apps as present.
     */
    private static final String OTA = "com.lenovo.ota";
    private static final String BACKUP = "com.lenovo.leos.cloud.sync";

    /**
     * commitNow runs the add at once, so getView is not null on return. android.R.id.content
     * places the menu in the activity's root view.
     */
    static ExpandableListView open(ActivityController<FragmentActivity> host) {
        MenuFragment menu = new MenuFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        return menu.getView().findViewById(R.id.main_left_menu_lv);
    }

    /**
     * A minimal PackageInfo whose ApplicationInfo carries the same package name as the outer
     * record.
     */
    static PackageInfo installed(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** Taps the prompt's button that reads the given text. */
    static void tap(Activity activity, int text) {
        // Takes the dialog the last menu click opened. It tries the positive button first and
        // falls back to the negative one. The assertEquals fails when neither button reads the
        // text, so a wrong button is never clicked silently.
        CustomDialog prompt = (CustomDialog) ShadowDialog.getLatestDialog();
        Button button = prompt.getButton(DialogInterface.BUTTON_POSITIVE);
        if (!activity.getString(text).contentEquals(button.getText())) {
            button = prompt.getButton(DialogInterface.BUTTON_NEGATIVE);
        }
        assertEquals(activity.getString(text), button.getText().toString());
        button.performClick();
    }

    @Test
    public void systemUpdateWithABackupAppInstalledBacksUpOrUpdatesAsTheButtonSays() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Activity activity = host.get();
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.installPackage(installed(OTA));
        packages.installPackage(installed(BACKUP));
        // The backup choice must resolve to a launchable activity, so a Main component with a MAIN
        // and LAUNCHER filter is registered under the backup package.
        ComponentName backupMain = new ComponentName(BACKUP, BACKUP + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addActivityIfNotPresent(backupMain);
        packages.addIntentFilterForActivity(backupMain, launcher);
        ExpandableListView menu = open(host);
        int update = MenuAdapter.SLIDING_MENU_INDEX_SYSTEM_UPGRADE;

        // Both the position and the id are the system-upgrade index. No view is passed.
        menu.performItemClick(null, update, update);
        tap(activity, R.string.databackup);
        // The databackup button starts the launcher activity registered above.
        assertEquals(backupMain, shadowOf(activity).getNextStartedActivity().getComponent());

        menu.performItemClick(null, update, update);
        tap(activity, R.string.systemupgrade);
        // The systemupgrade button sends an intent identified only by this action.
        assertEquals("com.lenovo.intent.LenovoOtaClient", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aClosedScreensMenuNoLongerListensForLogout() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The adapter, not the fragment, is the object checked against EventBus.
        Object menu = open(host).getExpandableListAdapter();
        // The full teardown runs; after it the adapter must be unregistered.
        host.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(menu));
    }
}
