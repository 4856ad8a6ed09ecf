package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContracts;

import com.lenovo.serviceit.common.base.CommonFragment;

import java.util.LinkedHashSet;

/**
 * ImagePickerHelper for any CommonFragment (the survey's screenshots): up to five gallery images
 * or one camera photo, handed on as a set of uris.
 */
public class FragmentImagePickerHelper extends ImagePickerHelper {

    public FragmentImagePickerHelper(Activity activity) {
        super(activity);
    }

    /**
     * Must run before the fragment is started, since registerForActivityResult throws after that.
     */
    public void attachToFragment(CommonFragment<?> fragment) {
        cameraPermission = new CameraPermissionChecker(activity);
        storagePermission = new MediaPermissionChecker();
        mediaPermission = new ImagePermissionChecker(activity);

        permissionLauncher = fragment.getPermissionsLauncher();
        fragment.getPermissionsResult().observe(fragment, this::onPermissionResult);

        galleryLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGalleryResult);
        cameraLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
    }

    public void showPickerDialog(ImagePickerListener listener) {
        pickLimit = "5";
        showImageSourceDialog((category, uris) ->
                listener.onImagesPicked(category, uris == null ? null : new LinkedHashSet<Uri>(uris)));
    }
}
