// Stand-in for the core of the security SDK (device checks against the vendor's server), which is not served here; it keeps the status and the WebView state that its service and receiver report.
package com.lormeto.cyfsecurity;

public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    private final WebViewState webViewState = new WebViewState();
    private volatile int status;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public WebViewState getWebViewState() {
        return webViewState;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /** What the WebView service last reported. */
    public static final class WebViewState {
        private String sessionId;
        private String[] sdkList;
        private boolean trackingEnabled = true;
        private int sdkVersion;

        public synchronized void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public synchronized String getSessionId() {
            return sessionId;
        }

        public synchronized void setSdkList(String[] sdkList) {
            this.sdkList = sdkList;
        }

        public synchronized String[] getSdkList() {
            return sdkList;
        }

        public synchronized void setTrackingEnabled(Boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled == null || trackingEnabled;
        }

        public synchronized boolean isTrackingEnabled() {
            return trackingEnabled;
        }

        public synchronized void setSdkVersion(int sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        public synchronized int getSdkVersion() {
            return sdkVersion;
        }

        /** Forgets the session, so the next run starts a new one. */
        public synchronized void clearCache() {
            sessionId = null;
            sdkList = null;
        }

        public synchronized void reset() {
            clearCache();
            trackingEnabled = true;
            sdkVersion = 0;
        }
    }
}
