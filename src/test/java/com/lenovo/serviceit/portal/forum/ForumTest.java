package com.lenovo.serviceit.portal.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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

    @Test
    public void forumTabAsksForCommunityThenLoadsIt() throws Exception {
        MainActivity main = ServicePages.main();
        ((BottomNavigationView) main.findViewById(R.id.navBottom)).setSelectedItemId(R.id.forumFragment);
        AppHost.idle(1);
        ForumFragment forum = (ForumFragment) main.getSupportFragmentManager().findFragmentByTag("ForumFragment");
        FragmentForumLayoutBinding b = (FragmentForumLayoutBinding) forum.getBinding();
        AppHost.waitFor(() -> b.switchLayout.getRoot().getVisibility() == View.VISIBLE, 10);
        System.out.println("TEXTS " + AppHost.texts(forum.requireView()));
        b.switchLayout.gamingEntryPoint.performClick();
        AppHost.idle(1);
        System.out.println("URL " + shadowOf(forum.webView).getLastLoadedUrl());
        System.out.println("TEXTS " + AppHost.texts(forum.requireView()));
    }
}
