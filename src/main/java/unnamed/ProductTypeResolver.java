package unnamed;

import android.content.Context;

/**
 * Which product a support search is made for: the selected product (1) or this device (2).
 */
public final class ProductTypeResolver {
    public static final int CURRENT_PRODUCT = 1;
    public static final int THIS_DEVICE = 2;

    private ProductTypeResolver() {
    }

    /** The selected product when there is one, else this device. */
    public static int resolveType(Context context) {
        return new DeviceInfoProvider(context).getProductInfo() != null ? CURRENT_PRODUCT : THIS_DEVICE;
    }

    /** Before a product is known: this device. */
    public static int getDefaultType() {
        return THIS_DEVICE;
    }
}
