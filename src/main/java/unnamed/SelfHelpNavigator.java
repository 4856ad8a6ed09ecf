/*
 * Builds the rows of the self-help menu and maps a tapped row's id to the page it opens. getItems
 * returns three fixed device-check rows in home mode; otherwise it returns product support rows
 * whose set depends on the selected product, and openItem turns each id back into a
 * ServiceNavigator call.
 */
package unnamed;

import android.app.Activity;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The self-help menu: the rows for a product, and the page each row opens. Home mode lists the
 * checks of this device; the full list the support pages of the selected product.
 */
public class SelfHelpNavigator {
    /**
     * Row ids shared by getItems and openItem; a row built with another id does nothing when
     * opened.
     */
    public static final int WARRANTY = 1;
    public static final int SOLUTIONS = 2;
    public static final int VIDEOS = 3;
    public static final int USER_MANUAL = 4;
    public static final int DIAGNOSE = 5;
    public static final int CONTACT_US = 6;
    public static final int DEVICE_USAGE = 7;
    public static final int INSTALLED_APPS = 8;

    public List<SelfHelpItem> getItems(SavedProduct product, boolean homeMode) {
        List<SelfHelpItem> items = new ArrayList<>();
        // Home mode ignores the product entirely, even a null one.
        if (homeMode) {
            items.add(new SelfHelpItem(DIAGNOSE, R.mipmap.self_help_diagnose, R.string.self_help_hardware_check, R.string.self_help_hardware_check_detail));
            items.add(new SelfHelpItem(DEVICE_USAGE, R.mipmap.self_help_device_usage, R.string.self_help_device_usage, R.string.self_help_device_usage_detail));
            items.add(new SelfHelpItem(INSTALLED_APPS, R.mipmap.self_help_installed_apps, R.string.self_help_installed_apps, R.string.self_help_installed_apps_detail));
            return items;
        }
        // Worked cases: a null product gives warranty, solutions, videos and contact us; a Moto
        // product gives warranty, solutions, user manual and contact us; any other product gives
        // all five.
        items.add(new SelfHelpItem(WARRANTY, R.mipmap.ic_service_warranty_details, R.string.menu_children_warranty_detail, R.string.self_help_warranty_detail));
        items.add(new SelfHelpItem(SOLUTIONS, R.mipmap.self_help_solutions, R.string.left_menu_solutions, R.string.no_product_solution_detail));
        // Videos are not offered for Moto products; the user guide needs a selected product.
        if (product == null || !product.isMotoBrand()) {
            items.add(new SelfHelpItem(VIDEOS, R.mipmap.self_help_videos, R.string.left_menu_videos, R.string.self_help_video_detail));
        }
        if (product != null) {
            items.add(new SelfHelpItem(USER_MANUAL, R.mipmap.self_help_user_guide, R.string.self_help_user_manual, R.string.no_product_solution_detail));
        }
        items.add(new SelfHelpItem(CONTACT_US, R.mipmap.option_call_me_back, R.string.contact_us, R.string.self_help_contact_us_detail));
        return items;
    }

    public void openItem(Activity activity, int id) {
        // A null activity makes opening a no-op.
        if (activity == null) {
            return;
        }
        switch (id) {
            case WARRANTY:
                ServiceNavigator.openWarrantyCheck(activity, null);
                break;
            case SOLUTIONS:
                ServiceNavigator.openSolutionsArticles(activity);
                break;
            case VIDEOS:
                // The videos row opens the solutions tab rather than a page of its own.
                ServiceNavigator.openSolutionsTab(activity);
                break;
            case USER_MANUAL:
                ServiceNavigator.openUserManual(activity);
                break;
            case DIAGNOSE:
                ServiceNavigator.openHardDiagnose(activity);
                break;
            case CONTACT_US:
                // Contact us and both device rows open the same simple page screen, told apart by
                // SimplePageType.
                ServiceNavigator.startSimplePage(activity, SimplePageType.CONTACT_US);
                break;
            case DEVICE_USAGE:
                ServiceNavigator.startSimplePage(activity, SimplePageType.DEVICE_USE);
                break;
            case INSTALLED_APPS:
                ServiceNavigator.startSimplePage(activity, SimplePageType.INSTALL_APP);
                break;
            // Unknown ids are ignored.
            default:
                break;
        }
    }
}
