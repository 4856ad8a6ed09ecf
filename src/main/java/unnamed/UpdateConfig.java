package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The in-app update rule of the remote config key "application_suicide": which available version
 * codes must be installed at once (immediate) and which may download in the background (flexible).
 */
public class UpdateConfig {
    @SerializedName("immediate_versions")
    public List<Integer> immediateVersions;
    @SerializedName("flexible_versions")
    public List<Integer> flexibleVersions;

    /** The update type for an available version code; NONE when the rule names it nowhere. */
    public UpdateType getInAppUpdateMode(int versionCode) {
        if (immediateVersions != null && immediateVersions.contains(versionCode)) {
            return UpdateType.IMMEDIATE;
        }
        if (flexibleVersions != null && flexibleVersions.contains(versionCode)) {
            return UpdateType.FLEXIBLE;
        }
        return UpdateType.NONE;
    }
}
