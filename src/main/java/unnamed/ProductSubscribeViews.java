/*
 * Assigns a view model straight into a ProductSubscribeView's field.
 */
package unnamed;

import com.lenovo.serviceit.account.myproducts.ProductSubscribeView;

public final class ProductSubscribeViews {

    public static void setModel(ProductSubscribeView view,
                                ProductViewModel model) {
        view.viewModel = model;
    }
}
