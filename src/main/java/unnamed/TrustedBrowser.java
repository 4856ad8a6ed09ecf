package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Declares trusted browser apps, which can be used to verify the targeted browser app.
 */
public class TrustedBrowser implements ItemFilter {
    /**
     * Each browser has two entries. The primary entry sets browserEnabled and matches the
     * browser's VERSION; the secondary one clears it and uses VersionMatcher.DEFAULT.
     */
    public static final TrustedBrowser CHROME_PRIMARY = new TrustedBrowser(
        "com.android.chrome", ChromeBrowser.SIGNATURES, true, VersionMatcher.from(ChromeBrowser.VERSION));
    public static final TrustedBrowser CHROME_SECONDARY = new TrustedBrowser(
        "com.android.chrome", ChromeBrowser.SIGNATURES, false, VersionMatcher.DEFAULT);
    public static final TrustedBrowser FIREFOX_PRIMARY = new TrustedBrowser(
        "org.mozilla.firefox", FirefoxBrowser.SIGNATURES, true, VersionMatcher.from(FirefoxBrowser.VERSION));
    public static final TrustedBrowser FIREFOX_SECONDARY = new TrustedBrowser(
        "org.mozilla.firefox", FirefoxBrowser.SIGNATURES, false, VersionMatcher.DEFAULT);
    public static final TrustedBrowser SAMSUNG_SECONDARY = new TrustedBrowser(
        "com.sec.android.app.sbrowser", SamsungBrowser.SIGNATURES, false, VersionMatcher.DEFAULT);
    public static final TrustedBrowser SAMSUNG_PRIMARY = new TrustedBrowser(
        "com.sec.android.app.sbrowser", SamsungBrowser.SIGNATURES, true, VersionMatcher.from(SamsungBrowser.VERSION));

    public String packageName;
    public Set<String> signatures;
    public boolean browserEnabled;
    public VersionMatcher certMatcher;

    public TrustedBrowser(
        @NonNull final String packageName,
        @NonNull final Set<String> signatures,
        final boolean browserEnabled,
        @NonNull final VersionMatcher certMatcher) {
        this.packageName = packageName;
        this.signatures = signatures;
        this.browserEnabled = browserEnabled;
        this.certMatcher = certMatcher;
    }

    @Override
    public boolean accept(@NonNull final AppSignatureInfo item) {
        // All four conditions must hold. browserEnabled is compared with item.debugFlag.
        // Set.equals requires the signature hashes to match exactly; an overlap is not enough.
        return packageName.equals(item.packageName) &&
                browserEnabled == item.debugFlag &&
                certMatcher.matches(item.versionName) &&
                signatures.equals(item.signatureHashes);
    }
}
