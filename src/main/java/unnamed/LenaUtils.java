package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Decides whether the Lena assistant shortcut is offered: it is when any service entry, or a
 * child of one, links to the Lena chat.
 */
public class LenaUtils {

    public static boolean isLenaAvailable(List<ServiceItem> items) {
        if (items == null) {
            return false;
        }
        for (ServiceItem item : items) {
            if (isLenaItem(item)) {
                return true;
            }
            if (item.getChildren() != null) {
                for (ServiceItem child : item.getChildren()) {
                    if (isLenaItem(child)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isLenaItem(ServiceItem item) {
        String url = item.getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("openLenaWindow") || ServiceNavigator.isLenaHost(Uri.parse(url).getHost());
    }
}
