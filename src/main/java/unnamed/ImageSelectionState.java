/*
 * Mutable holder of a message, a description, a count, a list of account entries and nine boolean
 * flags. Each value can be reached both as a public field and through a plain getter and setter.
 */
package unnamed;

import java.util.List;

public class ImageSelectionState {

    public String getMessage() {
        return message;
    }

    /**
     * Null until set; no default text is supplied.
     */
    public String message;

    public List<AccountInfo> getItems() {
        return items;
    }

    /**
     * setItems stores the caller's list reference as is, so later changes to that list show
     * through getItems.
     */
    public List<AccountInfo> items;

    public String getDescription() {
        return description;
    }

    public String description;

    public int getCount() {
        return count;
    }

    /**
     * The count is stored on its own, and nothing here keeps it equal to the size of items.
     */
    public int count;

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public boolean hasEmail() {
        return hasEmail;
    }

    public boolean hasPhone() {
        return hasPhone;
    }

    public boolean isBound() {
        return isBound;
    }

    public boolean isRemembered() {
        return isRemembered;
    }

    /**
     * Every flag is false until a setter or a direct field write changes it.
     */
    public boolean isEnabled;
    public boolean isLocked;
    public boolean isVerified;
    public boolean isDefault;
    public boolean hasPassword;
    public boolean hasEmail;
    public boolean hasPhone;
    public boolean isBound;
    public boolean isRemembered;

    public void setEnabled(boolean flag) {
        isEnabled = flag;
    }

    public void setMessage(String s) {
        message = s;
    }

    public void setLocked(boolean flag) {
        isLocked = flag;
    }

    public void setVerified(boolean flag) {
        isVerified = flag;
    }

    /**
     * There is no null check, so a null list is accepted and getItems then returns null.
     */
    public void setItems(List<AccountInfo> list) {
        items = list;
    }

    public void setDefault(boolean flag) {
        isDefault = flag;
    }

    public void setHasPassword(boolean flag) {
        hasPassword = flag;
    }

    public void setHasEmail(boolean flag) {
        hasEmail = flag;
    }

    public void setHasPhone(boolean flag) {
        hasPhone = flag;
    }

    public void setDescription(String s) {
        description = s;
    }

    public void setBound(boolean flag) {
        isBound = flag;
    }

    public void setRemembered(boolean flag) {
        isRemembered = flag;
    }

    public void setCount(int i) {
        count = i;
    }
}
