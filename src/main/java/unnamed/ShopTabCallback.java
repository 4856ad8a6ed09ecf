package unnamed;

import com.lenovo.serviceit.portal.shop.FlashWebFragment;

/**
 * Entry point of the fragment component for the shop tab's web page.
 */
public interface ShopTabCallback {
    void injectFlashWeb(FlashWebFragment fragment);
}
