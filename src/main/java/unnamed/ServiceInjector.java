package unnamed;

import com.lenovo.serviceit.account.myproducts.ProductSubscribeView;

/**
 * Entry point of the view component through which ProductSubscribeView is injected.
 */
public interface ServiceInjector {
    void injectProductSubscribeView(ProductSubscribeView view);
}
