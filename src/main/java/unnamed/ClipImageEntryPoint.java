package unnamed;

import com.lenovo.serviceit.account.profile.clip.ClipImageActivity;

/**
 * Entry point of the activity component through which ClipImageActivity is injected.
 */
public interface ClipImageEntryPoint {
    void injectClipImageActivity(ClipImageActivity activity);
}
