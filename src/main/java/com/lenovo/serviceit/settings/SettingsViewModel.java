/*
 * Holds settings navigation state shared by the activity's settings pages: the last opened option
 * number and the feedback address load result kept in LoadOnceRepository. getActionId and
 * getLocalLanguageActionId map an option to a navigation id and record it as the last option in
 * the same call. Asking for an id therefore also changes the state that
 * SettingsFragment.navigateToOption checks.
 */
package com.lenovo.serviceit.settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import com.lenovo.serviceit.R;

import unnamed.LoadOnceRepository;
import unnamed.Resource;

public class SettingsViewModel extends ViewModel {
    public final LoadOnceRepository repository;
    /**
     * -1 means no option page is open; any other value is an option number passed to getActionId
     * or getLocalLanguageActionId.
     */
    public int lastOption = -1;

    public SettingsViewModel(LoadOnceRepository repository) {
        this.repository = repository;

    }

    public void clearErrorState() {
        MutableLiveData<Resource<String>> result = getLoadResult();
        // Only a non-null value is cleared, so observers get no extra dispatch when the value is
        // already null.
        if (result.getValue() != null) {
            result.setValue(null);
        }
    }

    public MutableLiveData<Resource<String>> getLoadResult() {
        return repository.getLoadResult();
    }

    public void refresh() {
        repository.load();
    }

    public int getLastOption() {
        return lastOption;
    }

    public int getActionId(@NonNull NavController navController, int option) {
        // The nav_settings graph uses actions from the settings page, while other graphs navigate
        // straight to the destination id. For example, option 3 gives
        // action_settingsFragment_to_clearCacheFragment2 in nav_settings and clearCacheFragment
        // elsewhere.
        boolean settingsPage = navController.getGraph().getId() == R.id.nav_settings;
        // The option is stored before the switch, so an option with no case, such as 4, still
        // becomes the last option while -1 is returned.
        setLastOption(option);
        int actionId = -1;
        switch (option) {
            case 1:
            // Options 1 and 2 both lead to the country page.
            case 2:
                actionId = settingsPage ? R.id.action_settingsFragment_to_localCountryFragment2 : R.id.localCountryFragment;
                break;
            case 8:
                actionId = settingsPage ? R.id.action_settingsFragment_to_thirdPartyLicenseFragment2 : R.id.thirdPartyLicenseFragment;
                break;
            case 7:
                actionId = settingsPage ? R.id.action_settingsFragment_to_feedBackFragment2 : R.id.feedBackFragment;
                break;
            case 3:
                actionId = settingsPage ? R.id.action_settingsFragment_to_clearCacheFragment2 : R.id.clearCacheFragment;
                break;
            case 5:
                actionId = settingsPage ? R.id.action_settingsFragment_to_privacyPolicyFragment : R.id.privacyPolicyFragment;
                break;
            case 6:
                actionId = settingsPage ? R.id.action_settingsFragment_to_versionUpdateFragment2 : R.id.versionUpdateFragment;
                break;
            case 9:
                actionId = settingsPage ? R.id.action_settingsFragment_to_unregisterFragment2 : R.id.unregisterFragment;
                break;

        }
        return actionId;
    }

    public int getLocalLanguageActionId(@NonNull NavController navController, int option) {
        boolean settingsPage = navController.getGraph().getId() == R.id.nav_settings;
        setLastOption(option);
        return settingsPage ? R.id.action_localCountryFragment2_to_localLanguageFragment2 : R.id.action_localCountryFragment_to_localLanguageFragment;
    }

    public boolean isSettingsGraph(NavController navController, boolean isMultiWindow) {
        boolean b = navController.getGraph().getId() == R.id.nav_settings;
        // True only for the nav_settings graph when the flag is set; callers pass whether the
        // settings page shows its detail pane (a tablet in landscape), where detail pages belong.
        return b && isMultiWindow;
    }

    public void setLastOption(int lastOption) {
        this.lastOption = lastOption;
    }
}
