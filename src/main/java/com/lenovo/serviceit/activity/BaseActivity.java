/*
 * Base screen on plain Activity that lays out a shared header (title, back, search and category
 * icons, and a search bar) above a content area that subclasses fill through setMainView.
 * Analytics tracking follows the activity's visible lifetime. onCreate must set the layout before
 * initView looks up the header views, and subclasses must call super.onCreate before using any
 * setter here. Header taps come to this class's onClick, so a subclass overriding it must call
 * super to keep back and search working.
 */
package com.lenovo.serviceit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

/**
 * This class is used to display base layout
 */
public class BaseActivity extends Activity implements View.OnClickListener {
    private RobotoRegularTextView titleTv;
    private ImageView backIv;
    private ImageView searchIv;
    private EditText searchTv;
    private LinearLayout mainView;
    private RelativeLayout topLayout;
    private ImageView btnDelete;
    private ImageView btnCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with activityStop in onStop so the analytics library sees each screen session
        // start and end.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    /**
     * initialize the view
     */
    private void initView() {
        titleTv = (RobotoRegularTextView) findViewById(R.id.top_title_tv);
        backIv = (ImageView) findViewById(R.id.top_back_iv);
        searchIv = (ImageView) findViewById(R.id.top_search_iv);
        topLayout = (RelativeLayout) findViewById(R.id.top_searchview);
        btnDelete = (ImageView) findViewById(R.id.top_search_del);
        btnCategory = (ImageView)findViewById(R.id.top_category_iv);

        btnDelete.setOnClickListener(this);
        backIv.setOnClickListener(this);
        searchIv.setOnClickListener(this);
        btnCategory.setOnClickListener(this);

        searchTv = (EditText) findViewById(R.id.top_search_et);
        mainView = (LinearLayout) findViewById(R.id.main_view);
    }

    /**
     * set title
     *
     * @param resId title
     */
    public void setTitle(int resId) {
        // Forces the title visible first, since setTitleVisible(false) or an open search bar may
        // have hidden it; the search bar itself is not closed here.
        setTitleVisible(true);
        titleTv.setText(resId);
    }

    /**
     * set title
     *
     * @param res title
     */
    public void setTitle(String res) {
        setTitleVisible(true);
        titleTv.setText(res);
    }

    /**
     * set content view
     *
     * @param view content
     */
    public void setMainView(View view) {
        // Each call adds another child to the vertical container, so calling it twice stacks two
        // views rather than replacing the first.
        mainView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMainView() {
        return mainView;
    }

    /**
     * set click action
     *
     * @param onClickListener listener
     */
    public void setBackBtnOnClick(View.OnClickListener onClickListener) {
        // Replaces this activity's own listener on the back icon, so the default finish() no
        // longer runs unless the new listener does it.
        backIv.setOnClickListener(onClickListener);
    }

    /**
     * set back button visble
     *
     * @param flag On:true Off:false
     */
    public void setBackBtnVisible(boolean flag) {
        // Hidden means INVISIBLE here, keeping the icon's space so the title does not shift; the
        // search and category buttons use GONE instead and free their space.
        if (flag) {
            backIv.setVisibility(View.VISIBLE);
        } else {
            backIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * set title visible
     *
     * @param flag On:true Off:false
     */
    public void setTitleVisible(boolean flag) {
        if (flag) {
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * set search button visble
     *
     * @param flag On:true Off:false
     */
    public void setSearchBtnVisible(boolean flag) {
        if (flag) {
            searchIv.setVisibility(View.VISIBLE);
        } else {
            searchIv.setVisibility(View.GONE);
        }
    }

    public void setCategoryBtnVisible(boolean flag) {
        if (flag) {
            btnCategory.setVisibility(View.VISIBLE);
        } else {
            btnCategory.setVisibility(View.GONE);
        }
    }

    public void setCategoryBtnEnable(boolean flag) {
        btnCategory.setEnabled(flag);
    }

    /**
     * set search view visible
     *
     * @param flag On:true Off:false
     */
    public void setSearchViewVisible(boolean flag) {
        // Search bar and title swap places: each call shows one and removes the other from the
        // layout.
        if (flag) {
            topLayout.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.GONE);
            titleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * set content edit listener
     */
    public void setSearchTvChangeListener(TextView.OnEditorActionListener listener) {
        searchTv.setOnEditorActionListener(listener);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.top_search_iv:
                setSearchBtnVisible(false);
                setSearchViewVisible(true);
                break;
            case R.id.top_back_iv:
                finish();
                break;
            case R.id.top_search_del:
                // The delete icon works in two steps: with text typed, the first tap only clears
                // it; a tap on an empty field closes the bar and brings back the search icon.
                if (TextUtils.isEmpty(searchTv.getText().toString())) {
                    setSearchViewVisible(false);
                    setSearchBtnVisible(true);
                } else {
                    searchTv.setText("");
                }
                break;
            default:
                break;
        }
    }
}
