/*
 * Holds one serializable upload form entry: its title, description, type, maximum attachment text,
 * an upload flag, attached images and tip images.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadFormItem implements Serializable {
    private String title;
    private String description;
    private String type;
    /**
     * The maximum is held as text, not as a number.
     */
    private String maxAttachment;
    private boolean isUpLoad;
    private List<AttachmentImage> imageList;
    private List<String> tipImageList;

    public UploadFormItem(){

    }

    /**
     * Only title, description, type and the image list are carried over. The list is new but its
     * AttachmentImage elements are shared, and the other fields keep their defaults of null and
     * false.
     */
    public UploadFormItem copy(){
        UploadFormItem uploadItem = new UploadFormItem();
        uploadItem.title = this.title;
        uploadItem.description = this.description;
        uploadItem.type = this.type;
        uploadItem.imageList = this.imageList != null ? new ArrayList<>(this.imageList) : null;
        return uploadItem;
    }

    /**
     * Null lists become empty ones, so objects built here return non-null lists until a setter
     * stores null. The no-argument constructor leaves both lists null.
     */
    public UploadFormItem(String title, String desc, String type, String maxAttachment, boolean canUpload,
                          List<AttachmentImage> imageList, List<String> tipImageList) {
        this.title = title;
        this.description = desc;
        this.type = type;
        this.maxAttachment = maxAttachment;
        this.isUpLoad = canUpload;
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
        this.tipImageList = tipImageList == null ? new ArrayList<>() : tipImageList;
    }

    public String getDescription() {
        return description;
    }

    public List<AttachmentImage> getImageList() {
        return imageList;
    }

    public String getMaxAttachment() {
        return maxAttachment;
    }

    public List<String> getTipImageList() {
        return tipImageList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isUpLoad() {
        return isUpLoad;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The given list is stored by reference, with null allowed.
     */
    public void setImageList(List<AttachmentImage> imageList) {
        this.imageList = imageList;
    }

    public void setMaxAttachment(String maxAttachment) {
        this.maxAttachment = maxAttachment;
    }

    public void setTipImageList(List<String> tipImageList) {
        this.tipImageList = tipImageList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpLoad(boolean upLoad) {
        isUpLoad = upLoad;
    }
}
