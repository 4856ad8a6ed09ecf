package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Saves each view's original content and background, shows a placeholder with animations, and
 * restores the originals later. The map is keyed by view, so each view has one info.
 */
public class ViewStateManager {

	/**
	 * Created by initMap as a Collections.synchronizedMap; putViewState recreates it if it is
	 * null.
	 */
	public Map<View, ViewAnimationInfo> viewStates;

	public ViewStateManager() {
		initMap();
	}

	/**
	 * A later info for the same view replaces the earlier one.
	 */
	public void putViewState(ViewAnimationInfo info) {
		if (viewStates == null) {
			initMap();
		}
		viewStates.put(info.getView(), info);
	}

	/**
	 * Cancel animation and recover view background, text color and text drawables
	 * 
	 * @param view
	 *            the view to restore
	 */
	public void restoreView(View view) {

		// Views that were never registered are ignored.
		ViewAnimationInfo info = viewStates.get(view);
		if (view != null && info != null) {
			// The shimmer is released before the saved background overwrites it.
			view.clearAnimation();
			// stop background animation
			if (view.getBackground() != null && view.getBackground() instanceof ShimmerDrawable) {
				((ShimmerDrawable) view.getBackground()).release();
			}

			// restore text or image
			if (view instanceof TextView) {
				applyText((TextView) view, info.getViewState());
			} else if (view instanceof ImageView) {
				applyImage((ImageView) view, info.getViewState());
			}

			// set background (will overwrite the background which may changed during animation)
			applyBackground(view, info.getViewState());
		}
	}

	/**
	 * Reuse the view state of the <i>info</i> ,create a new one if it does not exits
	 * 
	 * @param info
	 *            the animation info of a view
	 * @return the reference to the created or reused ViewState
	 */
	public final ViewState getOrCreateState(ViewAnimationInfo info) {
		// Reuses the state already on the info, so repeated saves overwrite fields of one object.
		ViewState viewState = info.getViewState();
		if (viewState == null) {
			viewState = new ViewState();
			info.setViewState(viewState);
		}
		return viewState;
	}

	/**
	 * restore all views in the map
	 * 
	 * @param clear
	 *            whether to remove restored views from the map
	 */
	public void restoreViews(boolean clear) {
		// Entries stay registered unless clear is true, so a later resetAll can save and reset
		// them again.
		if (viewStates == null || viewStates.isEmpty()) return;

		for (View view : viewStates.keySet()) {
			restoreView(view);
		}
		if (clear) {
			// Cleared only after the loop, so the key set is not changed while it is iterated.
			viewStates.clear();
		}
	}

	/**
	 * Save current background of view to ViewState
	 * 
	 * @param view
	 *            the target view
	 * @param info
	 *            the animation info of the view
	 */
	public final void saveBackground(View view, ViewAnimationInfo info) {
		if (view != null && info != null) {
			ViewState viewState = getOrCreateState(info);
			viewState.setBackground(view.getBackground());
		}
	}

	/**
	 * Save image, then set it to {@code null}
	 * 
	 * @param view
	 *            the target view
	 * @param info
	 *            the animation info of the view
	 */
	public final void saveImage(ImageView view, ViewAnimationInfo info) {
		if (view != null && info != null) {
			ViewState viewState = getOrCreateState(info);
			viewState.setImage(view.getDrawable());
			// The image's background is removed as well, leaving only the placeholder background
			// chosen later.
			view.setImageDrawable(null);
			ViewUtils.setBackground(view, null);
		}
	}

	/**
	 * Save text drawables and text color, then set them to {@code null}
	 * 
	 * @param textView
	 *            the target ,must be instance of TextView or EditText
	 * @param info
	 *            the animation info of the view
	 */
	public final void saveText(TextView textView, ViewAnimationInfo info) {
		if (textView != null && info != null) {
			ViewState viewState = getOrCreateState(info);
			Drawable[] drawables = textView.getCompoundDrawables();
			// getCompoundDrawables returns left, top, right and bottom, in that order.
			viewState.setDrawableLeft(drawables[0]);
			viewState.setDrawableTop(drawables[1]);
			viewState.setDrawableRight(drawables[2]);
			viewState.setDrawableBottom(drawables[3]);
			viewState.setTextColors(textView.getTextColors());
			// The background is saved here too; resetView has saved the same one just before.
			viewState.setBackground(textView.getBackground());
			textView.setCompoundDrawables(null, null, null, null);
			// Color 0 is fully transparent, so the text is hidden but still takes up its space.
			textView.setTextColor(0);
		}
	}

	/**
	 * set the background of view to the saved one
	 * 
	 * @param view
	 *            the target view
	 * @param state
	 *            the view state
	 */
	public final void applyBackground(View view, ViewState state) {
		if (view != null && state != null) {
			// recover background
			ViewUtils.setBackground(view, state.getBackground());
		}
	}

	/**
	 * restore image and its background
	 * 
	 * @param view
	 *            the target view ,must be instance of ImageView
	 * @param state
	 *            the view state
	 */
	public final void applyImage(ImageView view, ViewState state) {
		if (view != null && state != null) {
			view.setImageDrawable(state.getImage());
			ViewUtils.setBackground(view, state.getBackground());
		}
	}

	/**
	 * restore text color and text drawables
	 * 
	 * @param view
	 *            the target view ,must be instance of EditText or TextView
	 * @param state
	 *            the view state
	 */
	public final void applyText(TextView view, ViewState state) {
		if (view != null && state != null) {
			view.setTextColor(state.getTextColors());
			view.setCompoundDrawables(state.getDrawableLeft(), state.getDrawableTop(), state.getDrawableRight(), state.getDrawableBottom());
		}
	}

	/**
	 * put all views into their placeholder state and start their animations
	 */
	public void resetAll() {
		if (viewStates == null || viewStates.isEmpty()) return;
		for (ViewAnimationInfo info : viewStates.values()) {
			// Order for each view: save the state and apply the placeholder, start the view
			// animation, then attach any shimmer background.
			resetView(info);
			startAnimation2(info);
			stopBackgroundAnimation(info);
		}
	}

	/**
	 * save the state of the specified view and apply its placeholder background
	 * 
	 * @param info
	 *            the animation info of the view
	 */
	public final void resetView(ViewAnimationInfo info) {
		if (info.getView() != null) {
			View view = info.getView();
			// saved first, as saveImage clears the background
			saveBackground(view, info);
			if (view instanceof ImageView) {
				saveImage((ImageView) view, info);
			} else if (view instanceof TextView) {
				saveText((TextView) view, info);
			}

			// Placeholder priority: drawable, drawable resource, color, color resource, then the
			// default color. Zero counts as unset, so a transparent color of 0 cannot be chosen.
			if (info.getBackgroundDrawable() != null) {
				ViewUtils.setBackground(view, info.getBackgroundDrawable());
			} else if (info.getBackgroundRes() != 0) {
				ViewUtils.setBackground(view, ViewUtils.getDrawable2(view, info.getBackgroundRes()));
			} else if (info.getBackgroundColor() != 0) {
				view.setBackgroundColor(info.getBackgroundColor());
			} else if (info.getBackgroundColorRes() != 0) {
				view.setBackgroundColor(ViewUtils.getColor2(view, info.getBackgroundColorRes()));
			} else {
				view.setBackgroundColor(ColorConstants.PLACEHOLDER_COLOR);
			}
		}
	}

	/**
	 * Start the animation of a view
	 * 
	 * @param info
	 *            theo animation info of a view
	 */
	public final void startAnimation2(ViewAnimationInfo info) {
		if (info != null && info.getView() != null && info.getAnimation() != null) {
			info.getView().startAnimation(info.getAnimation());
		}
	}

	public final void stopBackgroundAnimation(ViewAnimationInfo info) {
		// Only a ShimmerDrawable background is attached to the view; other backgrounds are left
		// alone.
		if (info != null && info.getView() != null && info.getView().getBackground() != null
				&& info.getView().getBackground() instanceof ShimmerDrawable) {
			((ShimmerDrawable) info.getView().getBackground()).attachToView(info.getView());
		}
	}

	/**
	 * Replaces any existing map and drops all registered views.
	 */
	public final void initMap() {
		viewStates = Collections.synchronizedMap(new HashMap<View, ViewAnimationInfo>());
	}
}
