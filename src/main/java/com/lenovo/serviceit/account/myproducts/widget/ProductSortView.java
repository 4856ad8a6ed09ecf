/*
 * Overlay panel that slides down either a list of sort options or a search bar above a fading
 * mask. showResults fills the adapter and shows the list, and showSearch fills and focuses the
 * search field. Both then run the show animation. Choosing an item or submitting a search passes
 * the value to OnStatsListener and runs the hide animation. Tapping the mask cancels any animation
 * and hides the panel at once. The listener's onVisibilityChanged fires at the end of each
 * animation, or straight away for a mask tap.
 */
package com.lenovo.serviceit.account.myproducts.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.selectproduct.adapter.ProductSortFilterAdapter;

import java.util.List;

import unnamed.KeyboardUtil;
import unnamed.SortItem;
import unnamed.StringUtils;

/**
 * 产品列表的排序/搜索选项面板。
 */
public class ProductSortView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private FrameLayout mask;
    private ListView list;
    private RelativeLayout searchBar;
    private EditText searchInput;
    private ImageView searchIcon;
    private FrameLayout content;

    private Context context;
    private ProductSortFilterAdapter adapter;
    private AnimatorSet animator;
    private OnStatsListener listener;

    /**
     * Updated only when the user taps a list row; showResults does not change it.
     */
    public int selectedIndex = 0;

    public ProductSortView(@NonNull Context context) {
        this(context, null);
    }

    public ProductSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Because the layout is inflated with a null parent, its root layout attributes are not
        // applied, and addView gives it this FrameLayout's default layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_product_sort, null);
        mask = view.findViewById(R.id.flParent);
        list = view.findViewById(R.id.lvList);
        searchBar = view.findViewById(R.id.rlSearch);
        searchInput = view.findViewById(R.id.etSearch);
        searchIcon = view.findViewById(R.id.ivSearch);
        content = view.findViewById(R.id.llContent);
        addView(view);

        mask.setOnClickListener(this);
        searchIcon.setOnClickListener(this);

        adapter = new ProductSortFilterAdapter(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. Other actions return false
                // and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Changes the visibility and informs the listener. The show and hide paths call this only
     * after their animation ends, so the listener learns about a change after it has finished on
     * screen.
     */
    private void setPanelVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
        if (listener != null) {
            listener.onVisibilityChanged(visible);
        }
    }

    public void showResults(List<SortItem> data, String currentName) {
        adapter.setItems(data, currentName);
        list.setVisibility(VISIBLE);
        searchBar.setVisibility(GONE);
        animatePanel(true);
    }


    public void showSearch(String query) {
        list.setVisibility(GONE);
        searchBar.setVisibility(VISIBLE);

        // The cursor goes to the end of any restored query.
        if (!StringUtils.isEmpty(query)) {
            searchInput.setText(query);
            searchInput.setSelection(query.length());
        } else {
            searchInput.setText("");
            searchInput.setSelection(0);
        }
        animatePanel(true);
        // Focus and the keyboard come after animatePanel, because animatePanel hides the keyboard
        // first and would otherwise undo this.
        searchInput.requestFocus();
        KeyboardUtil.showKeyboard(searchInput);
    }

    private void animatePanel(boolean show) {
        // Cancelling a running set also fires its end listener. Cancelling a hide halfway
        // therefore sets the view to GONE, which the visibility check below then undoes.
        if ((animator != null) && animator.isRunning()) {
            animator.cancel();
        }

        KeyboardUtil.hideKeyboard(content);
        if (show) {
            // The panel has to be visible before the slide starts, or the animation would not be
            // seen.
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            showAnimated();
        } else {
            hideAnimated();
        }
    }

    private void showAnimated() {
        // The content starts one full height above its resting place. A height of 400 slides from
        // -400 to 0. Before layout the height is 0, so only the mask fade is seen.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(content, "translationY", new float[]{-content.getHeight(), 0F});
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mask, "alpha", new float[]{0F, 1.0F});
        animator = new AnimatorSet();
        animator.playTogether(animatorY, animatorAlpha);
        // Both animators run together, so showing takes 300 ms.
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setPanelVisible(true);
            }
        });
        animator.start();
    }

    private void hideAnimated() {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(content, "translationY", new float[]{0F, -content.getHeight()});
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mask, "alpha", new float[]{1.0F, 0F});
        animator = new AnimatorSet();
        // The slide finishes before the fade starts, and setDuration applies 300 ms to each, so
        // hiding takes about 600 ms.
        animator.play(animatorY).before(animatorAlpha);
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setPanelVisible(false);
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flParent:
                // The mask tap skips the hide animation. Cancelling a running animation still
                // fires its own end listener before the panel is hidden here.
                if (animator != null) {
                    animator.cancel();
                }
                setPanelVisible(false);
                break;
            case R.id.ivSearch:
                submitSearch();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The listener is told before the adapter's highlighted name and selectedIndex change.
            listener.onItemSelected(adapter.getItem(position));
        }
        adapter.setSelectedName(adapter.getItem(position).getName());
        selectedIndex = position;
        animatePanel(false);
    }

    private void submitSearch() {
        if (listener != null) {
            // Passes the raw text, which may be empty, and closes the panel whether or not a
            // listener is set.
            listener.onSearch(searchInput.getText().toString());
        }
        animatePanel(false);
    }

    public void setmOnStatsListener(OnStatsListener listener) {
        this.listener = listener;
    }

    public interface OnStatsListener {

        void onVisibilityChanged(boolean visible);

        void onItemSelected(SortItem item);

        void onSearch(String queryText);
    }

    /**
     * Hides with the animation, unlike a mask tap.
     */
    public void dismiss() {
        animatePanel(false);
    }
}
