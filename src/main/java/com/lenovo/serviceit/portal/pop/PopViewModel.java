/*
 * Holds the state of a support-request form across configuration changes and forwards each request
 * to the injected repository, whose result streams it passes through unchanged. Form data lives in
 * LiveData lists that are replaced with new copies on every change, so observers see a new
 * reference each time. An e-mail list keeps a trailing EmptyMarker row that becomes a TextHolder
 * and then an EmailEntry. Attachments are kept in a map keyed by local Uri string, and each one
 * moves from idle to uploading through uploadIfPending; upload results coming back through
 * resultLiveData mark it uploaded or return every uploading item to idle.
 */
package com.lenovo.serviceit.portal.pop;

import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AttachmentImage;
import unnamed.EmailEntry;
import unnamed.EmptyMarker;
import unnamed.FormField;
import unnamed.KeyValueListResponse;
import unnamed.PopEmailRow;
import unnamed.PopAnalyzeResponse;
import unnamed.Resource;
import unnamed.KeyValueItem;
import unnamed.SerialNumDataBean;
import unnamed.ServiceApiHub;
import unnamed.TextHolder;
import unnamed.UploadFormItem;
import unnamed.AttachmentEntity;
import unnamed.UploadState;
import unnamed.PopStep;

public class PopViewModel extends ViewModel {
    /**
     * Not initialized, so it holds 0 by Java default; together with 1 and 2 these are the values
     * stored as an AttachmentImage upload status.
     */
    public static int STATUS_IDLE;
    public static int STATUS_UPLOADING = 1;
    public static int STATUS_UPLOADED = 2;


    public final ServiceApiHub repository;

    public final MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * Each list stream starts with an empty list rather than null, so getValue returns a list
     * before any setter runs.
     */
    public final MutableLiveData<List<KeyValueItem>> selectedItems = new MutableLiveData<>(
            new ArrayList<>());
    public final MutableLiveData<List<UploadFormItem>> errorItems = new MutableLiveData<>(
            new ArrayList<>());
    public final MutableLiveData<List<KeyValueItem>> cachedItems = new MutableLiveData<>(
            new ArrayList<>());
    public final MutableLiveData<List<SerialNumDataBean>> fileItems = new MutableLiveData<>(
            new ArrayList<>());
    public final MutableLiveData<List<FormField>> formFields = new MutableLiveData<>(
            new ArrayList<>());
    public final MutableLiveData<List<FormField>> pendingFields = new MutableLiveData<>(
            new ArrayList<>());
    public final MutableLiveData<List<String>> tags = new MutableLiveData<>(new ArrayList<>());
    /**
     * Starts with no value, unlike the lists above; putExtra creates the map on first use.
     */
    public final MutableLiveData<ArrayMap<String, String>> extras = new MutableLiveData<>();
    public final MutableLiveData<Uri> imageUri = new MutableLiveData<>();
    public final MutableLiveData<List<PopEmailRow>> formItems = new MutableLiveData<>(
            new ArrayList<>());
    public final MutableLiveData<UploadState> state = new MutableLiveData<>(UploadState.IDLE);
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>(false);


    public String caseId;
    public boolean enabled;
    public boolean dirty;
    public boolean checked;
    public String title;
    public String productName;
    public String description;
    public String model;
    public String sku;
    public String serialNumber;
    public String language;
    public PopStep userInfo;
    public int pageIndex;
    /**
     * Stored and returned as the same reference, not copied.
     */
    public ArrayList<Map<String, Object>> attachmentItems;

    public final MediatorLiveData<AttachmentImage> resultLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<Map<String, AttachmentImage>> attachmentsLiveData = new MediatorLiveData<>();
    /**
     * Shared with attachmentsLiveData, which is always given this same map instance, so observers
     * see changes made in place.
     */
    public final Map<String, AttachmentImage> attachments;

    public PopViewModel(ServiceApiHub hub) {
        repository = hub;
        attachments = new HashMap<>();

        MediatorLiveData<Resource<Object>> closeResult = new MediatorLiveData<>();
        LiveData<Resource<Object>> mlsSubmitResult = repository.getSubmitResultCode();
        closeResult.addSource(mlsSubmitResult,
                (Observer<Resource<Object>>) closeResult::setValue);

        // Seeds the e-mail rows with a single EmptyMarker; removeFormItem restores one whenever
        // the list would become empty.
        ArrayList<PopEmailRow> items = new ArrayList<>();
        items.add(new EmptyMarker());
        formItems.setValue(items);

        // A MediatorLiveData only forwards from its sources while it has an active observer, so
        // upload results reach onUploadResult only while resultLiveData is observed.
        resultLiveData.addSource(repository.getAvatarResult(),
                result -> onUploadResult(result));
    }

    /**
     * Ignores null results and successful ones without payload. An unsuccessful result carries no
     * local uri, so every item still uploading returns to idle and can be uploaded again. The
     * response's local uri must equal the Uri string used as the map key. An unknown uri still
     * emits a null image to resultLiveData.
     */
    private void onUploadResult(Resource<AttachmentEntity> result) {
        if (result == null) return;
        if (!result.isSuccess()) {
            for (AttachmentImage failed : attachments.values()) {
                if (failed.getUploadStatus() == STATUS_UPLOADING) {
                    failed.setUploadStatus(STATUS_IDLE);
                }
            }
            return;
        }
        if (result.getRes() == null) return;

        AttachmentEntity data = result.getRes();
        // Looks up by the response's local uri string, the same form addAttachments uses as the
        // key.
        AttachmentImage image = attachments.get(data.getLocalUri());
        if (image != null) {
            image.setNetworkUri(data.getUrl());
            image.setUploadStatus(STATUS_UPLOADED);
        }
        resultLiveData.setValue(image);

        // Emits the same map instance again so observers of the whole collection refresh after a
        // status change.
        attachmentsLiveData.setValue(attachments);
    }

    public boolean getDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public LiveData<Uri> getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri uri) {
        imageUri.setValue(uri);
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUserInfo(PopStep userInfo) {
        this.userInfo = userInfo;
    }

    public void createRecord(String caseId, String tel) {
        repository.requestCaptcha(caseId, tel);
    }

    public MutableLiveData<List<String>> getTags() {
        return tags;
    }

    public LiveData<List<UploadFormItem>> getErrorItems() {
        return errorItems;
    }

    public void setAttachmentItems(ArrayList<Map<String, Object>> attachmentItems) {
        this.attachmentItems = attachmentItems;
    }

    public ArrayList<Map<String, Object>> getAttachmentItems() {
        return attachmentItems;
    }

    public void submitAttachments(String caseId, List<Map<String, Object>> attachments) {
        repository.submitData(caseId, attachments);
    }

    /**
     * A null argument becomes an empty list; anything else is copied so later changes to the
     * caller's list do not reach observers.
     */
    public void setErrorItems(List<UploadFormItem> mErrorItems) {
        List<UploadFormItem> items;
        if (mErrorItems == null) {
            items = new ArrayList<>();
        } else {
            items = new ArrayList<>(mErrorItems);
        }
        errorItems.setValue(items);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public LiveData<List<FormField>> getFormFields() {
        return formFields;
    }

    /**
     * Copies the list with the ArrayList copy constructor, which throws on a null argument; the
     * same holds for the other list setters here.
     */
    public void setFormFields(List<FormField> mFormFields) {
        formFields.setValue(new ArrayList<>(mFormFields));
    }

    /**
     * Finds the first field whose current value equals currentValue and gives it newValue, then
     * posts a new list holding the same field objects. Example: fields with values [a, b, b] and a
     * call (b, c) change only the second field. A null list, a null currentValue or no match posts
     * nothing.
     */
    public void updateFieldValue(String currentValue, String newValue) {
        List<FormField> fields = formFields.getValue();
        if (fields == null || currentValue == null) return;

        int index = -1;
        for (int i = 0; i < fields.size(); i++) {
            if (currentValue.equals(fields.get(i).getValue())) {
                index = i;
                break;
            }
        }
        if (index == -1) return;

        // The copy is shallow, so the changed FormField is the same object still referenced by the
        // previous list value.
        List<FormField> mFormFields = new ArrayList<>(fields);
        FormField field = mFormFields.get(index);
        field.setValue(newValue);
        formFields.setValue(mFormFields);
    }

    public void setPendingFields(List<FormField> mPendingFields) {
        pendingFields.setValue(new ArrayList<>(mPendingFields));
    }

    public MutableLiveData<List<FormField>> getPendingFields() {
        return pendingFields;
    }

    public LiveData<List<SerialNumDataBean>> getFileItems() {
        return fileItems;
    }

    public void setFileItems(List<SerialNumDataBean> items) {
        fileItems.setValue(new ArrayList<>(items));
    }

    public LiveData<List<KeyValueItem>> getSelectedItems() {
        return selectedItems;
    }

    public LiveData<List<KeyValueItem>> getCachedItems() {
        return cachedItems;
    }

    public void setCachedItems(List<KeyValueItem> items) {
        List<KeyValueItem> arrayList = new ArrayList<>(items);
        cachedItems.setValue(arrayList);
    }

    public void setSelectedItems(List<KeyValueItem> items) {
        List<KeyValueItem> arrayList = new ArrayList<>(items);
        selectedItems.setValue(arrayList);
    }

    public MutableLiveData<Resource<KeyValueListResponse>> getRefreshResult() {
        return repository.getRefreshResult();
    }

    public MutableLiveData<Resource<Object>> getSubmitResult() {
        return repository.getSubmitResult();
    }

    public MutableLiveData<Resource<PopAnalyzeResponse>> getQueryResult() {
        return repository.getQueryResult();
    }

    public MutableLiveData<Resource<Object>> getLogoutResult() {
        return repository.getLogoutResult();
    }

    public MutableLiveData<Resource<Object>> getLoadResult() {
        return repository.getAccountResult();
    }

    public MutableLiveData<Resource<KeyValueListResponse>> getDataResult() {
        return repository.getDataResult();
    }

    public MutableLiveData<Resource<AttachmentEntity>> getResultInfo() {
        return repository.getAvatarResult();
    }

    public MutableLiveData<Resource<Object>> getCancelResult() {
        return repository.getCancelResult();
    }

    public MutableLiveData<Resource<Object>> getSaveResult() {
        return repository.getPasswordResult();
    }

    public MutableLiveData<Resource<Object>> getUploadResult() {
        return repository.getUploadResult();
    }

    public void reset() {
        repository.refresh();
    }

    public void reload() {
        repository.loadData();
    }

    public void deleteItem(String caseId) {
        repository.logout(caseId);
    }

    public void renameAttachment(String oldName, String newName) {
        repository.changePassword(oldName, newName);
    }

    public void cancelUpload(String caseId) {
        repository.query(caseId);
    }

    public void loadDetails(String caseId, String email, String phone) {
        repository.bindAccount(caseId, email, phone);
    }

    public void uploadFile(String folder, Uri fileUri, String attachmentType) {
        repository.uploadAvatar(folder, fileUri, attachmentType);
    }

    public LiveData<ArrayMap<String, String>> getExtras() {
        return extras;
    }

    public void clearExtras() {
        extras.setValue(new ArrayMap<>());
    }

    /**
     * An empty or null key is ignored, yet the map is still posted, so observers are notified even
     * when nothing changed.
     */
    public void putExtra(String key, String value) {
        ArrayMap<String, String> items = extras.getValue();
        if (items == null) {
            items = new ArrayMap<>();
        }
        if (!TextUtils.isEmpty(key)) {
            items.put(key, value);
        }
        extras.setValue(items);
    }

    /**
     * Does nothing while extras has never been set; otherwise the map is changed in place and
     * posted again.
     */
    public void removeExtra(String key) {
        ArrayMap<String, String> items = extras.getValue();
        if (items != null) {
            items.remove(key);
            extras.setValue(items);
        }
    }

    public void markBegin() {
        state.setValue(UploadState.BEGIN);
    }

    public void markAnalyzing() {
        state.setValue(UploadState.ANALYZE);
    }

    public void markAnalyzeFailed() {
        state.setValue(UploadState.ANALYZE_FAILED);
    }

    public void markUploading() {
        state.setValue(UploadState.UPLOADING);
    }

    public void markFinished() {
        state.setValue(UploadState.FINISH);
    }

    public void markFailed() {
        state.setValue(UploadState.FAILED);
    }

    public void markError() {
        state.setValue(UploadState.ERROR);
    }

    public void markIdle() {
        state.setValue(UploadState.IDLE);
    }

    public LiveData<UploadState> getState() {
        return state;
    }

    public void markLoading() {
        loadingFlag.setValue(true);
    }

    public void clearLoading() {
        loadingFlag.setValue(false);
    }

    /**
     * Treats a missing value as false.
     */
    public boolean getLoadingFlag() {
        Boolean flag = loadingFlag.getValue();
        return flag != null && flag;
    }

    public void postMessage(String attachmentType) {
        message.setValue(attachmentType);
    }

    public LiveData<String> getMessage() {
        return message;
    }

    /**
     * Collects the addresses of EmailEntry rows in list order and skips markers and text rows.
     */
    public List<String> getEmails() {
        List<String> emails = new ArrayList<>();
        for (PopEmailRow entryItem : formItems.getValue()) {
            if (entryItem instanceof EmailEntry) {
                EmailEntry item = (EmailEntry) entryItem;
                emails.add(item.getEmail());
            }
        }
        return emails;
    }

    /**
     * Removes the first row equal to item; if that leaves the list empty, a fresh EmptyMarker is
     * added so the e-mail list always shows a row.
     */
    public void removeFormItem(PopEmailRow item) {
        List<PopEmailRow> items = formItems.getValue();
        List<PopEmailRow> rItems = new ArrayList<>(items);
        rItems.remove(item);
        if (rItems.isEmpty()) {
            rItems.add(new EmptyMarker());
        }
        formItems.setValue(rItems);
    }

    /**
     * Swaps the marker for a TextHolder in the same position; if the marker is no longer in the
     * list, nothing is posted.
     */
    public void replaceEmptyItem(EmptyMarker item) {
        List<PopEmailRow> items = formItems.getValue();
        List<PopEmailRow> tempItems = new ArrayList<>(items);
        int index = tempItems.indexOf(item);
        if (index >= 0) {
            tempItems.set(index, new TextHolder());
            formItems.setValue(tempItems);
        }
    }

    public void addEntry(PopEmailRow entryItem, String attachmentType) {
        List<PopEmailRow> items = formItems.getValue();
        for (PopEmailRow markerInterface : items) {
            if (markerInterface instanceof EmailEntry) {
                if (attachmentType.equals(((EmailEntry) markerInterface).getEmail())) {
                    return;
                }
            }
        }
        List<PopEmailRow> tempItems = new ArrayList<>(items);
        int index = tempItems.indexOf(entryItem);
        if (index < 0) return;
        tempItems.set(index, new EmailEntry(attachmentType));
        tempItems.add(new EmptyMarker());
        formItems.setValue(tempItems);
    }

    public LiveData<List<PopEmailRow>> getFormItems() {
        return formItems;
    }

    public void submitForm(String customerMail, String phonePrefix, String phone, String desc,
                           String filed, File photo, String firstName,
                           String lastName, String sku, String model) {
        repository.upload(customerMail, phonePrefix, phone, desc, filed, photo,
                firstName, lastName, sku, model);
    }

    /**
     * A null item is ignored; removal is not posted to attachmentsLiveData.
     */
    public void removeAttachment(AttachmentImage item) {
        if (item == null) return;
        attachments.remove(item.getLocalUri().toString());
    }

    /**
     * Only Uris not yet in the map are added as new images with the given type; existing entries
     * keep their type and upload status, so adding the same Uri twice creates no duplicate.
     */
    public void addAttachments(List<Uri> mAttachments, String type) {
        for (Uri item : mAttachments) {
            AttachmentImage image = attachments.get(item.toString());
            if (image == null) {
                image = new AttachmentImage();
                image.setLocalUri(item);
                image.setAttachmentType(type);

                attachments.put(item.toString(), image);
            }
        }
        attachmentsLiveData.setValue(attachments);
    }

    /**
     * Returns a snapshot list whose order follows the HashMap and is not insertion order.
     */
    public List<AttachmentImage> getAttachments() {
        return new ArrayList<>(attachments.values());
    }

    public PopStep getUserInfo() {
        return userInfo;
    }

    public MediatorLiveData<AttachmentImage> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Only an idle item is sent, so a second call while it is uploading or after it is uploaded
     * does nothing; a failed result puts it back to idle so this call can retry it.
     */
    public void uploadIfPending(AttachmentImage item, String folder, String type) {
        if (item.getUploadStatus() == STATUS_IDLE) {
            item.setUploadStatus(STATUS_UPLOADING);
            repository.uploadAvatar(folder, item.getLocalUri(), type);
        }
    }
}
