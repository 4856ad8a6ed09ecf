/*
 * Plain mutable settings holder; only label and enabled have getters, and the other fields are set
 * through their own setters or read directly, as all fields are public.
 */
package unnamed;

public final class TaskConfig {

    public int[] codes;
    public String tag;
    /**
     * level, retries, timeoutMillis and expiryMillis start at -1 and keep it until their setter
     * runs, while priority starts at 0, enabled at false and references at null.
     */
    public int level = -1;
    public int retries = -1;
    public int priority;
    public long timeoutMillis = -1L;
    public long expiryMillis = -1L;
    public String label;
    public String summary;
    public String source;
    public boolean enabled;

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置标签
     */
    public void setTag(String tag) {
        this.tag = tag;
    }


    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 设置标签
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 设置超时时间
     */
    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores the array reference as given, so later changes by the caller show through.
     */
    @Deprecated
    public void setCodes(int[] codes) {
        this.codes = codes;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

}
