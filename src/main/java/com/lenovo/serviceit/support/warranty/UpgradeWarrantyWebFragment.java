/*
 * Web page fragment that always forwards to the shop under the upgrade-warranty title, ignoring
 * the given title.
 */
package com.lenovo.serviceit.support.warranty;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.supportweb.XWebFragment;

public class UpgradeWarrantyWebFragment extends XWebFragment {
    @Override
    public void forwardToShop(String title) {
        super.forwardToShop(requireContext().getString(R.string.str_service_upgrade_warranty));
    }
}
