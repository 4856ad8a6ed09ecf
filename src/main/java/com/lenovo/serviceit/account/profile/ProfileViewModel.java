package com.lenovo.serviceit.account.profile;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.AccountUtils;
import unnamed.EditProfile;
import unnamed.PortalDataSource;
import unnamed.Resource;
import unnamed.UserProfile;

/**
 * Loads and saves the profile shown by ProfileFragment. The edit buffer is shared with the
 * adapter and the rows, so the view model only switches its mode and hands it to the server.
 */
public class ProfileViewModel extends ViewModel {
    public final PortalDataSource repository;
    public final EditProfile profile;
    public final MediatorLiveData<Resource<UserProfile>> profileResult = new MediatorLiveData<>();
    public final MediatorLiveData<Resource<UserProfile>> saveResult = new MediatorLiveData<>();
    /**
     * Loads started so far; only a failed retry, not the first load, shows its error message.
     */
    public int loadCount;
    public boolean profileUpdated;

    public ProfileViewModel(PortalDataSource repository, EditProfile profile) {
        this.repository = repository;
        this.profile = profile;
        // The buffer reads the profile that the load stored, before observers see the result.
        profileResult.addSource(repository.getPrimary(), res -> {
            if (res != null && res.isSuccess()) {
                profile.loadProfile();
            }
            profileResult.setValue(res);
        });
        saveResult.addSource(repository.getSecondary(), res -> {
            if (res != null && res.isSuccess()) {
                profile.loadProfile();
                profileUpdated = true;
            }
            saveResult.setValue(res);
        });
    }

    public LiveData<Resource<UserProfile>> getProfileResult() {
        return profileResult;
    }

    public LiveData<Resource<UserProfile>> getSaveResult() {
        return saveResult;
    }

    /**
     * Returns true when a request was sent. Nothing is sent when logged out or when a profile
     * is already loaded and the last load did not fail.
     */
    public boolean loadProfile() {
        if (!AccountUtils.isLoggedIn()) {
            return false;
        }
        Resource<UserProfile> last = profileResult.getValue();
        if (profile.profile != null && (last == null || last.isSuccess())) {
            return false;
        }
        loadCount++;
        repository.reload();
        return true;
    }

    public boolean shouldShowError() {
        return loadCount > 1;
    }

    public boolean isEditMode() {
        return profile.editMode;
    }

    /**
     * Edits start from the loaded profile.
     */
    public void enterEditMode() {
        profile.reset();
        profile.editMode = true;
    }

    public void cancelEdit() {
        profile.reset();
    }

    public void exitEditMode() {
        profile.editMode = false;
    }

    /**
     * First and last name are required; blanks count as empty.
     */
    public boolean validate() {
        return !TextUtils.isEmpty(profile.firstName == null ? null : profile.firstName.trim())
                && !TextUtils.isEmpty(profile.lastName == null ? null : profile.lastName.trim());
    }

    public void saveProfile() {
        repository.save(profile.toProfile());
    }

    /**
     * True once after a successful save, so a re-delivered result does not toast again.
     */
    public boolean isProfileUpdated() {
        boolean updated = profileUpdated;
        profileUpdated = false;
        return updated;
    }
}
