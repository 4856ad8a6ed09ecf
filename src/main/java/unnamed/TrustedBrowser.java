/*
 * Matches an app's signing info against a fixed browser entry. accept passes only if the package
 * name, the debug flag, the version and the exact set of signature hashes all agree. Three browser
 * packages each get two constant entries, built from AppAuth's Browsers signature sets and minimum
 * custom-tab versions.
 */
package unnamed;

import androidx.annotation.NonNull;

import net.openid.appauth.browser.Browsers;
import net.openid.appauth.browser.VersionRange;

import java.util.Set;

/**
 * Declares trusted browser apps, which can be used to verify the targeted browser app.
 */
public class TrustedBrowser implements ItemFilter {
    /**
     * Each browser has two entries. The primary entry sets browserEnabled and matches the
     * browser's custom-tab version; the secondary one clears it and accepts any version.
     */
    public static final TrustedBrowser CHROME_PRIMARY = new TrustedBrowser(
        "com.android.chrome", Browsers.Chrome.SIGNATURE_SET, true, VersionRange.atLeast(Browsers.Chrome.MINIMUM_VERSION_FOR_CUSTOM_TAB));
    public static final TrustedBrowser CHROME_SECONDARY = new TrustedBrowser(
        "com.android.chrome", Browsers.Chrome.SIGNATURE_SET, false, VersionRange.ANY_VERSION);
    public static final TrustedBrowser FIREFOX_PRIMARY = new TrustedBrowser(
        "org.mozilla.firefox", Browsers.Firefox.SIGNATURE_SET, true, VersionRange.atLeast(Browsers.Firefox.MINIMUM_VERSION_FOR_CUSTOM_TAB));
    public static final TrustedBrowser FIREFOX_SECONDARY = new TrustedBrowser(
        "org.mozilla.firefox", Browsers.Firefox.SIGNATURE_SET, false, VersionRange.ANY_VERSION);
    public static final TrustedBrowser SAMSUNG_SECONDARY = new TrustedBrowser(
        "com.sec.android.app.sbrowser", Browsers.SBrowser.SIGNATURE_SET, false, VersionRange.ANY_VERSION);
    public static final TrustedBrowser SAMSUNG_PRIMARY = new TrustedBrowser(
        "com.sec.android.app.sbrowser", Browsers.SBrowser.SIGNATURE_SET, true, VersionRange.atLeast(Browsers.SBrowser.MINIMUM_VERSION_FOR_CUSTOM_TAB));

    /**
     * Compared with equals, so the package name must match exactly, case included.
     */
    public String packageName;
    /**
     * Compared with Set.equals, so the item must carry exactly these hashes, no more and no fewer.
     */
    public Set<String> signatures;
    /**
     * Must equal the item's debugFlag for a match, so primary entries accept only items whose
     * debugFlag is true.
     */
    public boolean browserEnabled;
    /**
     * Checked against the item's versionName.
     */
    public VersionRange certMatcher;

    public TrustedBrowser(
        @NonNull final String packageName,
        @NonNull final Set<String> signatures,
        final boolean browserEnabled,
        @NonNull final VersionRange certMatcher) {
        this.packageName = packageName;
        this.signatures = signatures;
        this.browserEnabled = browserEnabled;
        this.certMatcher = certMatcher;
    }

    @Override
    public boolean accept(@NonNull final AppSignatureInfo item) {
        // The checks short-circuit in order, so the version and signature set are consulted only
        // after name and flag match.
        return packageName.equals(item.packageName) &&
                browserEnabled == item.debugFlag &&
                certMatcher.matches(item.versionName) &&
                signatures.equals(item.signatureHashes);
    }
}
