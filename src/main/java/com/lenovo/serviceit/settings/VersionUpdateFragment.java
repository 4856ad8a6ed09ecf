/*
 * Shows the app's version and offers an in-app update from the settings screen. initData reads the
 * stored "new_version_available" flag to enable or disable the update button and to label the
 * version as the latest or not. Tapping the button asks InAppUpdateManager for an immediate update
 * with this fragment as callback; onUpdateState shows a dialog when the update is done or
 * downloading, while errors are only logged. initViews caches the view model and NavController
 * that onBackPressed later uses to pop the screen and reset the last chosen option.
 */
package com.lenovo.serviceit.settings;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentVersionUpdateBinding;
import com.lenovo.serviceit.support.update.InAppUpdateManager;

import unnamed.AppUtils;
import unnamed.DeviceUtils;
import unnamed.CustomDialog;
import unnamed.HelpPreferences;
import unnamed.Logger;
import unnamed.UpdateStateHolder;
import unnamed.UpdateType;

public class VersionUpdateFragment extends CommonFragment<FragmentVersionUpdateBinding>

        implements InAppUpdateManager.UpdateCallback {

    public SettingsViewModel settingsViewModel;
    public NavController navController;

    private void onUpdateClicked(View v) {
        startInAppUpdate();
    }

    /**
     * The host activity must be an AppCompatActivity because getActivity() is cast. The callback
     * and update type are set before checkForUpdate, so its results reach onUpdateState and
     * onUpdateError.
     */
    public final void startInAppUpdate() {
        InAppUpdateManager
                .getInstance((AppCompatActivity) getActivity(), 2021)
                .setCallback(this)
                .setUpdateType(UpdateType.IMMEDIATE)
                .checkForUpdate();
    }


    @Override
    public void onUpdateState(UpdateStateHolder stateHolder) {
        if (stateHolder == null) {
            return;
        }

        // A finished update takes priority over downloading; when neither holds, no dialog is
        // shown.
        if (stateHolder.isUpdateDone())
            showUpdateDialog(R.string.app_name_text, R.string.app_version_update_done_text);
        else if (stateHolder.isDownloading()) {
            showUpdateDialog(R.string.app_name_text, R.string.downloading_app);
        }
    }

    @Override
    public void onUpdateError(int errorCode, Throwable error) {
        Logger.debug("onInAppUpdateError--> code : " + errorCode + ", error : " + error);
    }

    /**
     * The dialog has a single OK button, set as the negative button, which only dismisses it.
     */
    public final void showUpdateDialog(int titleId, int messageId) {
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(requireActivity());
        dialogBuilder.setTitle3(titleId);
        dialogBuilder.setMessage(messageId);
        dialogBuilder.setNegativeButton(R.string.ok, VersionUpdateFragment::onDialogOkClicked);
        dialogBuilder.show();
    }

    public static void onDialogOkClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().btnUpdate.setOnClickListener(v -> onUpdateClicked(v));
        getBinding().toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    }

    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    @Override
    public boolean isBackPressEnabled() {
        // Back is allowed only when the graph starts at settingsFragment. Otherwise the toolbar's
        // navigation icon is also removed as a side effect, so the user can't tap back there.
        boolean isStartDestination = Navigation.findNavController(getBinding().getRoot()).getGraph().getStartDestination() == R.id.settingsFragment;
        Logger.debug(logTag + "startDestination:" + isStartDestination);
        if (!isStartDestination) {
            getBinding().toolbar.setNavigationIcon(null);
        }
        return isStartDestination;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_version_update;
    }

    @Override
    public void initData() {
        super.initData();
        // With the flag set, the button is enabled and the plain version is shown; otherwise the
        // "latest" text is appended and the button is disabled.
        if (HelpPreferences.getBoolean2("new_version_available")) {
            getBinding().btnUpdate.setEnabled(true);
            getBinding().tvAppVersion.setText(
                    getString(R.string.version_text)
                            + AppUtils.getVersionName(requireActivity()));
        } else {
            getBinding().tvAppVersion.setText(
                    getString(R.string.version_text)
                            + AppUtils.getVersionName(requireActivity())
                            + " " +
                            getString(R.string.app_version_latest_text));
            getBinding().btnUpdate.setEnabled(false);

        }
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);

        settingsViewModel = getActivityViewModel(SettingsViewModel.class);
        // Kept in a field for onBackPressed, which relies on this method having run first.
        navController = Navigation.findNavController(getBinding().getRoot());
        // When isSettingsGraph holds for this controller (given whether settings shows its detail
        // pane), the top destination is popped at once.
        if (settingsViewModel.isSettingsGraph(navController, DeviceUtils.isTabletLandscape(requireActivity()))) {
            navController.popBackStack();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navController.popBackStack();
        // -1 clears the option remembered by the shared activity view model.
        settingsViewModel.setLastOption(-1);
    }
}
