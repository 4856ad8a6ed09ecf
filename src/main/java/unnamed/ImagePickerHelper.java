/*
 * Lets a screen get images from the gallery or camera, or a PDF, and reports the chosen URIs to a
 * UriSelectListener tagged "gallery", "camera" or "pdf", with null when nothing was chosen.
 * bindStepOneFragment or bindSubmitIssueFragment must run first: they create the permission
 * checkers, register the launchers and subscribe to permission results. takePhoto, pickImages and
 * showImageSourceDialog then store the callback and either launch a picker or request permissions.
 * Permission results come back through onPermissionResult, which launches the camera or gallery
 * once access is settled. resultCallback, imageFile and pickLimit are shared between the launching
 * call and its later result handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.pop.PopStepOneFragment;
import com.lenovo.serviceit.portal.pop.PopSubmitIssueDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ImagePickerHelper {

    public final Activity activity;
    public ActivityResultLauncher<Intent> pdfLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public PermissionGroup cameraPermission;
    public PermissionGroup storagePermission;
    public PermissionGroup mediaPermission;
    /**
     * Replaced by each entry point; the gallery and camera result handlers call it without a null
     * check, so it must be set before those launchers return.
     */
    public UriSelectListener resultCallback;
    /**
     * Created by launchCamera and read by the camera result handlers, so it has to survive until
     * the capture result arrives.
     */
    public File imageFile;
    /**
     * Decimal string. On API 33 and up it caps the number of images. Below 33, any non-empty value
     * turns on multiple selection without using the number.
     */
    public String pickLimit;
    public ImagePickerHelper(Activity activity) {
        this.activity = activity;
    }

    public final void onGalleryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent dat = result.getData();
            // A successful result with no Intent data invokes no callback at all.
            if (dat != null) {
                List<Uri> data = new ArrayList<>();
                // 选择了多个文件
                if (dat.getClipData() != null) {
                    int count = dat.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri uri = dat.getClipData().getItemAt(i).getUri();
                        if(isImageUri(uri)) {
                            data.add(uri);
                        }
                    }
                } else if (dat.getData() != null) { //选择了单个文件
                    data.add(dat.getData());
                }
                Logger.debug("test-->uris:" + data);
                // The list can be empty when every clip item was filtered out.
                resultCallback.onUrisSelected("gallery", data);
            }

        } else {
            // 未选择文件
            resultCallback.onUrisSelected("gallery", null);
        }
    }

    public final void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Hands back a file URI for imageFile, not the FileProvider content URI that was given
            // to the camera.
            Uri uri = Uri.fromFile(imageFile);
            List<Uri> data = new ArrayList<>();
            data.add(uri);
            resultCallback.onUrisSelected("camera", data);
        } else {
            // 未选择文件
            resultCallback.onUrisSelected("camera", null);
        }
    }

    /**
     * Same behaviour as onCameraResult; bindSubmitIssueFragment registers this one as the camera
     * handler.
     */
    public final void onSubmitCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri uri = Uri.fromFile(imageFile);
            List<Uri> data = new ArrayList<>();
            data.add(uri);
            resultCallback.onUrisSelected("camera", data);
        } else {
            // 未选择文件
            resultCallback.onUrisSelected("camera", null);
        }
    }

    /**
     * Cancelling the source dialog is reported to the listener as an empty gallery pick.
     */
    public final void onDialogCancelled(DialogInterface dialogInterface) {
        if (resultCallback != null) {
            resultCallback.onUrisSelected("gallery", null);
        }
    }

    /**
     * Index 0 means gallery, 1 means camera, and any other value means PDF. showImageSourceDialog
     * only offers indices 0 and 1.
     */
    public final void onSourceSelected(DialogInterface d, int w) {
        if (w == 0) { // 选择了图库
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // android >= 33
                launchGalleryPicker();
            } else { // android < 33
                // Below API 33, the media permission request is launched when shouldExplain
                // returns false; otherwise the picker opens directly.
                if (!mediaPermission.shouldExplain(activity)) { // true  需要添加权限
                    permissionLauncher.launch(mediaPermission.getPermissions());
                } else {
                    launchGalleryPicker();
                }
            }
        } else if (w == 1) { // 选择摄影头
            // A request code of 0 sends the camera permission request, and the camera then
            // launches from onPermissionResult. Any other code launches the camera straight away.
            if (cameraPermission.getRequestCode() == 0) {
                permissionLauncher.launch(cameraPermission.getPermissions());
            } else {
                launchCamera();
            }
        } else { // 选择了PDF
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // android >= 33
                launchPdfPicker();
            } else { // android < 33
                if (!mediaPermission.shouldExplain(activity)) { // true  需要添加权限
                    permissionLauncher.launch(mediaPermission.getPermissions());
                } else {
                    launchPdfPicker();
                }
            }
        }
    }

    public final void launchPdfPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf"); // 启动PDF文档的Launcher
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // If the launch throws, the failure is reported as a null "pdf" result instead of
        // propagating.
        try {
            pdfLauncher.launch(intent);
        } catch (Exception e) {
            if (resultCallback != null) {
                resultCallback.onUrisSelected("pdf", null);
            }
        }
    }

    public final void launchGalleryPicker() {
        Intent intent;
        // On API 33 and up the system photo picker is used. For example, pickLimit "5" caps
        // selection at 5. A non-numeric value throws NumberFormatException here, outside the try
        // below.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            if(!TextUtils.isEmpty(pickLimit)){
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, Integer.parseInt(pickLimit));
            }

        } else {
            intent = new Intent(Intent.ACTION_PICK);
            if (!TextUtils.isEmpty(pickLimit)) {
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        // setDataAndType is used because setType alone would clear the data set above; it keeps
        // that data, or null, and adds the image type.
        intent.setDataAndType(intent.getData(), "image/*"); // 启动图库的Launcher

        // When no activity can handle the intent, the launch throws; the listener gets a null
        // gallery result and a toast is shown.
        try {
            galleryLauncher.launch(intent);
        } catch (Exception e) {
            if (resultCallback != null) {
                resultCallback.onUrisSelected("gallery", null);
            }
            HelpApp.showToast(activity, activity.getString(R.string.str_no_photos_viewer));
        }
    }
    public final void launchCamera() {
        File cache = activity.getCacheDir();
        File imageFolderDir = FileUtils.ensureDir(cache.getAbsolutePath());

        // File name is the current time in milliseconds plus ".jpg", inside a directory under the
        // app cache.
        imageFile = new File(imageFolderDir, System.currentTimeMillis() + ".jpg");
        if (!imageFile.exists()) {
            try {
                // A failure here is only logged, and the camera is still launched with this file.
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Logger.error(e.getLocalizedMessage());
            }
        }

        Intent intenta = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // setFlags replaces any existing flags with the write grant, so the camera app can write
        // to the content URI.
        intenta.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // getUriForFile needs a FileProvider declared with this exact authority that covers the
        // cache directory.
        intenta.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.lenovo.serviceit.fileProvider", imageFile));

        cameraLauncher.launch(intenta);
    }

    public void takePhoto(UriSelectListener uriCallback) {
        resultCallback = uriCallback;
        if (cameraPermission.getRequestCode() == 0) {
            permissionLauncher.launch(cameraPermission.getPermissions());
        } else {
            launchCamera();
        }
    }


    public void pickImages(UriSelectListener uriCallback, String limit) {
        resultCallback = uriCallback;
        this.pickLimit = limit;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // android >= 33
             launchGalleryPicker();

        } else { // android < 33
            if (!mediaPermission.shouldExplain(activity)) { // true  需要添加权限
                permissionLauncher.launch(mediaPermission.getPermissions());
            } else {
                launchGalleryPicker();
            }
        }

    }

    /**
     * Accepts only JPEG and PNG. When the resolver reports no type, it falls back to the path
     * extension, e.g. "/a/photo.JPG" gives "jpg" and true. A path with no dot compares the whole
     * path against the list.
     */
    public final boolean isImageUri(Uri uri) {
        String mimeType = activity.getContentResolver().getType(uri);
        if (mimeType == null) {
            String path = uri.getPath();
            if (path != null) {
                String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
                return Arrays.asList("jpg", "jpeg", "png").contains(extension);
            }
            return false;
        }
        return mimeType.equals("image/jpeg") || mimeType.equals("image/png");
    }

    public void onPermissionResult(Map<String, Boolean> result) {
        Logger.debug("permission:" + result);
        // Assumes each checker returns at least one permission; the first entry is the key looked
        // up in the result map.
        String cameraPermissionName = cameraPermission.getPermissions()[0];
        String storagePermissionName = storagePermission.getPermissions()[0];
        // Keys are checked in the order camera, storage, media, and only the first one present is
        // handled.
        if (result.containsKey(cameraPermissionName)) {
            Boolean granted = result.get(cameraPermissionName);
            if (Boolean.TRUE.equals(granted)) {
                launchCamera();
            } else {
                boolean shouldShowRationale = activity.shouldShowRequestPermissionRationale(cameraPermissionName);
                // A denial with no rationale to show is treated as final, so a reminder is shown
                // instead of asking again.
                if (!shouldShowRationale) {
                    PermissionUtils.showPermissionReminder(activity);
                }
            }
        } else if (result.containsKey(storagePermissionName)) {
            // The checker decides from the result map whether to run launchGalleryPicker.
            storagePermission.requestPermissions(activity, result, this::launchGalleryPicker);
        } else if (result.containsKey(mediaPermission.getPermissions()[0])) {
            mediaPermission.requestPermissions(activity, result, this::launchGalleryPicker);
        }
    }

    /**
     * Must run before any entry point is used; the Activity Result API also requires this
     * registration to happen before the fragment is started.
     */
    public void bindStepOneFragment(PopStepOneFragment fragment) {

            cameraPermission = new CameraPermissionChecker(activity);
            storagePermission = new MediaPermissionChecker();
            mediaPermission = new ImagePermissionChecker(activity);

            permissionLauncher = fragment.getPermissionsLauncher();
            // Permission results arrive through this observer only while the fragment's lifecycle
            // is active.
            fragment.getPermissionsResult().observe(fragment, this::onPermissionResult);

            galleryLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGalleryResult);
            cameraLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);

    }

    /**
     * Same wiring as bindStepOneFragment, except that camera results go to onSubmitCameraResult.
     */
    public void bindSubmitIssueFragment(PopSubmitIssueDialogFragment fragment) {

            cameraPermission = new CameraPermissionChecker(activity);
            storagePermission = new MediaPermissionChecker();
            mediaPermission = new ImagePermissionChecker(activity);

            permissionLauncher = fragment.getPermissionsLauncher();
            fragment.getPermissionsResult().observe(fragment, this::onPermissionResult);

            galleryLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGalleryResult);
            cameraLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSubmitCameraResult);

    }

    public void showImageSourceDialog(UriSelectListener uriCallback) {
        resultCallback = uriCallback;

        final String[] select = new String[]{HelpApp.getInstance().getString(R.string.str_gallery), HelpApp.getInstance().getString(R.string.str_camera)};
        // Picks the dark or light alert theme from the dark_mode boolean resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, (HelpApp.getInstance().getResources().getBoolean(R.bool.dark_mode)) ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setOnCancelListener(this::onDialogCancelled);
        // Item order sets the index: gallery is 0 and camera is 1, matching onSourceSelected.
        builder.setItems(select, (d, w) -> onSourceSelected(d, w));
        builder.show();

    }
}
