package com.lenovo.serviceit.support;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.router.SimpleActivity;

import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import unnamed.DeviceInfoProvider;
import unnamed.SavedProduct;

/** The service part's tests' way in: the app's first run up to its main screen, and its pages opened from there. */
public final class ServicePages {

    private ServicePages() {
    }

    /** Launches the app and takes the first run with the offered country and language (United States, English). */
    public static MainActivity main() throws Exception {
        return AccountHost.mainScreen();
    }

    /** Lets the app open a page from the main screen and shows the activity it starts. */
    public static FragmentActivity open(Consumer<Activity> navigate) throws Exception {
        MainActivity main = main();
        navigate.accept(main);
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        if (page == null) {
            throw new AssertionError("the app started no page");
        }
        AppHost.idle(1);
        return page;
    }

    /** The product the user picked (the stand-in's test serials: PF3ABC12 laptop, ZY22G5PH phone, ...). */
    public static void selectProduct(String serial, String productId, String brand) {
        SavedProduct product = new SavedProduct();
        product.Serial = serial;
        product.ProductId = productId;
        product.Brand = brand;
        new DeviceInfoProvider(RuntimeEnvironment.getApplication()).saveSelectedProduct(product);
    }

    /** The page that a router activity shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity page, Class<T> type) {
        Fragment f = page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        if (!type.isInstance(f)) {
            throw new AssertionError("shown: " + f + ", not " + type.getSimpleName());
        }
        return (T) f;
    }
}
