package com.lenovo.serviceit.portal.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentForumLayoutBinding;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.ForumLinks;

/** The forum tab, its community picker (gaming and education forums), the switch dialog and the forum search. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Selecting the navigation item adds ForumFragment under its tag. The idle lets that
     * transaction run before the lookup.
     */
    static ForumFragment openForumTab() throws Exception {
        MainActivity main = ServicePages.main();
        ((BottomNavigationView) main.findViewById(R.id.navBottom)).setSelectedItemId(R.id.forumFragment);
        AppHost.idle(1);
        return (ForumFragment) main.getSupportFragmentManager().findFragmentByTag("ForumFragment");
    }

    static String loaded(ForumFragment forum) {
        // The last URL given to the shadow WebView, null before any load.
        return shadowOf(forum.webView).getLastLoadedUrl();
    }

    @Test
    public void communityIsPickedThenSwitched() throws Exception {
        ForumFragment forum = openForumTab();
        FragmentForumLayoutBinding page = (FragmentForumLayoutBinding) forum.getBinding();
        // the list has gaming and education forums besides the board, so the user picks first
        assertTrue(AppHost.waitFor(() -> page.switchLayout.getRoot().getVisibility() == View.VISIBLE, 10));
        assertTrue(AppHost.texts(page.switchLayout.getRoot()).contains("Gaming community"));

        page.switchLayout.gamingEntryPoint.performClick();
        AppHost.idle(1);
        // Each forum URL is AppConfig.getBaseUrl() plus a path and IPromoID=Forums. Choosing a
        // community hides the picker.
        assertEquals(AppConfig.getBaseUrl() + "web/forum/t5/gaming?IPromoID=Forums", loaded(forum));
        assertEquals(View.GONE, page.switchLayout.getRoot().getVisibility());

        page.icArrowChange.performClick();
        SwitchCommunityDialog dialog = (SwitchCommunityDialog) ShadowDialog.getLatestDialog();
        // the current community is not offered again
        assertEquals(View.GONE, dialog.binding.ivGame.getVisibility());
        dialog.binding.ivLenovo.performClick();
        AppHost.idle(1);
        assertEquals(AppConfig.getBaseUrl() + "web/forum/t5/pc?IPromoID=Forums", loaded(forum));
        // Switching also stores the new forum type: 40 after the board was picked.
        assertEquals(40, ForumLinks.getForumType());

        // the tab's search bar searches the forum's website
        page.searchHint.getChildAt(0).performClick();
        // The search opens a new activity whose BUNDLE_KEY_ARGS bundle carries the URL for
        // CommonWebFragment.
        Intent search = shadowOf(forum.requireActivity()).getNextStartedActivity();
        assertEquals(AppConfig.getBaseUrl() + "web/forum/searchpage/tab/posts?fid=96&IPromoID=Forums",
                search.getBundleExtra("BUNDLE_KEY_ARGS").getString("PARAMS_URL_CommonWebFragment"));
    }

    @Test
    public void forumLinkOpensTheForumPageWithTheCommunityChosenBefore() throws Exception {
        // Saved before the link is opened, so the forum page starts with this community.
        ForumLinks.saveForumType(42);
        Activity scheme = AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("help://lap/forum")));
        // The link's activity starts a further page that holds ForumFragment in fm_container, and
        // AppHost.next waits up to 5 for it.
        FragmentActivity page = (FragmentActivity) AppHost.next(scheme, 5);
        ForumFragment forum = (ForumFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        // Waits until an http URL has been loaded before comparing, because loaded() is null until
        // the first load.
        assertTrue(AppHost.waitFor(() -> loaded(forum) != null && loaded(forum).startsWith("http"), 10));
        assertEquals(AppConfig.getBaseUrl() + "web/forum/t5/education?IPromoID=Forums", loaded(forum));
        // a chosen community needs no picker
        assertEquals(View.GONE, ((FragmentForumLayoutBinding) forum.getBinding()).switchLayout.getRoot().getVisibility());
    }
}
