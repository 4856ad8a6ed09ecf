package unnamed;

/**
 * Number of apps found for one source (preinstalled, downloaded, started at boot, running).
 */
public class AppsCountEvent {
    public DiagnoseHardware.InfoSource source;
    public int count;

    public AppsCountEvent(DiagnoseHardware.InfoSource source, int count) {
        this.source = source;
        this.count = count;
    }

    public DiagnoseHardware.InfoSource getSource() {
        return source;
    }

    public int getCount() {
        return count;
    }
}
