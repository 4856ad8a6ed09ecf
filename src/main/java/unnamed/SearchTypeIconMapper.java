/*
 * Maps a search result type key to the drawable resource id of its icon. Exact keys are tested
 * from top to bottom, and anything unmatched falls back to the solution icon.
 */
package unnamed;

import com.lenovo.serviceit.R;

public class SearchTypeIconMapper {
    public static int getIconResource(String infoKey) {
        // equals is called on infoKey, so a null key throws NullPointerException.
        if (infoKey.equals("Manual.File")) {
            return R.drawable.ic_search_type_pdf;
        } else if (infoKey.equals("")) {
            return R.drawable.ic_search_type_solution;
        } else if (infoKey.equals("Video")) {
            return R.drawable.ic_search_type_video;
        } else if (infoKey.equals("Driver")) {
            return R.drawable.ic_search_type_driver;
        } else if (infoKey.equals("SubscriptionInfo") || infoKey.equals("Product")) {
            return R.drawable.ic_search_type_link;
        } else if (infoKey.equals("Lithium.KB")) {
            return R.drawable.ic_search_type_lithum_kb;
        } else if (infoKey.equals("Lithium.Solution")) {
            return R.drawable.ic_search_type_lithum_solution;
        } else if (infoKey.equals("PartInfo") || infoKey.equals("AccessoryInfo")) {
            return R.drawable.ic_search_type_accessoryinfo;
        } else if (infoKey.equals("")) {
            return R.drawable.ic_search_type_trouble_shooter;
        } else if (infoKey.equals("")) {
            return R.drawable.ic_search_type_product_security;
        } else if (infoKey.equals("")) {
            return R. drawable.ic_search_type_accessoryinfo;
        } else {
            return R.drawable.ic_search_type_solution;
        }

    }
}
