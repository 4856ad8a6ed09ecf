/*
 * Owns one floating survey view for an activity: show builds and shows a new endpoint, destroy
 * removes it from the window and drops both references, and updatePosition moves it to the
 * position kept by ScreenPositionHelper. isShowing needs both the flag that show sets and a view
 * that is attached and holds a window token.
 */
package unnamed;

import android.app.Activity;

import com.lenovo.serviceit.support.survey.view.SurveyEndpoint;

public class FloatingSurveyManager {
    public SurveyEndpoint surveyEndpoint;
    public Activity activity;
    public boolean isVisible = false;

    public FloatingSurveyManager(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        isVisible = true;
        Logger.log("test--> showFloatingSurvey:" + activity.getClass().getSimpleName());
        surveyEndpoint = new SurveyEndpoint(this.activity);
        surveyEndpoint.show2();
    }
    public void destroy(){
        if (surveyEndpoint != null) {
            Logger.log("test--> destroyFloatingSurvey");
            isVisible = false;
            surveyEndpoint.removeFromWindow();
            surveyEndpoint = null;
            // The activity reference is cleared only when an endpoint existed; destroy before show
            // leaves it in place.
            activity = null;
        }

    }

    public void updatePosition(){
        if (surveyEndpoint != null) {
            int[] position = ScreenPositionHelper.getInstance().getPosition();
            surveyEndpoint.setPosition(position);
        }
    }

    public boolean isSurveyAttached() {
        // Attachment alone is not taken as enough; a window token must also be present.
        return surveyEndpoint != null && surveyEndpoint.isAttachedToWindow() && surveyEndpoint.getWindowToken() != null;
    }

    public boolean isShowing() {
        return isVisible && isSurveyAttached();
    }

    public SurveyEndpoint getSurveyEndpoint() {
        return surveyEndpoint;
    }

}
