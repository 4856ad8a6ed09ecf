/*
 * Drives a pick, crop and decode flow for a fragment. attach registers the gallery, camera and
 * crop launchers and observes the fragment's shared permission results. showPicker starts either
 * the gallery path or the camera path, and each may first ask for permissions. When an avatar
 * listener is set, a picked URI goes to ClipImageActivity and the cropped file is decoded for that
 * listener; otherwise the URI is decoded at once and passed to the image listener. decode samples
 * large pictures down, and encode turns a bitmap into Base64 JPEG text.
 */
package com.lenovo.serviceit.account.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.profile.clip.ClipImageActivity;
import com.lenovo.serviceit.common.base.CommonFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.ExposedByteArrayOutputStream;
import unnamed.Logger;
import unnamed.PermissionGroup;

/**
 * Picks a picture from the gallery or the camera for a fragment. For the profile avatar the
 * picture is cropped in ClipImageActivity and handed on as a bitmap; other callers get the picked
 * bitmap with its file path and time. attach (setFragment) must run while the fragment's view is
 * being created, because it registers the result launchers.
 */
public class AvatarEncoder {

    public interface OnImageSelectedListener {
        void onImageSelected(Bitmap bitmap, String path, String fileCreateTime);
    }

    // Longest side of a bitmap handed on; larger pictures are sampled down.
    private static final int MAX_SIDE = 1024;

    public final Activity activity;
    public CommonFragment<?> fragment;
    public PermissionGroup cameraPermission;
    public PermissionGroup galleryPermission;
    public Consumer<Bitmap> avatarListener;
    public OnImageSelectedListener imageListener;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> clipLauncher;
    /**
     * The cache file the last camera launch asked the camera to write; onCameraResult reads it
     * back.
     */
    public File imageFile;

    public AvatarEncoder(Activity activity) {
        this.activity = activity;
    }

    public void attach(CommonFragment<?> fragment) {
        this.fragment = fragment;
        // The permission launcher belongs to the fragment, so results arrive through its LiveData,
        // and onPermissionResult tells camera from gallery by key.
        permissionLauncher = fragment.getPermissionsLauncher();
        fragment.getPermissionsResult().observe(fragment, this::onPermissionResult);
        galleryLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGalleryResult);
        cameraLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
        clipLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onClipResult);
    }

    public void setFragment(CommonFragment<?> fragment) {
        attach(fragment);
    }

    public void setPermissionGroups(PermissionGroup camera, PermissionGroup gallery) {
        this.cameraPermission = camera;
        this.galleryPermission = gallery;
    }

    public void setPermissions(PermissionGroup camera, PermissionGroup gallery) {
        setPermissionGroups(camera, gallery);
    }

    public void setOnImageSelectedListener(OnImageSelectedListener listener) {
        this.imageListener = listener;
    }

    /**
     * Picked pictures are cropped to the avatar frame before the listener gets them.
     */
    public void setOnAvatarPickedListener(Consumer<Bitmap> listener) {
        this.avatarListener = listener;
    }

    /**
     * Offers gallery (item 0) and camera (item 1).
     */
    public void showPicker() {
        final String[] items = new String[]{activity.getString(R.string.str_gallery), activity.getString(R.string.str_camera)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        pickFromGallery();
                    } else {
                        takePhoto();
                    }
                })
                .show();
    }

    public void show() {
        showPicker();
    }

    /**
     * From Android 13 the system photo picker needs no permission.
     */
    public final void pickFromGallery() {
        // The picker opens directly on Android 13 and later, when there is no gallery group, or
        // when the group's shouldExplain reports true; only in the remaining case is the
        // permission request launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || galleryPermission == null
                || galleryPermission.shouldExplain(activity)) {
            launchGallery();
        } else {
            permissionLauncher.launch(galleryPermission.getPermissions());
        }
    }

    public final void takePhoto() {
        if (cameraPermission == null || cameraPermission.shouldExplain(activity)) {
            launchCamera();
        } else {
            permissionLauncher.launch(cameraPermission.getPermissions());
        }
    }

    public final void onPermissionResult(Map<String, Boolean> result) {
        if (result == null) {
            return;
        }
        // Camera is checked first, and each group is matched only by its first permission; a
        // result holding neither key does nothing.
        if (cameraPermission != null && result.containsKey(cameraPermission.getPermissions()[0])) {
            // The group receives the full result and the launch method as its action.
            cameraPermission.requestPermissions(activity, result, this::launchCamera);
        } else if (galleryPermission != null && result.containsKey(galleryPermission.getPermissions()[0])) {
            galleryPermission.requestPermissions(activity, result, this::launchGallery);
        }
    }

    public final void launchGallery() {
        // From Android 13 the system photo picker action is used, and older versions fall back to
        // the generic pick intent; both ask for any image type.
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new Intent(MediaStore.ACTION_PICK_IMAGES) : new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        try {
            galleryLauncher.launch(intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The camera writes into a new cache file through the app's FileProvider.
     */
    public final void launchCamera() {
        // The file is named by the current time in milliseconds, so repeated shots get separate
        // files. A failed createNewFile is only logged, and the camera is still started.
        imageFile = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            imageFile.createNewFile();
        } catch (IOException e) {
            Logger.error(e);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app write to the content URI below.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The authority must match a FileProvider declared by the app whose paths cover the cache
        // directory, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.lenovo.serviceit.fileProvider", imageFile));
        try {
            cameraLauncher.launch(intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void onGalleryResult(ActivityResult result) {
        // A cancelled pick, or a result without a URI, is ignored.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            onPicked(result.getData().getData());
        }
    }

    public final void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && imageFile != null) {
            // The capture result carries no image URI when EXTRA_OUTPUT is given, so the file this
            // class created is read instead.
            onPicked(Uri.fromFile(imageFile));
        }
    }

    public final void onClipResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            Bitmap bitmap = decode(result.getData().getData());
            // The crop result is decoded like any pick; a decode failure drops it without telling
            // the listener.
            if (bitmap != null && avatarListener != null) {
                avatarListener.accept(bitmap);
            }
        }
    }

    public final void onPicked(Uri uri) {
        // An avatar listener takes precedence: the picture is cropped first and reaches that
        // listener through onClipResult.
        if (avatarListener != null) {
            Intent intent = new Intent(activity, ClipImageActivity.class);
            intent.setData(uri);
            clipLauncher.launch(intent);
            return;
        }
        Bitmap bitmap = decode(uri);
        if (imageListener != null) {
            // The bitmap may be null after a failed decode. The path is the URI string, and the
            // time is when the pick was handled, not when the file was made.
            imageListener.onImageSelected(bitmap, uri.toString(), String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Decodes the picture sampled down to at most MAX_SIDE on its longer side; null if unreadable.
     */
    public final Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The first pass reads only the dimensions, and the stream is reopened for the second
            // pass because the first one is consumed.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side divided by it is at most MAX_SIDE. A
            // 4000×3000 picture goes 1, 2, 4 and stops at 1000. A 2048 side stops at 2, since 1024
            // is not above the limit. When the bounds could not be read the width stays -1 and the
            // size stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // A missing or unreadable URI ends here and yields null.
            Logger.error(e);
            return null;
        }
    }

    /**
     * JPEG at quality 90, Base64 without line breaks; null for a null bitmap.
     */
    public static String encode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ExposedByteArrayOutputStream out = new ExposedByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Only the first size() bytes of the stream's buffer are encoded, so any spare buffer
        // space past the written data is left out.
        return Base64.encodeToString(out.getBuffer(), 0, out.size(), Base64.NO_WRAP);
    }

    public static String encodeBitmap(Bitmap bitmap) {
        return encode(bitmap);
    }
}
