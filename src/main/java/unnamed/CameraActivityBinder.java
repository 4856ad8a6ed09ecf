/*
 * Callback contract whose single method receives a CameraActivity to bind.
 */
package unnamed;

import com.lenovo.serviceit.support.diagnose.activity.CameraActivity;

public interface CameraActivityBinder {

    void bind(CameraActivity activity);
}
