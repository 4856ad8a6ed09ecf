package unnamed;

import android.app.Activity;
import android.view.View;

import com.lenovo.serviceit.support.survey.view.SurveyEndpoint;

/**
 * The floating survey button of one activity: a SurveyEndpoint shown in a sub-window of the
 * activity's window, at the position ScreenPositionHelper keeps across screens.
 */
public class FloatingWindowManager {
    public final Activity activity;
    public SurveyEndpoint endpoint;
    public boolean attached;

    public FloatingWindowManager(Activity activity) {
        this.activity = activity;
    }

    public View getRootView() {
        return activity.getWindow().getDecorView();
    }

    public boolean isAttached() {
        return attached;
    }

    public void attach() {
        if (getRootView().getWindowToken() == null) {
            return;
        }
        if (endpoint == null) {
            endpoint = new SurveyEndpoint(activity);
        }
        endpoint.layoutParams.token = getRootView().getWindowToken();
        endpoint.show2();
        attached = true;
    }

    /** Moves the button to the kept position (it may have been dragged on another screen). */
    public void refresh() {
        if (endpoint != null && endpoint.isAttachedToWindow()) {
            ScreenPositionHelper.getInstance().refreshPosition();
            int[] position = ScreenPositionHelper.getInstance().getPosition();
            if (position[0] != -1) {
                endpoint.setPosition(position);
            }
        }
    }

    public void detach() {
        if (endpoint != null && endpoint.isAttachedToWindow()) {
            endpoint.removeFromWindow();
        }
        attached = false;
    }
}
