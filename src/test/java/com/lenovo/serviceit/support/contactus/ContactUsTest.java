/*
 * Checks the contact-us page against the test web API server. With a product selected, the page's
 * contact options load from the server, and tapping rows produces a dial intent and a mail intent.
 * Without a product, the page finishes at once and sends the user to product selection. options
 * waits for the list to fill and tap clicks one row, then reads the activity intent Robolectric
 * recorded.
 */
package com.lenovo.serviceit.support.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SimplePageType;
import unnamed.ServiceNavigator;

/** Contact us: the selected product's contact options, each leaving for the dialer, the mail app or a page. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    private static ListView options(FragmentActivity page) {
        // The list is returned only after "Call us" appears among its texts, since the options
        // arrive after the fragment is shown; if that takes longer than 20 the assertTrue fails.
        ContactUsFragment contact = ServicePages.shown(page, ContactUsFragment.class);
        ListView list = contact.binding.contactListView;
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Call us"), 20));
        return list;
    }

    private static Intent tap(FragmentActivity page, ListView list, int position) {
        // The row is built fresh from the adapter with no convertView, not taken from the screen,
        // so the click works only through a listener the adapter sets on the row view itself.
        list.getAdapter().getView(position, null, list).performClick();
        // Returns null if the click started no activity; each tap's intent is read right after it,
        // so one tap's intent is never mistaken for another's.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void optionsDialAndMail() throws Exception {
        ServicePages.selectProduct("TP7WKS15", "laptops/workstation-15", "TPG");
        FragmentActivity page = ServicePages.open(a -> ServiceNavigator.startSimplePage(a, SimplePageType.CONTACT_US));
        ListView list = options(page);
        assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList("Click to call", "Chat", "E-mail us")));

        // Positions 2 and 3 follow the adapter's row order; if the options change order these
        // indexes must change with them.
        Intent dial = tap(page, list, 2);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+18005550100", dial.getDataString());
        Intent mail = tap(page, list, 3);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
    }

    @Test
    public void withoutProductAsksForOneFirst() throws Exception {
        FragmentActivity page = ServicePages.open(a -> ServiceNavigator.startSimplePage(a, SimplePageType.CONTACT_US));
        // Checked right after open, so the page finishes during its own start-up, with no user
        // action.
        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SimplePageType.SELECT_PRODUCT.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", -1));
    }
}
