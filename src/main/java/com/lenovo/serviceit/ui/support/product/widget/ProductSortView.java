/*
 * Overlay that drops a panel over a backdrop, showing either a selectable list of filter options
 * or a search box. showItems and showSearch fill the panel and call setShown(true). Picking an
 * item, submitting a search or tapping the backdrop all end in setShown(false). Each visibility
 * change hides the keyboard, runs a slide-and-fade animation and notifies the single SortListener,
 * which also receives the chosen item or the search text.
 */
package com.lenovo.serviceit.ui.support.product.widget;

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
import com.lenovo.serviceit.ui.support.product.adapter.ProductSortFilterAdapter;

import java.util.List;

import unnamed.FilterOption;
import unnamed.KeyboardUtils2;
import unnamed.StringUtil;

/**
 * 产品排序控件
 *
 */
public class ProductSortView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Backdrop whose alpha is animated; tapping it closes the overlay.
     */
    public FrameLayout parentLayout;
    /**
     * Panel moved vertically by animateIn and animateOut.
     */
    public FrameLayout contentLayout;
    public ListView listView;
    public RelativeLayout searchLayout;
    public EditText searchInput;
    public ImageView searchIcon;

    /**
     * Holds the options together with the name of the selected one.
     */
    public ProductSortFilterAdapter adapter;
    /**
     * Only one listener is kept, and setmOnStatsListener replaces it; every call site checks it
     * for null first.
     */
    public SortListener listener;
    public Context context;

    public ProductSortView(@NonNull Context context) {
        this(context, null);
    }

    public ProductSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated without a parent and then added with addView, so this FrameLayout wraps the
        // whole layout.
        View rootView = layoutInflater.inflate(R.layout.view_product_sort, null);
        parentLayout = rootView.findViewById(R.id.flParent);
        listView = rootView.findViewById(R.id.lvList);
        searchLayout = rootView.findViewById(R.id.rlSearch);
        searchInput = rootView.findViewById(R.id.etSearch);
        searchIcon = rootView.findViewById(R.id.ivSearch);
        contentLayout = rootView.findViewById(R.id.llContent);

        addView(rootView);

        parentLayout.setOnClickListener(this);
        searchIcon.setOnClickListener(this);

        adapter = new ProductSortFilterAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; other actions return false and get
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });
    }

    public void setmOnStatsListener(SortListener listener) {
        this.listener = listener;
    }

    public void showItems(List<FilterOption> items, String selectedName) {
        // List mode hides the search box, and selectedName marks the current option in the
        // adapter.
        adapter.setItems(items, selectedName);
        listView.setVisibility(VISIBLE);
        searchLayout.setVisibility(GONE);
        setShown(true);
    }

    public void showSearch(String searchKey) {
        listView.setVisibility(GONE);
        searchLayout.setVisibility(VISIBLE);

        // set searchKey text
        if (StringUtil.isEmpty(searchKey)) {
            // Empty or null keys clear the field; otherwise the cursor goes to the end, e.g. key
            // "abc" puts it at 3.
            searchInput.setText("");
            searchInput.setSelection(0);
        } else {
            searchInput.setText(searchKey);
            searchInput.setSelection(searchKey.length());
        }

        setShown(true);

        // Show keyboard
        searchInput.requestFocus();
        // Must come after setShown, which hides the keyboard; focus is requested first so the
        // keyboard opens for the search field.
        KeyboardUtils2.showKeyboard(searchInput);
    }

    public final void setShown(boolean isShown) {
        // Hidden on every change, including when showing.
        KeyboardUtils2.hideKeyboard(contentLayout);

        if (isShown) {
            // Made visible before animating in so the animation can be seen.
            setVisibility(VISIBLE);
            animateIn();
        } else {
            animateOut();
        }

        if (listener != null) {
            // The listener is told right away, before the animation ends; hiding sets GONE only
            // when animateOut finishes.
            listener.onVisibilityChanged(isShown);
        }
    }

    public void hide() {
        setShown(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flParent:
                setShown(false);
                break;
            case R.id.ivSearch:
                submitSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            FilterOption item = adapter.getItem(position);
            // The listener gets the item before the adapter marks its name as selected, and the
            // overlay then closes.
            listener.onItemSelected(item);
        }
        adapter.setSelectedName(adapter.getItem(position).getName());

        setShown(false);
    }

    public final void submitSearch() {
        if (listener != null) {
            // Passes the raw text, which may be empty, and then closes the overlay.
            listener.onSearch(searchInput.getText().toString());
        }
        setShown(false);
    }

    public interface SortListener {
        void onVisibilityChanged(boolean isShown);

        void onItemSelected(FilterOption selectedItem);

        void onSearch(String searchKey);
    }

    public final void animateIn() {
        // The panel starts one panel height above its place and slides to 0 while the backdrop
        // fades in; before the first layout the height is 0, so there is no slide.
        ObjectAnimator translationHeight = ObjectAnimator.ofFloat(contentLayout, "translationY", -contentLayout.getHeight(), 0);
        ObjectAnimator alphaObj = ObjectAnimator.ofFloat(parentLayout, "alpha", 0.0f, 1.0f);

        AnimatorSet s = new AnimatorSet();
        s.playTogether(translationHeight, alphaObj);

        // Both parts run together, so showing takes 300 ms.
        s.setDuration(300);
        s.setInterpolator(new AccelerateDecelerateInterpolator());
        s.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.VISIBLE);
            }
        });
        s.start();
    }

    public final void animateOut() {
        ObjectAnimator translationHeight = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, -contentLayout.getHeight());
        ObjectAnimator alphaObj = ObjectAnimator.ofFloat(parentLayout, "alpha", 1.0f, 0.0f);

        AnimatorSet s = new AnimatorSet();
        // Sequential: the panel slides up first, then the backdrop fades out. The set duration
        // applies to each part, so hiding takes 600 ms.
        s.play(translationHeight).before(alphaObj);

        s.setDuration(300);
        s.setInterpolator(new AccelerateDecelerateInterpolator());
        s.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view leaves the layout only after both parts have finished.
                setVisibility(View.GONE);
            }
        });
        s.start();
    }

}
