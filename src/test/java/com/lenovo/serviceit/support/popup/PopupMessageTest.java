/*
 * Tests the home popup against a stub server. popup looks the dialog fragment up by its tag on the
 * main screen, and null means no popup is showing. One test waits for the picture, taps it, and
 * checks that the popup closes and a warranty check page opens. It then refreshes the main view
 * model's repository and expects no second popup. The other test closes the popup with its icon
 * and expects no activity to start.
 */
package com.lenovo.serviceit.support.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.warranty.WarrantyCheckFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The marketing popup of POPUP_MESSAGE shows once over the home tab; its picture opens the message's page. */
@RunWith(RobolectricTestRunner.class)
public class PopupMessageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    private static DialogFragment popup(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("popupMessage");
    }

    @Test
    public void thePopupShowsOnce() throws Exception {
        MainActivity main = AccountHost.mainScreen();
        assertTrue(AppHost.waitFor(() -> popup(main) != null, 20));
        // the message's picture, from the web API's answer
        ImageView picture = popup(main).requireView().findViewById(R.id.ivPopup);
        // The picture loads asynchronously, so the check waits until the ImageView has a drawable.
        assertTrue(AppHost.waitFor(() -> picture.getDrawable() != null, 10));
        // a tap on the picture opens its page (help://lap/warrantycheck) and closes the popup
        popup(main).requireView().findViewById(R.id.clImage).performClick();
        AppHost.idle(1);
        assertNull(popup(main));
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fm_container) instanceof WarrantyCheckFragment);

        // loaded again (e.g. the config is refreshed): not shown a second time
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        // The old value is kept so the wait below ends only once the refresh has replaced it with
        // another object.
        Object before = model.getRepositoryData().getValue();
        model.refreshRepository();
        assertTrue(AppHost.waitFor(() -> model.getRepositoryData().getValue() != before, 10));
        // waitFor returns false when the condition never holds within its limit, so the popup must
        // stay away for that whole time.
        assertFalse(AppHost.waitFor(() -> popup(main) != null, 2));
    }

    @Test
    public void theCloseIconOnlyCloses() throws Exception {
        MainActivity main = AccountHost.mainScreen();
        assertTrue(AppHost.waitFor(() -> popup(main) != null, 20));
        popup(main).requireView().findViewById(R.id.ivCancel).performClick();
        AppHost.idle(1);
        assertNull(popup(main));
        // null means the close icon started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
