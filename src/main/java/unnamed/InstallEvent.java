package unnamed;

/**
 * A package was added or removed; packageName is the broadcast's data string ("package:name").
 */
public class InstallEvent {
    public String packageName;
    public boolean isInstall;

    public InstallEvent(String packageName, boolean isInstall) {
        this.packageName = packageName;
        this.isInstall = isInstall;
    }
}
