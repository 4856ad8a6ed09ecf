package com.lenovo.serviceit.account.myproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.AuthStateManager;
import unnamed.Product;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;

/** My products, opened from the me tab's menu once signed in; the nickname and the subscription. */
@RunWith(RobolectricTestRunner.class)
public class UserProductTest {

    /**
     * Replaced for each test by signIn, while the server started in startServer stays up across
     * them.
     */
    private MainActivity main;
    private UserCenterFragment me;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void signIn() throws Exception {
        main = AccountHost.mainScreen();
        me = AccountHost.meTab(main);
        AccountHost.signInFromMeTab(main, me);
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals the given text,
     * or null when there is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The my products page from the me tab's menu, once its list shows the user's products. */
    private FragmentActivity openMyProducts() throws Exception {
        // A one-slot array lets the lambda hand the found view out, since a lambda can only
        // capture effectively final locals.
        View[] entry = new View[1];
        assertTrue(AppHost.waitFor(() -> (entry[0] = withText(me.requireView(), "My products")) != null, 10));
        View v = entry[0];
        // The text view itself does not take the tap, so the loop climbs to the first clickable
        // ancestor. This relies on such an ancestor existing within the view tree.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        assertNotNull(page);
        // the page has its own toolbar, so the router shows none
        assertEquals(View.GONE, ((SimpleActivity) page).toolbar.getVisibility());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The list loads after the page opens, so the test waits for the product's serial before
        // returning.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("PF3ABC12"), 10));
        return page;
    }

    @Test
    public void listsTheProductsAndRenamesOne() throws Exception {
        FragmentActivity page = openMyProducts();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(AppHost.texts(list).contains("Work laptop"));

        // getChildAt(0) is the first row laid out, which holds the first product.
        list.getChildAt(0).findViewById(R.id.tvProductNickName).performClick();
        AppHost.idle(1);
        // The nickname dialog is added to the child fragment manager of the page's first fragment,
        // under the tag "modifyNickName", so it is looked up there rather than on the activity.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("modifyNickName");
        ((EditText) dialog.requireView().findViewById(R.id.etName)).setText("Office laptop");
        dialog.requireView().findViewById(R.id.btnUpdateName).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Office laptop"), 10));
        assertFalse(AppHost.texts(list).contains("Work laptop"));
    }

    @Test
    public void anEmptyNicknameCannotBeSaved() throws Exception {
        FragmentActivity page = openMyProducts();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.tvProductNickName).performClick();
        AppHost.idle(1);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("modifyNickName");
        ((EditText) dialog.requireView().findViewById(R.id.etName)).setText("");
        // The update button turns off as soon as the name is empty, so nothing can be sent.
        assertFalse(dialog.requireView().findViewById(R.id.btnUpdateName).isEnabled());
    }

    @Test
    public void aChosenSubscriptionIsSaved() throws Exception {
        FragmentActivity page = openMyProducts();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        View row = list.getChildAt(0);
        row.findViewById(R.id.subscription).performClick();
        Checkable solutions = row.findViewById(R.id.lid_solution_stay);
        assertFalse(solutions.isChecked());
        ((View) solutions).performClick();
        row.findViewById(R.id.save_subscription).performClick();
        assertTrue(AppHost.waitFor(() -> page.getString(R.string.lenovo_id_profile_saved).equals(ShadowToast.getTextOfLatestToast()), 10));

        // shown again from the server
        page.finish();
        FragmentActivity again = openMyProducts();
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        assertTrue(((Checkable) list2.getChildAt(0).findViewById(R.id.lid_solution_stay)).isChecked());
        // The driver box, not tapped in this test, must also still show checked after the reload.
        assertTrue(((Checkable) list2.getChildAt(0).findViewById(R.id.lid_driver_stay)).isChecked());
    }

    @Test
    public void aPickedEmailFrequencyIsSaved() throws Exception {
        FragmentActivity page = openMyProducts();
        View row = ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(0);
        row.findViewById(R.id.subscription).performClick();
        row.findViewById(R.id.email).performClick();
        // The email choice opens a popup window rather than a dialog, so its list is taken from
        // the application's latest popup.
        ListView choices = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // Picks the item at position 2 (id 2); after the reload, the row is expected to show the
        // monthly frequency.
        choices.performItemClick(null, 2, 2);
        row.findViewById(R.id.save_subscription).performClick();
        assertTrue(AppHost.waitFor(() -> page.getString(R.string.lenovo_id_profile_saved).equals(ShadowToast.getTextOfLatestToast()), 10));

        page.finish();
        FragmentActivity again = openMyProducts();
        View row2 = ((RecyclerView) again.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(again.getString(R.string.lenovo_id_email_frequency_monthly),
                ((TextView) row2.findViewById(R.id.email_frequency)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pageLeftWhileItsSignInIsRenewedStaysClosedWhenTheRenewalFails() throws Exception {
        // a fresh web API knows none of the app's tokens, so the renewal is refused
        AccountHost.freshServer();
        // The page is opened through the router rather than the me tab, and Robolectric only
        // records the intent. The next line builds the activity from it and takes it through
        // setup.
        ServiceNavigator.startSimplePage(main, SimplePageType.USER_PRODUCT);
        ActivityController<SimpleActivity> page = Robolectric.buildActivity(SimpleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The page's only fragment is expected to be the products fragment at index 0.
        UserProductFragment products = (UserProductFragment) page.get().getSupportFragmentManager().getFragments().get(0);
        // the list is answered with the sign-in expired, and the user leaves before the renewal answers
        ((MutableLiveData<Resource<List<Product>>>) products.viewModel5.getProductListResult())
                .setValue(Resource.error(540, "0540", "token invalid"));
        // The page is destroyed before the renewal answers, so the result arrives with no page to
        // act on.
        page.pause().stop().destroy();
        // The refused renewal must still end up in the shared auth state as an authorization
        // error, even with the page gone.
        assertTrue(AppHost.waitFor(() -> AuthStateManager.getInstance(main).getCurrentState().getAuthorizationException() != null, 10));
    }
}
