package com.lenovo.serviceit.portal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;
import com.lenovo.serviceit.support.provider.ServiceProviderFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ItemBinder;
import unnamed.ServiceItem;

/** The service tab: its categories and options from the web API, each option opening its page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Test
    public void tabListsServicesAndOpensTheChosenOne() throws Exception {
        MainActivity main = ServicePages.main();
        ((BottomNavigationView) main.findViewById(R.id.navBottom)).setSelectedItemId(R.id.serviceTabFragment);
        AppHost.idle(1);
        SupportServiceHomeFragment tab = (SupportServiceHomeFragment) main.getSupportFragmentManager().findFragmentByTag("SupportServiceHomeFragment");
        RecyclerView list = main.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Warranty check"), 20));
        // a header row per category, then its options (a category without options has none)
        List<String> rows = new ArrayList<>();
        for (ItemBinder row : tab.itemsAdapter.getData()) {
            rows.add(((ServiceItem) row.data).getName());
        }
        assertEquals(Arrays.asList("Warranty", "Warranty check", "Warranty policy", "Repair", "Repair status", "Service providers",
                "Contact us", "Click to call", "Chat", "Call us", "E-mail us"), rows);

        list.scrollToPosition(rows.indexOf("Service providers"));
        AppHost.idle(1);
        AppHost.tapRow(list, "Service providers");
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        ServicePages.shown(page, ServiceProviderFragment.class);
    }

    @Test
    public void failedLoadOffersRetry() throws Exception {
        MainActivity main = ServicePages.main();
        WebApiServer.stop();
        ((BottomNavigationView) main.findViewById(R.id.navBottom)).setSelectedItemId(R.id.serviceTabFragment);
        RecyclerView list = main.findViewById(R.id.rvList);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains("Retry"), 20));
        assertTrue(AppHost.texts(list).isEmpty());

        AccountHost.freshServer();
        find(main.getWindow().getDecorView(), "Retry").performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Warranty check"), 20));
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
