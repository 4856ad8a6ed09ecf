package com.lenovo.serviceit.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.adapter.HomePhoneFeedsAdapter;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.router.SimpleNavActivity;
import com.lenovo.serviceit.router.SimpleShopActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.warranty.WarrantyCheckFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfoProvider;
import unnamed.ItemBinder;
import unnamed.SimplePageType;
import unnamed.SavedProduct;
import unnamed.StaggeredGroupItem;

/** The home tab of the main screen as a user meets it (this device is not the maker's: the phone home). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /** The main screen after a first run that keeps the offered country and language. */
    public static MainActivity main() throws Exception {
        Activity page = AppHost.followTo(AppHost.launch(), SimpleActivity.class, 20);
        ((CompoundButton) page.findViewById(R.id.cbTerms)).setChecked(true);
        page.findViewById(R.id.btn_set_default_local).performClick();
        return AppHost.followTo(page, MainActivity.class, 20);
    }

    /** The main screen after a first run that picks this country and language. */
    public static MainActivity mainIn(String country, String language) throws Exception {
        Activity page = AppHost.followTo(AppHost.launch(), SimpleActivity.class, 20);
        ((CompoundButton) page.findViewById(R.id.cbTerms)).setChecked(true);
        page.findViewById(R.id.btn_select_local).performClick();
        SimpleNavActivity picker = AppHost.followTo(page, SimpleNavActivity.class, 10);
        RecyclerView countries = picker.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(countries).contains(country), 20));
        AppHost.tapRow(countries, country);
        picker.findViewById(R.id.tvActionDone).performClick();
        AppHost.idle(1);
        RecyclerView languages = picker.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(languages).contains(language), 10));
        AppHost.tapRow(languages, language);
        picker.findViewById(R.id.tvActionDone).performClick();
        return AppHost.followTo(picker, MainActivity.class, 20);
    }

    static Fragment homeChild(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("HomePhoneTabFragment");
        return tab.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void homeShowsHeroShortcutsAndFeedsAndAShortcutOpensItsPage() throws Exception {
        MainActivity main = main();
        Fragment home = homeChild(main);
        assertTrue(home instanceof HomeTabPhoneFragment);
        RecyclerView feeds = home.requireView().findViewById(R.id.recyclerView);
        // hero banner (HOME_MESSAGES), shortcuts (HOME_TILES), feeds (PAGE_CONTENT)
        assertTrue(AppHost.waitFor(() -> AppHost.texts(feeds).contains("Back to school"), 10));
        List<String> shown = AppHost.texts(feeds);
        assertTrue(shown.toString(), shown.contains("How to replace the battery"));
        assertTrue(shown.toString(), shown.containsAll(List.of("Warranty", "Repair status", "Contact us", "Deals", "Services")));
        // goods shelf (the product type's nodes)
        assertTrue(shown.toString(), shown.containsAll(List.of("Accessories", "Bags", "USB-C Dock", "199.00")));
        // a product on the shelf opens its shop page
        AppHost.tapRow(listShowing(feeds, "USB-C Dock"), "USB-C Dock");
        String goods = shadowOf(main).getNextStartedActivity().getBundleExtra("BUNDLE_KEY_ARGS").getString("PARAMS_URL_CommonWebFragment");
        assertTrue(goods, goods.endsWith("web/shop?product=acc/dock"));

        // the hero's first banner opens its message (a video)
        ViewGroup pages = (ViewGroup) ((ViewGroup) feeds.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        String opened = shadowOf(main).getNextStartedActivity().getBundleExtra("BUNDLE_KEY_ARGS").getString("PARAMS_URL_CommonWebFragment");
        assertTrue(opened, opened.endsWith("files/video/vid-201.mp4"));

        AppHost.tapRow(feeds.findViewById(R.id.rvTileItems), "Warranty");
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fm_container) instanceof WarrantyCheckFragment);
    }

    @Test
    public void searchBarOpensTheProductSearch() throws Exception {
        MainActivity main = main();
        HomeTabPhoneFragment home = (HomeTabPhoneFragment) homeChild(main);
        ((ViewGroup) home.getBinding().searchView).getChildAt(0).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePageType.SEARCH_OVER_PAGE.getValue(), search.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Bundle args = search.getBundleExtra("BUNDLE_KEY_ARGS");
        assertEquals("product", args.getString("TYPE"));
        assertEquals("home", args.getString("SOURCE"));
        assertEquals("ProductSearch-Home", args.getString("CID"));
    }

    @Test
    public void homeShowsTheSelectedProductsShelfWithItsRepairAndSolutions() throws Exception {
        // a product the user selected earlier (as the product selection saves it)
        SavedProduct product = new SavedProduct();
        product.ProductId = "laptops/probook-14-g3";
        product.Serial = "PF3ABC12";
        product.Name = "ProBook 14 Gen 3";
        new DeviceInfoProvider(RuntimeEnvironment.getApplication()).saveSelectedProduct(product);
        RecyclerView feeds = homeChild(main()).requireView().findViewById(R.id.recyclerView);
        // its open repair ticket (WARRANTY_INFO) and its solutions (SOLUTION_LIST_URL)
        assertTrue(AppHost.waitFor(() -> AppHost.texts(feeds).contains("In repair"), 10));
        assertTrue(AppHost.texts(feeds).toString(), AppHost.texts(feeds).containsAll(
                List.of("ProBook 14 Gen 3", "PF3ABC12", "Keyboard not working", "Battery does not charge")));
    }

    @Test
    public void japaneseHomeShowsTheStoreSections() throws Exception {
        MainActivity main = mainIn("Japan", "ja-JP");
        Fragment home = homeChild(main);
        assertTrue(home instanceof JPHomeTabPhoneFragment);
        RecyclerView feeds = home.requireView().findViewById(R.id.recyclerView);
        // hero, tile list, promo, one-to-many and staggered sections (STORE_SECTIONS)
        assertTrue(AppHost.waitFor(() -> AppHost.texts(feeds).contains("Featured"), 10));
        assertTrue(AppHost.texts(feeds).toString(),
                AppHost.texts(feeds).containsAll(List.of("New ProBook 14", "Laptops", "Offers", "USB-C Dock", "Explore", "Monitors")));

        AppHost.tapRow(listShowing(feeds, "Laptops"), "Laptops");
        // a section's tile opens its shop page
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleShopActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBundleExtra("BUNDLE_KEY_ARGS").getString("PARAMS_URL_CommonWebFragment").endsWith("web/shop/us/laptops"));
    }

    @Test
    public void japaneseHomeRefreshShowsTheStoreSectionsAgain() throws Exception {
        JPHomeTabPhoneFragment home = (JPHomeTabPhoneFragment) homeChild(mainIn("Japan", "ja-JP"));
        RecyclerView feeds = home.requireView().findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(feeds).contains("Explore"), 10));
        Object staggered = home.feedsAdapter.items.stream().filter(s -> s instanceof StaggeredGroupItem).findFirst().get();
        // the refresh binds new shelves to the rows of the old ones; the staggered row's list
        // already has its snap helper
        home.onRefresh(home.getBinding().swipeRefreshLayout);
        assertTrue(AppHost.waitFor(() -> home.feedsAdapter.items.stream().noneMatch(s -> s == staggered)
                && AppHost.texts(feeds).contains("Explore"), 10));
    }

    @Test
    public void aHeroShelfThatComesBackIsReportedAsInserted() throws Exception {
        HomeTabPhoneFragment home = (HomeTabPhoneFragment) homeChild(main());
        RecyclerView feeds = home.requireView().findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(feeds).contains("How to replace the battery"), 10));
        HomePhoneFeedsAdapter adapter = home.feedsAdapter;
        int[] shown = AppHost.follow(adapter);
        adapter.setHeroItems(null);
        adapter.setHeroItems(home.homeViewModel.getQuestionsLive().getValue().getRes());
        adapter.setFeatureItems(home.homeViewModel.getBannerLive().getValue().getRes());
        assertEquals(adapter.getItemCount(), shown[0]);
    }

    @Test
    public void aShelfWithAnEmptySlotLaysItOutBlank() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView shelf = new RecyclerView(context);
        shelf.setLayoutManager(new LinearLayoutManager(context));
        List<ItemBinder> rows = new ArrayList<>();
        rows.add(null);
        shelf.setAdapter(new ShelveItemsAdapter(rows));
        shelf.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        shelf.layout(0, 0, 360, 640);
        assertEquals(1, shelf.getChildCount());
    }

    /** The innermost list with a row that shows the text. */
    static RecyclerView listShowing(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView inner = listShowing(((ViewGroup) view).getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                if (AppHost.texts(((RecyclerView) view).getChildAt(i)).contains(text)) {
                    return (RecyclerView) view;
                }
            }
        }
        return null;
    }

    @Test
    public void offlineHomeShowsTheNetworkErrorAndRetryLoadsIt() throws Exception {
        MainActivity main = main();
        HomeTabPhoneFragment home = (HomeTabPhoneFragment) homeChild(main);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        home.onRefresh(home.getBinding().smartRefreshLayout);
        View empty = home.getBinding().emptyView;
        assertTrue(AppHost.texts(empty).toString(), AppHost.texts(empty).containsAll(List.of("Network error", "Retry")));

        shadowOf(cm).setActiveNetworkInfo(online);
        empty.findViewById(R.id.btnTips).performClick();
        AppHost.idle(1);
        assertTrue(AppHost.texts(empty).isEmpty());
    }
}
