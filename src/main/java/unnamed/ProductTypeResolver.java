package unnamed;

import android.content.Context;

import com.lenovo.serviceit.HelpApp;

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

    /** As resolveType, for callers without a context at hand. */
    public static int getDefaultType() {
        return resolveType(HelpApp.getContext());
    }
}
