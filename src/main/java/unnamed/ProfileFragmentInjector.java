package unnamed;

import com.lenovo.serviceit.account.profile.ProfileAdapter;
import com.lenovo.serviceit.account.profile.ProfileFragment;

/**
 * Entry point of the fragment component that injects a ProfileFragment, with the setters of its
 * injected fields: the adapter, the camera and gallery permission groups and the shared edit
 * buffer.
 */
public interface ProfileFragmentInjector {

    ProfileFragment injectProfileFragment(ProfileFragment fragment);

    static void setAdapter(ProfileFragment fragment, ProfileAdapter adapter) {
        fragment.adapter = adapter;
    }

    static void setServiceProvider(ProfileFragment fragment, PermissionGroup cameraSource) {
        fragment.cameraSource = cameraSource;
    }

    static void setActivityDelegate(ProfileFragment fragment, PermissionGroup gallerySource) {
        fragment.gallerySource = gallerySource;
    }

    static void setGuideHelper(ProfileFragment fragment, EditProfile profileData) {
        fragment.profileData = profileData;
    }
}
