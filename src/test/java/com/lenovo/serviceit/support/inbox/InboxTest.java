/*
 * Checks the inbox against a stub web API server that is started once for the whole class. Before
 * each test the app is signed in from the me tab, so every test begins on a fresh main screen as a
 * signed-in user. openInbox taps the me tab's inbox entry and waits until the list has loaded from
 * the server before it returns the page. One test reads the unread badge before the inbox is
 * opened and again after it is closed. The other taps a row to reach its promotion page, then
 * calls the adapter's time formatter directly.
 */
package com.lenovo.serviceit.support.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inbox, opened from the me tab once signed in; shown messages count as read. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    /**
     * main and me are set again by signIn before each test, so no test sees the screen another
     * test used.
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
     * Returns the inbox page only after the list holds a known message, so callers can count or
     * tap rows right away.
     */
    private FragmentActivity openInbox() throws Exception {
        me.requireView().findViewById(R.id.inboxEntry).performClick();
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waiting on one known title makes sure the rows came from the server; without it, counts
        // and taps could run against an empty list.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Your warranty ends soon"), 10));
        return page;
    }

    @Test
    public void messagesAreListedAndThenCountAsRead() throws Exception {
        TextView badge = me.requireView().findViewById(R.id.tvInboxCount);
        assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE, 10));
        // The badge carries the unread count, and before the inbox is opened it is three, one for
        // each listed message.
        assertEquals("3", badge.getText().toString());

        FragmentActivity page = openInbox();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(list).contains("System update available"));

        // Finishing the page and calling onResume by hand makes the me tab read its count again;
        // the badge must then be gone because the messages were shown.
        page.finish();
        me.onResume();
        assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.GONE, 10));
    }

    @Test
    public void anUpgradePromotionOpensItsPageAndAFutureTimeIsHidden() throws Exception {
        FragmentActivity page = openInbox();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Scrolling to the third row and idling lets that row be laid out, so tapRow can find it
        // by its text.
        list.scrollToPosition(2);
        AppHost.idle(0);
        AppHost.tapRow(list, "New app version");
        FragmentActivity promotion = (FragmentActivity) AppHost.next(page, 5);
        assertTrue(promotion.getSupportFragmentManager().findFragmentById(R.id.fm_container) instanceof SystemUpgradePromotionFragment);

        InboxAdapter adapter = (InboxAdapter) list.getAdapter();
        // A time 3,600,000 ms (one hour) after now is in the future, and the formatter must return
        // the empty string for it rather than a time.
        assertEquals("", adapter.formatTime(System.currentTimeMillis() + 3600_000L));
    }
}
