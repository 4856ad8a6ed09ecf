/*
 * Tests the solutions list of a selected product against a stub server, and the US locale is saved
 * before each test. openSolutions stores the product and opens the page from a plain activity.
 * find walks fragment managers depth first to reach nested fragments such as the detail. Most
 * tests wait for the list's two rows before they tap, search, filter or sort. One test drives
 * SolutionHelper directly with hand-built content and no UI. The tablet-sized test checks that the
 * detail appears inside the list's fragment rather than as a page of its own.
 */
package com.lenovo.serviceit.support.knowledge.solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.Content;
import unnamed.DeviceInfoProvider;
import unnamed.FilterOption;
import unnamed.LocaleStorage;
import unnamed.SavedProduct;
import unnamed.ServiceNavigator;
import unnamed.SolutionHelper;

/** The solutions of the selected product (PageType.SOLUTION), their filters, sort, search and detail. */
@RunWith(RobolectricTestRunner.class)
public class SolutionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Runs before each test, so every test starts in the US locale whatever an earlier test set.
     */
    @Before
    public void chooseLocale() {
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    /** Selects a product and opens its solutions as the service tab's menu does. */
    static FragmentActivity openSolutions(String productId) throws Exception {
        // The product is stored through DeviceInfoProvider before the page opens, because
        // openSolutionsArticles takes only the host activity; the serial is the same in every
        // test.
        SavedProduct product = new SavedProduct();
        product.ProductId = productId;
        product.Serial = "PF3ABC12";
        new DeviceInfoProvider(RuntimeEnvironment.getApplication()).saveSelectedProduct(product);
        // A bare Activity built by Robolectric serves as the launcher, and AppHost.next returns
        // the activity it started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.openSolutionsArticles(host);
        return (FragmentActivity) AppHost.next(host, 5);
    }

    /**
     * Checks each fragment before its children, so the first match in that order wins. It returns
     * null when no fragment of type exists at any depth.
     */
    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void solutionsOfTheProductListAndOpenTheirArticle() throws Exception {
        FragmentActivity page = openSolutions("laptops/probook-14-g3");
        RecyclerView list = page.findViewById(R.id.rvList);
        // The list fills asynchronously, and two rows is this product's full answer, so counts and
        // order below are taken against both rows.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 10));
        List<String> texts = AppHost.texts(list);
        assertTrue(texts.toString(), texts.contains("Keyboard not working") && texts.contains("Battery does not charge"));

        AppHost.tapRow(list, "Keyboard not working");
        SolutionDetailFragment detail = find(page.getSupportFragmentManager(), SolutionDetailFragment.class);
        // The detail loads the article as HTML data; the shadow records the last
        // loadDataWithBaseURL call, which stays null until the article has arrived.
        assertTrue(AppHost.waitFor(() -> shadowOf(detail.webView).getLastLoadDataWithBaseURL() != null, 10));
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("update the keyboard driver"));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("Keyboard not working"));

        // back leads to the list again
        page.getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle(1);
        RecyclerView again = page.findViewById(R.id.rvList);
        assertEquals(2, again.getChildCount());
        // viewModel is static on SolutionFragment, so the cleared selection can be checked after
        // back without holding the fragment.
        assertNull(SolutionFragment.viewModel.selectedContent.getValue());
    }

    @Test
    public void searchNarrowsTheListToMatchingTitles() throws Exception {
        FragmentActivity page = openSolutions("laptops/probook-14-g3");
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 10));
        SolutionFragment solutions = find(page.getSupportFragmentManager(), SolutionFragment.class);
        // performIdentifierAction runs the toolbar's search item as a tap would, which shows the
        // search bar used below.
        solutions.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText search = solutions.getBinding().searchBar.searchInput;
        // The query has surrounding spaces and differs in case from the title, and it must still
        // leave only "Battery does not charge".
        search.setText("  battery ");
        AppHost.idle(1);
        assertEquals(1, list.getChildCount());
        assertTrue(AppHost.texts(list).contains("Battery does not charge"));
        // closing the search shows the whole list again
        solutions.hideSearch();
        AppHost.idle(1);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void filterAndSortChangeTheList() throws Exception {
        FragmentActivity page = openSolutions("laptops/probook-14-g3");
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 10));
        // the categories of the articles (categorykeys) and their types
        RecyclerView categories = page.findViewById(R.id.categoryList);
        // The category list shows one row per category of the articles, here Component and Type,
        // in that order.
        assertEquals(Arrays.asList("Component", "Type"), AppHost.texts(categories));
        AppHost.tapRow(categories, "Component");
        RecyclerView options = page.findViewById(R.id.optionsList);
        // The first tap on Battery checks it and narrows the list to one title; the second tap
        // unchecks it and brings both rows back.
        AppHost.tapRow(options, "Battery");
        assertEquals(Arrays.asList("Battery does not charge"), titles(list));
        AppHost.tapRow(options, "Battery");
        assertEquals(2, list.getChildCount());

        // date sorts newest first, a second tap oldest first
        page.findViewById(R.id.tv_sort_date).performClick();
        AppHost.idle(1);
        assertEquals(Arrays.asList("Battery does not charge", "Keyboard not working"), titles(list));
        page.findViewById(R.id.tv_sort_date).performClick();
        AppHost.idle(1);
        assertEquals(Arrays.asList("Keyboard not working", "Battery does not charge"), titles(list));
    }

    @Test
    public void anArticleWithoutCategoriesLeavesTheMatchingOnesOnAFilteredList() {
        // Two hand-built contents: one with the category Component and its value Keyboard, and one
        // with no categories at all.
        Content keyboard = new Content();
        keyboard.type = "Solution";
        keyboard.title = "Keyboard not working";
        FilterOption component = new FilterOption();
        component.Level2 = "Component";
        component.Level3.add("Keyboard");
        keyboard.categorykeys.add(component);
        Content video = new Content();
        video.type = "Video";
        video.title = "How to replace the battery";
        // the web API's answer may carry "categorykeys": null
        video.categorykeys = null;
        SolutionHelper helper = new SolutionHelper();
        // setContent takes a mutable ArrayList, and the helper builds its categories from the
        // contents given.
        helper.setContent(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(keyboard, video)));
        // checks "Keyboard" of the category "Component"
        helper.getCategories().get(0).CheckList.set(0, true);
        // reloadList must keep only the keyboard article: the video, which has no categories, is
        // left out instead of breaking the filter.
        List<Content> shown = helper.reloadList();
        assertEquals(1, shown.size());
        assertEquals("Keyboard not working", shown.get(0).title);
    }

    /**
     * Keeps only the texts that contain a space, so one-word texts in a row are dropped. For
     * example, "Keyboard not working" is kept and "Battery" is not, which lets the tests compare
     * titles in order.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (String text : AppHost.texts(list)) {
            if (text.contains(" ")) {
                titles.add(text);
            }
        }
        return titles;
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void tabletShowsTheArticleBesideTheList() throws Exception {
        // The wide landscape qualifier gives the layout with the list and the detail side by side.
        FragmentActivity page = openSolutions("laptops/probook-14-g3");
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 10));
        AppHost.tapRow(list, "Battery does not charge");
        // the detail is the list's side panel: no page is opened, the list stays
        SolutionDetailFragment detail = find(page.getSupportFragmentManager(), SolutionDetailFragment.class);
        // On this layout the detail is a child of SolutionFragment, not a fragment of a new page.
        assertTrue(detail.getParentFragment() instanceof SolutionFragment);
        assertTrue(AppHost.waitFor(() -> shadowOf(detail.webView).getLastLoadDataWithBaseURL() != null, 10));
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("run the battery reset"));
        assertTrue(list.isShown());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void unknownProductGetsTheNetworkErrorDialog() throws Exception {
        // The server knows no such model; the page must show the network error dialog and must not
        // finish itself.
        FragmentActivity page = openSolutions("laptops/no-such-model");
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(page.getString(R.string.network_error)));
        assertFalse(page.isFinishing());
    }
}
