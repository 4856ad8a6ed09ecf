package unnamed;

import android.content.Context;

import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed browsers that can open the sign-in page, custom-tab entries first, as
 * AppAuth finds them.
 */
public final class BrowserScanner {

    private BrowserScanner() {
    }

    public static List<AppSignatureInfo> scan(Context context) {
        List<AppSignatureInfo> list = new ArrayList<>();
        for (BrowserDescriptor descriptor : BrowserSelector.getAllBrowsers(context)) {
            list.add(new AppSignatureInfo(descriptor.packageName, descriptor.signatureHashes,
                    descriptor.version, descriptor.useCustomTab));
        }
        return list;
    }
}
