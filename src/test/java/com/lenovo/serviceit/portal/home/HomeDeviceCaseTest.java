/*
 * Checks the home tab's HomeDeviceCaseView on a device whose manufacturer is DeviceUtils.MAKER, in
 * a tall phone configuration unless a test sets another. card() sets the serial property, grants
 * READ_PRIVILEGED_PHONE_STATE, opens the main screen, and searches the home fragment's views until
 * the card's warranty group is visible. The tests then check the warranty status, the memory
 * figure, the detail and shortcut pages, the tablet layout, and the storage-settings entry.
 * Without the permission, the card shows the user instead of the warranty. One server serves the
 * whole class.
 */
package com.lenovo.serviceit.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.warranty.WarrantyCheckFragment;

import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;
import com.lenovo.serviceit.supportweb.leurl.LeUrlShowActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import unnamed.DeviceUtils;

/** The home tab's device card on one of the maker's own devices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeDeviceCaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void makersDevice() {
        // Robolectric resets ShadowBuild between tests, so the manufacturer is set again before
        // each one.
        ShadowBuild.setManufacturer(DeviceUtils.MAKER);
    }

    /**
     * Set by card() or by the test itself, then used to read the activities the card starts.
     */
    private MainActivity main;

    /** The home tab's card on a device with this serial, which the app may read. */
    HomeDeviceCaseView card(String serial) throws Exception {
        // Sets the serial system property before the app starts, so the card is built for this
        // device.
        ShadowSystemProperties.override("ro.serialno", serial);
        // Without this permission the warranty group never shows, which the no-permission test
        // relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PRIVILEGED_PHONE_STATE");
        main = HomeTabTest.main();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeTabFragment");
        // A one-element array lets the polling lambda hand back the card it found.
        HomeDeviceCaseView[] card = new HomeDeviceCaseView[1];
        // The card can exist before its warranty arrives, so the wait is for a visible warranty
        // group, not just for the card.
        boolean shown = AppHost.waitFor(() -> (card[0] = find(home.requireView())) != null
                && card[0].binding.groupWarranty.getVisibility() == View.VISIBLE, 10);
        // On failure, the message holds the serial the app read and the card's texts, or null if
        // no card was found.
        assertTrue(DeviceUtils.getSerialNumber() + " " + (card[0] == null ? null : AppHost.texts(card[0])), shown);
        return card[0];
    }

    /**
     * Depth-first search in child order. It returns the first card found, or null if the tree has
     * none, and does not look inside a card.
     */
    static HomeDeviceCaseView find(View view) {
        if (view instanceof HomeDeviceCaseView) {
            return (HomeDeviceCaseView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HomeDeviceCaseView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cardShowsTheDevicesWarrantyAndOpensItsDetail() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8L << 30 is 8 GiB and 2L << 30 is 2 GiB, so 6 of the 8 GiB are in use, which is the 75%
        // expected below.
        memory.totalMem = 8L << 30;
        memory.availMem = 2L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        HomeDeviceCaseView card = card("PF3ABC12");
        List<String> shown = AppHost.texts(card);
        assertTrue(shown.toString(), shown.containsAll(List.of("ProBook 14 Gen 3", "In warranty", "75%")));
        assertTrue(card.binding.deviceIdentifier.getText().toString().contains("PF3ABC12"));
        // no storage settings on this device: no free-space entry
        assertEquals(View.GONE, card.binding.freeSpace.getVisibility());

        // The detail action opens a page holding WarrantyCheckFragment, given the serial as
        // product_sn.
        card.binding.actionDetail.performClick();
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        Fragment warranty = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(warranty instanceof WarrantyCheckFragment);
        assertEquals("PF3ABC12", warranty.getArguments().getString("product_sn"));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void onATabletTheCardStandsBesideTheFeeds() throws Exception {
        HomeDeviceCaseView card = card("PF3ABC12");
        // On the tablet layout the card is not a RecyclerView row. It stands beside the feeds,
        // which still show Back to school.
        assertFalse(card.getParent() instanceof RecyclerView);
        assertTrue(AppHost.texts(card).contains("In warranty"));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeTabFragment");
        assertTrue(AppHost.texts(home.requireView()).contains("Back to school"));
    }

    @Test
    public void expiredWarrantyShowsAsOutOfWarranty() throws Exception {
        // This serial gives an expired warranty, so the card shows Out of warranty.
        HomeDeviceCaseView card = card("MP1XYZ99");
        assertTrue(AppHost.texts(card).toString(), AppHost.texts(card).contains("Out of warranty"));
    }

    @Test
    public void withoutThePhoneStatePermissionTheCardShowsTheUser() throws Exception {
        // The same serial, but the permission is not granted. The warranty group never shows, so
        // card() cannot be used here.
        ShadowSystemProperties.override("ro.serialno", "PF3ABC12");
        main = HomeTabTest.main();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeTabFragment");
        // Waits for the card's Sign in / Register text, its view of the signed-out user.
        assertTrue(AppHost.waitFor(() -> find(home.requireView()) != null
                && AppHost.texts(find(home.requireView())).contains("Sign in / Register"), 10));
        assertEquals(View.GONE, find(home.requireView()).binding.groupWarranty.getVisibility());
    }

    @Test
    public void shortcutsOpenTheirPages() throws Exception {
        HomeDeviceCaseView card = card("PF3ABC12");
        // the service tab keeps the device's synced warranty (its product): a refresh of the home tab then
        // finds the device's support items and offers the assistant
        main.selectTab(R.id.serviceTabFragment);
        AppHost.idle(1);
        main.selectTab(R.id.homeTabFragment);
        ((HomeTabFragment) main.getSupportFragmentManager().findFragmentByTag("HomeTabFragment")).onRefresh();
        // After the refresh the assistant shortcut appears while the warranty shortcut stays
        // hidden.
        assertTrue(AppHost.waitFor(() -> card.binding.lenaShortcut.getVisibility() == View.VISIBLE, 10));
        assertEquals(View.GONE, card.binding.warrantyShortcut.getVisibility());
        card.binding.lenaShortcut.performClick();
        Intent lena = shadowOf(main).getNextStartedActivity();
        assertEquals(LeUrlShowActivity.class.getName(), lena.getComponent().getClassName());

        card.binding.diagnoseShortcut.performClick();
        Intent diagnose = shadowOf(main).getNextStartedActivity();
        assertEquals(DiagnoseActivity.class.getName(), diagnose.getComponent().getClassName());
    }

    @Test
    public void freeSpaceOpensTheStorageSettings() throws Exception {
        // Registers a settings activity for MANAGE_STORAGE with the default category, so the
        // intent resolves and the card shows its free-space entry.
        Intent manage = new Intent("android.os.storage.action.MANAGE_STORAGE");
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.StorageSettings");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(settings,
                new IntentFilter(manage.getAction()) {{ addCategory(Intent.CATEGORY_DEFAULT); }});
        HomeDeviceCaseView card = card("PF3ABC12");
        assertEquals(View.VISIBLE, card.binding.freeSpace.getVisibility());
        card.binding.freeSpace.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The click starts the MANAGE_STORAGE action itself.
        assertEquals(manage.getAction(), next.getAction());
    }
}
