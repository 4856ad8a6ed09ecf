package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * The latest update info and install state that Play reported to InAppUpdateManager.
 */
public class UpdateStateHolder {
    private AppUpdateInfo appUpdateInfo;
    private InstallState installState;

    public AppUpdateInfo getAppUpdateInfo() {
        return appUpdateInfo;
    }

    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    public InstallState getInstallState() {
        return installState;
    }

    public void setInstallState(InstallState installState) {
        this.installState = installState;
    }

    /** The version code Play offers, or 0 before any info came. */
    public int getVersionCode() {
        return appUpdateInfo == null ? 0 : appUpdateInfo.availableVersionCode();
    }

    /** The install status, from the latest install state or else from the update info. */
    public int getInstallStatus() {
        if (installState != null) {
            return installState.installStatus();
        }
        return appUpdateInfo == null ? InstallStatus.UNKNOWN : appUpdateInfo.installStatus();
    }

    public boolean isDownloading() {
        return getInstallStatus() == InstallStatus.DOWNLOADING;
    }

    public boolean isDownloaded() {
        return getInstallStatus() == InstallStatus.DOWNLOADED;
    }

    public boolean isUpdateDone() {
        int status = getInstallStatus();
        return status == InstallStatus.DOWNLOADED || status == InstallStatus.INSTALLED;
    }
}
