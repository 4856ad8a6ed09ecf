/*
 * Holds a browser filter, a URI connection opener and a tab preference, and converts the first two
 * into an AppAuthConfiguration. The Builder starts from BrowserMatchers.DEFAULT,
 * ConnectionBuilders.DEFAULT and false, and rejects a null filter or opener through
 * ArgumentChecks. build hands the Builder's current values to the constructor, and DEFAULT_CONFIG
 * is a Builder built with no changes.
 */
package unnamed;

import androidx.annotation.NonNull;

import net.openid.appauth.AppAuthConfiguration;

public class BrowserConnectionConfig {
    public static final BrowserConnectionConfig DEFAULT_CONFIG = new Builder().build();
    @NonNull
    public final ItemFilter browserMatcher;
    @NonNull
    public final UriConnectionOpener connectionBuilder;
    public final boolean preferTabs;

    /**
     * preferTabs is unboxed on assignment, so passing null throws NullPointerException.
     */
    public BrowserConnectionConfig(@NonNull ItemFilter browserMatcher, @NonNull UriConnectionOpener connectionBuilder, Boolean preferTabs) {
        this.browserMatcher = browserMatcher;
        this.connectionBuilder = connectionBuilder;
        this.preferTabs = preferTabs;
    }

    @NonNull
    public ItemFilter getBrowserMatcher() {
        return this.browserMatcher;
    }

    @NonNull
    public UriConnectionOpener getConnectionBuilder() {
        return this.connectionBuilder;
    }

    public boolean isPreferTabs() {
        return this.preferTabs;
    }

    /**
     * The AppAuth form of this configuration, for AuthorizationService. The browser filter already
     * decides between custom tabs and standalone browsers.
     */
    @NonNull
    public AppAuthConfiguration toAppAuthConfiguration() {
        // Only the filter and opener are copied; preferTabs has no counterpart in the AppAuth
        // configuration built here.
        return new AppAuthConfiguration.Builder()
                .setBrowserMatcher(browserMatcher)
                .setConnectionBuilder(connectionBuilder)
                .build();
    }

    public static class Builder {
        public UriConnectionOpener connectionBuilder = ConnectionBuilders.DEFAULT;
        public ItemFilter browserMatcher = BrowserMatchers.DEFAULT;
        /**
         * Left at false unless setPreferTabs is called.
         */
        public boolean preferTabs;

        @NonNull
        public Builder setBrowserMatcher(@NonNull ItemFilter browserMatcher) {
            ArgumentChecks.checkNotNull(browserMatcher, "browserMatcher cannot be null");
            this.browserMatcher = browserMatcher;
            return this;
        }

        @NonNull
        public Builder setConnectionBuilder(@NonNull UriConnectionOpener uriConnectionOpener) {
            ArgumentChecks.checkNotNull(uriConnectionOpener, "connectionBuilder cannot be null");
            this.connectionBuilder = uriConnectionOpener;
            return this;
        }

        public Builder setPreferTabs(Boolean preferTabs) {
            // Unboxing here throws NullPointerException for a null argument, before any state
            // changes.
            this.preferTabs = preferTabs.booleanValue();
            return this;
        }

        @NonNull
        public BrowserConnectionConfig build() {
            // Each call creates a new configuration, so later setter calls on this Builder don't
            // affect configurations already built.
            return new BrowserConnectionConfig(this.browserMatcher, this.connectionBuilder, Boolean.valueOf(this.preferTabs));
        }
    }
}
