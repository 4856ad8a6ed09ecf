package com.lenovo.serviceit.support.survey;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.HelpApp;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.Resource;
import unnamed.SurveyInfo;
import unnamed.SurveyRepository;
import unnamed.UploadImageItem;
import unnamed.UploadResult;

/**
 * Holds the survey form and the images keyed by local URI string. It is shared through the
 * activity scope by the dialog and both steps.
 */
public class SurveyV2ViewModel extends ViewModel {

    public final SurveyRepository repository;
    public final Map<String, UploadImageItem> items;
    public final SurveyInfo surveyForm;
    public final MediatorLiveData<UploadImageItem> uploadedItemLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<Map<String, UploadImageItem>> itemsLiveData = new MediatorLiveData<>();

    /**
     * uploadImage sends only items in STATUS_PENDING and marks them STATUS_UPLOADING.
     * onImageUploaded marks them STATUS_UPLOADED, or after a failed upload STATUS_PENDING again.
     */
    public static int STATUS_PENDING = 0;

    public static int STATUS_UPLOADING = 1;
    public static int STATUS_UPLOADED = 2;

    public SurveyV2ViewModel(SurveyRepository repository) {
        this.repository = repository;
        items = new HashMap<>();
        surveyForm = new SurveyInfo();
        // Results are matched back to items by the local URI string that uploadImage passes to the
        // repository.
        uploadedItemLiveData.addSource(repository.getUploadResult(), response -> onImageUploaded((Resource) response));
    }

    private void onImageUploaded(Resource response) {
        if (response != null && !response.isSuccess()) {
            // A failure carries no local uri, so every image still uploading goes back to pending
            // and is sent again when its row is next bound.
            for (UploadImageItem failed : items.values()) {
                if (failed.getUploadStatus() == STATUS_UPLOADING) {
                    failed.setUploadStatus(STATUS_PENDING);
                }
            }
        }
        if (response != null && response.getRes() != null && response.isSuccess()) {
            UploadResult resource = (UploadResult) response.getRes();
            // A result for a removed image finds no item. null is still posted, and the step
            // fragment ignores it.
            UploadImageItem item = items.get(resource.getLocalUri());
            if (item != null) {
                item.setNetworkUri(resource.getUrl());
                item.setUploadStatus(STATUS_UPLOADED);
            }
            uploadedItemLiveData.setValue(item);
            // The same map instance is posted again. setValue notifies observers without comparing
            // values.
            itemsLiveData.setValue(items);
        }
    }

    public static boolean isUploaded(UploadImageItem item) {
        return item.getUploadStatus() == STATUS_UPLOADED;
    }

    public final byte[] compressBitmap(Bitmap bm, int quality) {
        byte[] imgBytes = null;
        // Returns null when compression throws. The exception is logged, not rethrown.
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            bm.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            stream.flush();
            imgBytes = stream.toByteArray();
        } catch (Exception e) {
            Logger.error("compressImage:" + e.getLocalizedMessage());
        }
        return imgBytes;
    }

    public void addImages(Set<Uri> imgsUri) {
        for (Uri uri : imgsUri) {
            // Keyed by URI string, so picking the same image twice keeps the first item and its
            // upload state.
            UploadImageItem item = items.get(uri.toString());
            if (item == null) {
                item = new UploadImageItem();
                item.setLocalUri(uri);
                items.put(uri.toString(), item);
            }
        }
        itemsLiveData.setValue(items);
    }

    public void clear() {
        items.clear();
        // Resets the shared state so a survey opened again in the same activity starts with no
        // images or results.
        getSubmitResult().setValue(null);
        uploadedItemLiveData.setValue(null);
        itemsLiveData.setValue(null);
    }

    public void removeImage(UploadImageItem item) {
        if (item != null) {
            items.remove(item.getLocalUri().toString());
            repository.deleteImage(item.getNetworkUri());
        }
    }

    public List<UploadImageItem> getImages() {
        return new ArrayList<UploadImageItem>(items.values());
    }

    public MutableLiveData<Resource<String>> getSubmitResult() {
        return repository.getSubmitResult();
    }

    public MediatorLiveData<UploadImageItem> getUploadedItemLiveData() {
        return uploadedItemLiveData;
    }

    public MediatorLiveData<Map<String, UploadImageItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    // Lowers the JPEG quality until the image is under 200 KB or the quality falls below 50.
    public final String encodeImage(Uri uri) {
        byte[] bytes;
        String result = null;
        int quality = 100;
        Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getPathFromUri(HelpApp.getAppContext(), uri));
        if (bitmap == null) {
            return null;
        }
        // Tried qualities are 100, 90, 80, 70, 60 and 50, against a limit of 200 * 1024 = 204800
        // bytes. If 50 is still too big, the step to 48 ends the loop and the quality-50 bytes are
        // encoded.
        do {
            bytes = compressBitmap(bitmap, quality);
            if (bytes != null && bytes.length < 200 * 1024) {
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
                break;
            } else {
                if (quality < 60) {
                    quality -= 2;
                } else {
                    quality = quality - 10;
                }
                if (quality < 50) {
                    break;
                }
            }
        } while (true);
        if (result == null) {
            result = Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        bitmap.recycle();
        return result;
    }

    public void setDescription(String description) {
        this.surveyForm.setSurveyDesc(description);
    }

    public void setSurveyType(String text) {
        this.surveyForm.setSurveyType(text);
    }

    public void submitSurvey() {
        // Only uploaded images add their server URLs, joined by commas, for example "u1,u2". Order
        // follows HashMap iteration.
        String urls = items.values().stream().filter(o -> isUploaded(o)).map(o -> o.getNetworkUri()).collect(Collectors.joining(","));
        surveyForm.setScreenShots(urls);
        repository.submitSurvey(surveyForm);
    }

    public void uploadImage(UploadImageItem item) {
        if (item.getUploadStatus() == STATUS_PENDING) {
            // Encoding runs on the calling thread before the status changes. A call for an item
            // already uploading or uploaded does nothing.
            String encodeImage = encodeImage(item.getLocalUri());
            if (encodeImage == null) {
                // An unreadable picture cannot be sent; it is dropped so it does not hold up submit.
                items.remove(item.getLocalUri().toString());
                itemsLiveData.setValue(items);
                return;
            }
            item.setUploadStatus(STATUS_UPLOADING);
            repository.uploadImage(item.getLocalUri().toString(), encodeImage);
        }
    }
}
