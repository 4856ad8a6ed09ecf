package unnamed;

import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;

/**
 * Entry point of the activity component through which DiagnoseActivity is injected.
 */
public interface DiagnoseActivityInjector {
    void injectDiagnoseActivity(DiagnoseActivity activity);
}
