/*
 * Tests videos in two ways against a stub server. openVideo opens a video by its id; its page
 * loads the video's details, then shows the title and plays the address. openVideos stores a
 * tablet product, sets the US locale itself since this class has no @Before, and opens the
 * solutions tab, whose list holds videos. The tablet-sized test checks that a tapped row plays in
 * the list's side pane.
 */
package com.lenovo.serviceit.support.knowledge.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Locale;

import unnamed.DeviceInfoProvider;
import unnamed.LocaleStorage;
import unnamed.SavedProduct;

import unnamed.ServiceNavigator;

/** Videos: the product's video list, and a video opened by its id playing the address its detail gives. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Test
    public void videoOpenedByIdPlaysItsAddress() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The title "Battery video" given here is not what ends up shown: the tests wait for the
        // loaded details and expect the server's title instead.
        ServiceNavigator.openVideo(host, "vid-201", "Battery video");
        FragmentActivity page = (FragmentActivity) AppHost.next(host, 5);
        assertTrue(page instanceof VideoPlayActivity);
        VideoPlayFragment video = (VideoPlayFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // the detail (ARTICLE_BASE + id) gives the address and the title
        assertTrue(AppHost.waitFor(() -> video.getBinding().tvVideoTitle.getText().length() > 0, 10));
        assertEquals("How to replace the battery", video.getBinding().tvVideoTitle.getText().toString());
        assertEquals("How to replace the battery", video.getBinding().videoPlayer.getTitle());
        // video.URL holds the address to play, and it must end with the file path for vid-201.
        assertTrue(video.video.URL, video.video.URL.endsWith("files/video/vid-201.mp4"));
    }

    @Test
    public void theTitleShowsInItsOwnView() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.openVideo(host, "vid-201", "Battery video");
        FragmentActivity page = (FragmentActivity) AppHost.next(host, 5);
        TextView title = page.findViewById(R.id.tvVideoTitle);
        assertTrue(AppHost.waitFor(() -> title.getText().length() > 0, 10));
        assertEquals("How to replace the battery", title.getText().toString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void tabletPlaysTheTappedVideoBesideTheList() throws Exception {
        FragmentActivity page = openVideos();
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0, 10));
        AppHost.tapRow(list, "Setting up your tablet");
        // the list's side panel plays the tapped video, whose address the list already has
        Fragment solutions = page.getSupportFragmentManager().findFragmentByTag("navHost").getChildFragmentManager().getPrimaryNavigationFragment();
        VideoPlayFragment video = (VideoPlayFragment) solutions.getChildFragmentManager().findFragmentById(R.id.detailFragment);
        assertEquals("Setting up your tablet", video.getBinding().tvVideoTitle.getText().toString());
        // The description shown is the list row's text, so no separate details request is needed
        // for the side pane.
        assertEquals("First start and account setup.", video.getBinding().tvVideoContent.getText().toString());
        assertEquals("Setting up your tablet", video.getBinding().videoPlayer.getTitle());
    }

    static FragmentActivity openVideos() throws Exception {
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
        SavedProduct product = new SavedProduct();
        // No serial is set here; the product id alone selects which videos are listed.
        product.ProductId = "tablets/slate-11";
        new DeviceInfoProvider(RuntimeEnvironment.getApplication()).saveSelectedProduct(product);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.openSolutionsTab(host);
        return (FragmentActivity) AppHost.next(host, 5);
    }

    @Test
    public void videosOfTheSelectedProductAreListed() throws Exception {
        FragmentActivity page = openVideos();
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0, 10));
        List<String> texts = AppHost.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.left_menu_videos)) && texts.contains("Setting up your tablet"));
        // The battery video belongs to another product, so it must not appear in this product's
        // list.
        assertFalse(texts.contains("How to replace the battery"));
    }
}
