package unnamed;

import com.lenovo.serviceit.zxing.activity.CaptureActivity;

/**
 * Entry point of the activity component through which CaptureActivity is injected.
 */
public interface CaptureComponent {
    void injectCaptureActivity(CaptureActivity activity);
}
