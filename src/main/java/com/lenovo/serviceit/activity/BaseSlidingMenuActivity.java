/*
 * Base screen on FragmentActivity that puts the shared header and content area on top of a sliding
 * side menu, delegating every sliding operation to a SlidingActivityHelper. onCreate sets things
 * up in a fixed order: the helper first, because the setContentView and findViewById overrides
 * call into it; then the above and behind content views; then the menu fragment and the menu's
 * side, touch mode and offset. The helper's post-create, save-state and key-up hooks are forwarded
 * from the matching activity callbacks. The soft keyboard is hidden on resume and shown or hidden
 * as the search bar opens and closes.
 */
package com.lenovo.serviceit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityBase;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.widget.MenuFragment;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

import java.util.Locale;

/**
 * This class is used to display base layout
 */
public class BaseSlidingMenuActivity extends FragmentActivity implements View.OnClickListener, SlidingActivityBase {
    /**
     * Header views are public so subclasses can reach them directly; each of these is assigned in
     * initView.
     */
    public ImageView ivSearch;
    public ImageView ivBack;
    public EditText etSearchContent;
    public ImageView categoryBtn;
    private RobotoRegularTextView tvTitle;
    private LinearLayout mMainView;
    private RelativeLayout topSv;
    private ImageView delBtn;
    /**
     * Assigned in onResume, not onCreate; onClick relies on it being set before any header tap.
     */
    public InputMethodManager imm;
    private SlidingActivityHelper mHelper;
    protected SlidingMenu mLeftMenu;
    /**
     * Holds the content view a subclass inflates before passing it to setMainView; this class
     * never assigns it itself.
     */
    protected View actualView;
    private LinearLayout lTitleLef;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist and see onCreate before setContentView below, because the
        // overridden setContentView registers the view with it.
        mHelper = new SlidingActivityHelper(this);
        mHelper.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        MenuFragment leftMenuFragment = new MenuFragment();
        setBehindContentView(R.layout.main_menu_frame);
        // commitAllowingStateLoss does not throw if state was already saved, at the cost that the
        // transaction can be lost on a later restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_menu_frame_fl, leftMenuFragment).commitAllowingStateLoss();
        mLeftMenu = getSlidingMenu();
        // right-to-left languages open the menu from the right
        String language = Locale.getDefault().getLanguage();
        // getLanguage gives a lowercase code, so equalsIgnoreCase is what lets these uppercase
        // literals match; Arabic, for example, gives "ar" and the RIGHT mode.
        if ("UR".equalsIgnoreCase(language) || "FA".equalsIgnoreCase(language) || "AR".equalsIgnoreCase(language)) {
            mLeftMenu.setMode(SlidingMenu.RIGHT);
        } else {
            mLeftMenu.setMode(SlidingMenu.LEFT);
        }
        mLeftMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // The offset is 20% of the screen width truncated to int: a width of 1080 gives 216, and
        // 1081 (216.2) gives 216 as well.
        mLeftMenu.setBehindOffset((int) (getScreenWidth() * 0.2));
        mLeftMenu.setFadeDegree(0.35f);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this existing instance toggles the menu, opening it if closed and
        // closing it if open.
        if (mLeftMenu != null)
            mLeftMenu.toggle();
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager)
                getSystemService(Context.WINDOW_SERVICE);

        return wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // etSearchContent is set during onCreate, so its window token is available here to dismiss
        // any keyboard left open.
        imm.hideSoftInputFromWindow(etSearchContent.getWindowToken(), 0);
    }

    /**
     * initialize the view
     */
    private void initView() {
        lTitleLef = (LinearLayout) findViewById(R.id.ll_title_left);

        tvTitle = (RobotoRegularTextView) findViewById(R.id.top_title_tv);
        ivBack = (ImageView) findViewById(R.id.top_back_iv);
        ivSearch = (ImageView) findViewById(R.id.top_search_iv);
        topSv = (RelativeLayout) findViewById(R.id.top_searchview);
        categoryBtn = (ImageView) findViewById(R.id.top_category_iv);
        delBtn = (ImageView) findViewById(R.id.top_search_del);
        etSearchContent = (EditText) findViewById(R.id.top_search_et);
        delBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        categoryBtn.setOnClickListener(this);
        lTitleLef.setOnClickListener(this);

        mMainView = (LinearLayout) findViewById(R.id.main_view);
    }

    /**
     * set title
     *
     * @param resId title
     */
    public void setTitle(int resId) {
        setTitleVisible(true);
        tvTitle.setText(resId);
    }

    /**
     * set title
     *
     * @param res title
     */
    public void setTitle(String res) {
        setTitleVisible(true);
        tvTitle.setText(res);
    }

    /**
     * set content view
     *
     * @param view content
     */
    public void setMainView(View view) {
        mMainView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMainView() {
        return mMainView;
    }

    /**
     * set click action
     *
     * @param onClickListener listener
     */
    public void setBackBtnOnClick(View.OnClickListener onClickListener) {
        // The listener goes on the left title container, not on ivBack; ivBack keeps this class's
        // handler, which still finishes the activity.
        lTitleLef.setOnClickListener(onClickListener);
    }

    /**
     * set back button visble
     *
     * @param flag On:true Off:false
     */
    public void setBackBtnVisible(boolean flag) {
        if (flag) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * set title visible
     *
     * @param flag On:true Off:false
     */
    public void setTitleVisible(boolean flag) {
        if (flag) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * set search button visble
     *
     * @param flag On:true Off:false
     */
    public void setSearchBtnVisible(boolean flag) {
        if (flag) {
            ivSearch.setVisibility(View.VISIBLE);
        } else {
            // Unlike the plain base screen, hidden states here use INVISIBLE, so header items keep
            // their space and the layout does not shift.
            ivSearch.setVisibility(View.INVISIBLE);
        }
    }

    public void setCategoryBtnVisible(boolean flag) {
        if (flag) {
            categoryBtn.setVisibility(View.VISIBLE);
        } else {
            categoryBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void setCategoryBtnEnable(boolean flag) {
        categoryBtn.setEnabled(flag);
    }

    /**
     * set search view visible
     *
     * @param flag On:true Off:false
     */
    public void setSearchViewVisible(boolean flag) {
        if (flag) {
            topSv.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            topSv.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * set content edit listener
     */
    public void setSearchTvChangeListener(TextView.OnEditorActionListener listener) {
        etSearchContent.setOnEditorActionListener(listener);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.top_search_iv:
                setSearchBtnVisible(false);
                setSearchViewVisible(true);
                etSearchContent.requestFocus();
                // Focus is requested first so SHOW_IMPLICIT has a focused field to attach the
                // keyboard to.
                imm.showSoftInput(etSearchContent, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.top_back_iv:
                imm.hideSoftInputFromWindow(etSearchContent.getWindowToken(), 0);
                finish();
                break;
            case R.id.top_search_del:
                // Closes the bar at once without clearing the typed text, which stays in the field
                // for the next time it opens.
                setSearchViewVisible(false);
                setSearchBtnVisible(true);
                imm.hideSoftInputFromWindow(etSearchContent.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The helper finishes attaching the sliding menu here, using the above and behind views
        // registered during onCreate, so both must already be set.
        mHelper.onPostCreate(savedInstanceState);
    }

    @Override
    public View findViewById(int id) {
        // Views in the activity's own hierarchy come first; only on a miss is the helper asked,
        // which lets callers find views inside the behind menu layout as well.
        View v = super.findViewById(id);
        if (v != null)
            return v;
        return mHelper.findViewById(id);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mHelper.onSaveInstanceState(outState);
    }

    public void setContentView(int id) {
        // Inflated with a null parent, so the XML root's layout params are dropped and the
        // single-view overload applies MATCH_PARENT in both directions.
        setContentView(getLayoutInflater().inflate(id, null));
    }

    public void setContentView(View v) {
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        // Every setContentView overload ends here, so the helper is told about each above view
        // that gets set.
        mHelper.registerAboveContentView(v, params);
    }

    public void setBehindContentView(int id) {
        setBehindContentView(getLayoutInflater().inflate(id, null));
    }

    public void setBehindContentView(View v) {
        setBehindContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBehindContentView(View v, ViewGroup.LayoutParams params) {
        // The behind view is passed only to the helper, which places it behind the content.
        mHelper.setBehindContentView(v, params);
    }

    public SlidingMenu getSlidingMenu() {
        return mHelper.getSlidingMenu();
    }

    public void toggle() {
        mHelper.toggle();
    }

    public void showContent() {
        mHelper.showContent();
    }

    public void showMenu() {
        mHelper.showMenu();
    }

    public void showSecondaryMenu() {
        mHelper.showSecondaryMenu();
    }

    public void setSlidingActionBarEnabled(boolean b) {
        mHelper.setSlidingActionBarEnabled(b);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The helper gets the key first; only if it does not consume the event does the default
        // activity handling run.
        boolean b = mHelper.onKeyUp(keyCode, event);
        if (!b) {
            b = super.onKeyUp(keyCode, event);
        }
        return b;
    }

}
