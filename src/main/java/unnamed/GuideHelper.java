package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.guide.core.GuideBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The onboarding tour of one activity (each step shown once). MainActivity registers each step
 * with its tab (target 1); the screens give each step the view it points at (target 0). A step
 * shows when it is the tour's current step and both targets are laid out. The tour runs while the
 * "home_guide" preference is true; its last step or a skip sets it to false. The call-back step
 * stands outside the tour and is shown once on its own.
 */
public class GuideHelper {
    public static final String[] TOUR = {"HomeSearch", "DeviceStatus", "TroubleshootGuide",
            "ChangeProductGuide", "KnowledgeGuide", "UserinfoGuide", "MeMenuGuide", "AddressGuide"};
    public static final String PREF_TOUR = "home_guide";
    /** Read by the me tab: true while the address step is still to be shown. */
    public static final String PREF_ADDRESS = "home_guide_address";

    public final Activity activity;
    public final Map<String, GuideBaseView> guides = new HashMap<>();
    public final Map<String, Boolean> registered = new HashMap<>();
    /** The step the tour waits for; null before the first step has been picked. */
    public GuideBaseView current;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public static GuideBaseView newGuide(Context context, String name) {
        GuideBaseView guide;
        switch (name) {
            case "HomeSearch":
                guide = new HomeSearchGuide(context);
                break;
            case "TroubleshootGuide":
                guide = new TroubleshootGuide(context);
                break;
            case "ChangeProductGuide":
                guide = new ChangeProductGuide(context);
                break;
            case "UserinfoGuide":
                guide = new UserInfoGuide(context);
                break;
            case "MeMenuGuide":
                guide = new MeMenuGuide(context);
                break;
            case "AddressGuide":
                // the me tab scrolls to the address entry (its target) on the step's event,
                // which AddressGuide.dismiss posts
                guide = new AddressGuide(context) {
                    @Override
                    public void show() {
                        super.show();
                        if (!isShowing()) {
                            dismiss();
                        }
                    }
                };
                break;
            case "KnowledgeGuide":
                // the troubleshoot step's tip, two steps on (the change-product step between);
                // the service tab's last step: the tour goes on in the me tab, as the
                // troubleshoot step takes it from the home tab to the service tab
                guide = new TroubleshootGuide(context) {
                    @Override
                    public GuideBuilder buildGuide() {
                        GuideBuilder builder = super.buildGuide();
                        boolean flashSit = LocaleStorage.getSupportInfo().isFlashSit();
                        progressLabel = flashSit ? "(5/8)" : "(5/7)";
                        altProgressLabel = flashSit ? "(4/7)" : "(4/6)";
                        return builder;
                    }

                    @Override
                    public void onNext() {
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).selectTab(R.id.userCenterFragment);
                        }
                        dismiss();
                    }
                };
                break;
            default:
                guide = new GuideBaseView(context);
                break;
        }
        guide.name = name;
        return guide;
    }

    /** The step of this name, made on first use. */
    public GuideBaseView getGuide(Context context, String name) {
        GuideBaseView guide = guides.get(name);
        if (guide == null) {
            guide = newGuide(activity, name);
            guide.guideManager = this;
            guides.put(name, guide);
            linkSteps();
        }
        return guide;
    }

    public GuideBaseView create(Context context, String name) {
        return getGuide(context, name);
    }

    /** Registers a step of the tour with its tab view. */
    public void addGuide(String name, View view, int index) {
        registered.put(name, Boolean.TRUE);
        getGuide(activity, name).setTarget(view, index, 0);
        linkSteps();
        if (current == null) {
            current = firstStep(0);
        }
        showPending();
    }

    public final void linkSteps() {
        GuideBaseView next = null;
        for (int i = TOUR.length - 1; i >= 0; i--) {
            GuideBaseView guide = guides.get(TOUR[i]);
            if (guide != null && registered.containsKey(TOUR[i])) {
                guide.nextGuide = next;
                next = guide;
            }
        }
    }

    /** The first registered step at or after position from of the tour. */
    public final GuideBaseView firstStep(int from) {
        for (int i = from; i < TOUR.length; i++) {
            if (registered.containsKey(TOUR[i])) {
                return getGuide(activity, TOUR[i]);
            }
        }
        return null;
    }

    public final boolean isTourStep(GuideBaseView guide) {
        for (String step : TOUR) {
            if (step.equals(guide.name)) {
                return true;
            }
        }
        return false;
    }

    public void setTarget(String name, View view, int index) {
        getGuide(activity, name).setTarget(view, index, 0);
    }

    /** Gives a step its target and shows it if it is the current one. */
    public void showGuide(String name, View view, int index) {
        showGuide(name, view, index, 0);
    }

    /** As showGuide; a height above 0 replaces the target view's own height. */
    public void showGuide(String name, View view, int index, int height) {
        GuideBaseView guide = getGuide(activity, name);
        guide.setTarget(view, index, height);
        if (guide == current) {
            tryShow(guide);
        }
    }

    public void showGuideWithHeight(String name, View view, int index, int height) {
        showGuide(name, view, index, height);
    }

    public void show(String name, View view, int index) {
        showGuide(name, view, index, 0);
    }

    public void attachGuide(String name, View view, int index) {
        showGuide(name, view, index, 0);
    }

    /** Shows a step outside the tour's order (the call-back step). */
    public void showHighlight(String name, View view, int index) {
        GuideBaseView guide = getGuide(activity, name);
        guide.setTarget(view, index, 0);
        guide.display();
    }

    /** Shows the step when the tour runs, it is the current step and its targets are ready. */
    public void tryShow(GuideBaseView guide) {
        if (guide == null || !hasGuide(activity) || activity.isFinishing() || guide != current
                || isShowingAny() || !guide.hasTargets()) {
            return;
        }
        SpUtils.put(activity, "currentGuideName", guide.name);
        guide.attach();
        if ("AddressGuide".equals(guide.name)) {
            PreferenceUtils.putBoolean(activity, PREF_ADDRESS, false);
        }
    }

    public void showPending() {
        tryShow(current);
    }

    public void showNext() {
        showPending();
    }

    /** Called when a step is closed by its next button: the tour moves to the following step. */
    public void advance(GuideBaseView guide) {
        if (!isTourStep(guide)) {
            return;
        }
        current = guide.nextGuide;
        if (current == null) {
            finishGuide();
        }
    }

    /** Ends the tour for good. */
    public void finishGuide() {
        cancel();
        current = null;
        PreferenceUtils.putBoolean(activity, PREF_TOUR, false);
        PreferenceUtils.putBoolean(activity, PREF_ADDRESS, false);
        SpUtils.put(activity, "currentGuideName", "");
    }

    /** Takes any shown step off the screen; the tour stays where it is. */
    public void cancel() {
        for (GuideBaseView guide : guides.values()) {
            guide.close();
        }
    }

    public void dismissAll() {
        cancel();
    }

    /** Forgets the registered steps (their views are rebuilt); the progress is kept. */
    public void clear() {
        cancel();
        String currentName = current != null ? current.name : null;
        guides.clear();
        registered.clear();
        current = currentName != null ? getGuide(activity, currentName) : null;
    }

    public final boolean isShowingAny() {
        for (GuideBaseView guide : guides.values()) {
            if (guide.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** True while the tour has not been finished or skipped. */
    public boolean hasGuide(Context context) {
        return PreferenceUtils.getBoolean(context, PREF_TOUR, true);
    }

    public boolean isGuideActive(Context context) {
        return context != null && hasGuide(context);
    }

    public boolean canRestore(Context context) {
        return hasGuide(context);
    }

    public boolean shouldShowCallbackGuide(Context context) {
        return context != null
                && !PreferenceUtils.getBoolean(context, "guide_shown_CallbackGuide", false);
    }
}
