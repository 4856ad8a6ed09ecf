/*
 * Tests the support search page, opened from a bare activity as a simple page of type
 * SEARCH_FORUM. search types a keyword and fires the keyboard search action. The tests then wait
 * on the result list, tap an article and read the view model's load state. They also apply the
 * type filter from its dialog and check that clearing the box brings back the keyword history.
 * Counts and titles come from the web API stub started once for the class, and every test runs
 * under the US locale.
 */
package com.lenovo.serviceit.support.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import unnamed.LocaleStorage;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;

/** The support search (SimplePageType.SEARCH_FORUM) with its results, type filter and history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void chooseLocale() {
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    /** Opens the search page as the home search bar does and searches the keyword. */
    static FragmentActivity search(String keyword) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the page without a title; AppHost.next gives back the activity that was started.
        ServiceNavigator.startSimplePageNoTitle(host, SimplePageType.SEARCH_FORUM);
        FragmentActivity page = (FragmentActivity) AppHost.next(host, 5);
        EditText input = page.findViewById(R.id.etSearch);
        input.setText(keyword);
        // Runs the search as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return page;
    }

    @Test
    public void resultsShowAndAnArticleOpens() throws Exception {
        FragmentActivity page = search("battery");
        RecyclerView list = page.findViewById(R.id.rvList);
        // Waits for three rows, the stub's result count for battery.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 3, 10));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("3 results for \"battery\""));
        // Dates show in US form with seconds and AM/PM, following the locale chosen before each
        // test.
        assertTrue(AppHost.texts(list).contains("03/10/2024, 12:00:00 AM"));

        AppHost.tapRow(list, "Battery does not charge");
        // The tapped row starts the simple activity on the solution detail page, with the row's
        // title as its title string.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SimplePageType.SOLUTION_DETAIL.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", -1));
        assertEquals("Battery does not charge", next.getStringExtra("BUNDLE_KEY_TITLE_STRING"));
    }

    @Test
    public void aShortPageIsTheLastOne() throws Exception {
        FragmentActivity page = search("battery");
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 3, 10));
        // 3 results against a page size of 10: no further page is offered
        SearchViewModel model = new ViewModelProvider(page).get(SearchViewModel.class);
        // An observer is attached so the LiveData is active before its value is read.
        model.resultLiveData.observeForever(state -> { });
        // load_complete is the status string the model reports once no further page remains.
        assertEquals("load_complete", model.resultLiveData.getValue().loadStatus);
    }

    @Test
    public void typeFilterKeepsOnlyVideos() throws Exception {
        FragmentActivity page = search("battery");
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 3, 10));
        page.findViewById(R.id.ivFilters).performClick();
        // The filter dialog is the latest dialog shown after the filter icon is clicked.
        SearchFilterDialog dialog = (SearchFilterDialog) ShadowDialog.getLatestDialog();
        // the Type facet lists KB and Video
        dialog.onChildClick(dialog.listView, null, 0, 1, 0);
        dialog.btnOk.performClick();
        // Only one of the three results is a video, so the filtered list shrinks to one row.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1, 10));
        assertTrue(AppHost.texts(list).contains("How to replace the battery"));
    }

    @Test
    public void typeFilterIsKeptWhenTheKeywordWasTypedWithATrailingSpace() throws Exception {
        // The trailing space must not change the search: the same three results and the same
        // single filtered row are expected as for battery.
        FragmentActivity page = search("battery ");
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 3, 10));
        page.findViewById(R.id.ivFilters).performClick();
        SearchFilterDialog dialog = (SearchFilterDialog) ShadowDialog.getLatestDialog();
        dialog.onChildClick(dialog.listView, null, 0, 1, 0);
        dialog.btnOk.performClick();
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1, 10));
    }

    @Test
    public void searchedKeywordIsKeptInHistoryAndEmptyOneIsNotSearched() throws Exception {
        FragmentActivity page = search("keyboard");
        RecyclerView list = page.findViewById(R.id.rvList);
        // The stub answers keyboard with one result.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1, 10));
        EditText input = page.findViewById(R.id.etSearch);
        // Clearing the box and idling lets the page replace the result list with the history list.
        input.setText("");
        AppHost.idle(1);
        ListView tips = page.findViewById(R.id.lvItems);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // The failure message lists the history texts actually shown.
        assertTrue(AppHost.texts(tips).toString(), AppHost.texts(tips).contains("keyboard"));

        // an empty box is not searched: the history stays and no result list shows
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle(1);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // The refresh layout holding the results stays gone, so no search was made.
        assertEquals(View.GONE, page.findViewById(R.id.srlRefresh).getVisibility());
    }
}
