/*
 * Holds a parsed version value, "4.0", and a single-entry, immutable set with one signature
 * string.
 */
package unnamed;

import net.openid.appauth.browser.DelimitedVersion;

import java.util.Collections;
import java.util.Set;

public final class Constants {

    public static final DelimitedVersion version = DelimitedVersion.parse("4.0");


    public static final Set<String> signatures = Collections.singleton(
            "ABi2fbt8vkzj7SJ8aD5jc4xJFTDFntdkMrYXL3itsvqY1QIw-dZozdop5rgKNxjbrQAd5nntAGpgh9w84O1Xgg=="
    );

}
