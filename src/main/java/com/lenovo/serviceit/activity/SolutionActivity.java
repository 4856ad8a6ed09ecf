/*
 * Shows a searchable, sortable list of solutions inside a sliding-menu screen and opens a chosen
 * solution's HTML in a web view. onCreate runs initViews, which reads an optional search keyword,
 * builds the header, sort and search controls, and fills the list from the cached SolutionResult
 * or else fetches it from the server. A tapped item is opened from its saved HTML file when one
 * exists; otherwise the body is downloaded, saved once write-storage permission is held, and only
 * then opened. The mCD loading dialog doubles as the in-flight marker for both requests.
 * mSolutionList being null or empty decides whether dialogs block the screen or close it.
 */
package com.lenovo.serviceit.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ServiceItApp;
import com.lenovo.serviceit.adapter.BaseListAdapter;
import com.lenovo.serviceit.domain.BaseDataModel;
import unnamed.FilterOption;
import com.lenovo.serviceit.domain.Solution;
import com.lenovo.serviceit.domain.SolutionResult;
import unnamed.FileUtils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PermissionUtil;
import com.lenovo.serviceit.utils.PhoneInfoUtils;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.utils.UrlUtils;
import com.lenovo.serviceit.widget.XListView;
import com.lenovo.serviceit.widget.dialog.CategoryFilterDialog;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.FeedbackDialog;
import com.lenovo.serviceit.widget.dialog.ModelSelectDialog;
import com.lenovo.serviceit.widget.dialog.RetryDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives pull-to-refresh and load-more events from its XListView. The API 23 target matches its
 * call to the Activity's requestPermissions, which exists from that level on.
 */
@TargetApi(23)
public class SolutionActivity extends BaseSlidingMenuActivity implements XListView.IXListViewListener {
    private static final String TAG = SolutionActivity.class.getSimpleName();
    private XListView mSolutionListview;
    /**
     * Replaced wholesale by the cached list or by each server response, and may become null when a
     * response carries no list. Null or empty here means nothing is shown yet, so several dialogs
     * finish the screen in that case.
     */
    public List<BaseDataModel> mSolutionList = new ArrayList<BaseDataModel>();
    private BaseListAdapter mXListViewAdapter;
    private CustomDialog mCD;
    /**
     * HTML body of the solution most recently opened, set just before startSolutionDetailActivity
     * is called; only the title travels in the Intent.
     */
    public static String solutionDetail = "";
    /**
     * The tapped item's id and title are kept in fields because the download callback and the
     * permission result both need them after the click handler has returned.
     */
    private String mClickDocid = "";
    private String mClickTitle = "";
    /**
     * Filter text, first taken from the "keyword" extra and later from the search box; empty means
     * no filtering.
     */
    private String mSearchText = "";
    /**
     * Held so onDestroy can close the feedback dialog if it is still showing.
     */
    private FeedbackDialog feedbackDialog;
    /**
     * Handle of the current list request, cancelled in onDestroy.
     */
    private HttpHandler<String> mListHandler;
    /**
     * Matched in doNext to tell this permission request apart from any others.
     */
    protected static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0;

    /**
     * Initialize activity resource
     */
    private void initViews() {
        // The keyword must be read before initUI, because initUI ends by opening the search box
        // when mSearchText is not empty.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mSearchText = bundle.getString("keyword");
        }
        // Order matters: initUI inflates actualView, and initXListView looks up the list inside
        // it.
        initUI();
        initXListView();
    }

    private void initUI() {
        actualView = View.inflate(this, R.layout.activity_solution, null);
        setMainView(actualView);
        setBackBtnVisible(true);
        setSearchBtnVisible(true);
        setCategoryBtnVisible(true);
        ivSearch.setOnClickListener(this);
        setTitle(getString(R.string.solutions_title_text) + " " + ModelSelectDialog.getCurrentModel(this));
        // After the left menu closes, a null cached result makes the screen clear the list,
        // refresh the title with the current model and fetch again. Because the list is then
        // empty, getSolutionList shows its blocking loading dialog.
        mLeftMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
            @Override
            public void onClosed() {
                SolutionResult sl = SPUtils.getSolutionObject(SolutionActivity.this);
                if (sl == null) {
                    mSolutionList.clear();
                    mXListViewAdapter.setTotalList(mSolutionList);
                    setTitle(getString(R.string.solutions_title_text) + " " + ModelSelectDialog.getCurrentModel(SolutionActivity.this));
                    getSolutionList();
                }
            }
        });
        initSortButtons();
        etSearchContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                // Filtering follows every edit. The adapter check is needed because setText in the
                // keyword branch below fires this watcher before initXListView has created the
                // adapter.
                mSearchText = etSearchContent.getText().toString().trim();
                if (mXListViewAdapter != null) {
                    mXListViewAdapter.setSearchKey(mSearchText.toLowerCase());
                }
            }

        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only hides the keyboard. Returning false lets the widget go on with its default
                // handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInputMethod();
                }
                return false;
            }
        });
        // Opening with a keyword shows the search box already filled in and in place of the search
        // button.
        if (!mSearchText.isEmpty()) {
            etSearchContent.setText(mSearchText);
            setSearchBtnVisible(false);
            setSearchViewVisible(true);
            etSearchContent.requestFocus();
        }
    }

    /**
     * The window token comes from the focused view, so nothing is done when no view has focus.
     */
    private void hideInputMethod() {
        InputMethodManager im = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (getCurrentFocus() != null) {
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Wires the two sort headers. The active header gets dark red text, its underline and a fully
     * opaque arrow; the other gets light red text, no underline and an arrow at alpha 100 of 255.
     * The title header starts active, and onCreate dims the date arrow to match.
     */
    private void initSortButtons() {
        final TextView tvTime = (TextView) actualView.findViewById(R.id.solution_sort_tv_title);
        final TextView tvRelease = (TextView) actualView.findViewById(R.id.solution_sort_tv_release_date);
        LinearLayout llRealse = (LinearLayout) actualView.findViewById(R.id.solution_sort_release_date_dev);
        final ImageView ivData = (ImageView) actualView.findViewById(R.id.solution_sort_data_image);
        final ImageView ivTitle = (ImageView) actualView.findViewById(R.id.solution_sort_title_image);
        tvTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mXListViewAdapter.onTitleClick();
                // Read after onTitleClick so that the arrow shows the order the adapter has just
                // switched to, up for ascending and down otherwise.
                boolean flag = mXListViewAdapter.getSortOrder() == BaseListAdapter.SortOrder.Ascending;
                tvTime.setTextColor(getResources().getColor(R.color.text_dark_red));
                actualView.findViewById(R.id.underline_title).setVisibility(View.VISIBLE);
                tvRelease.setTextColor(getResources().getColor(R.color.text_light_red));
                actualView.findViewById(R.id.underline_release_date).setVisibility(View.GONE);
                ivData.setAlpha(100);
                ivTitle.setAlpha(255);
                if (flag) {
                    ivTitle.setImageResource(R.drawable.solution_sort_up);
                } else {
                    ivTitle.setImageResource(R.drawable.solution_sort_down);
                }
            }
        });
        llRealse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same pattern as the title header, with the roles swapped, so that exactly one
                // header looks active.
                mXListViewAdapter.onReleaseDateClick();
                boolean flag = mXListViewAdapter.getSortOrder() == BaseListAdapter.SortOrder.Ascending;
                tvRelease.setTextColor(getResources().getColor(R.color.text_dark_red));
                actualView.findViewById(R.id.underline_release_date).setVisibility(View.VISIBLE);
                tvTime.setTextColor(getResources().getColor(R.color.text_light_red));
                actualView.findViewById(R.id.underline_title).setVisibility(View.GONE);
                ivData.setAlpha(255);
                ivTitle.setAlpha(100);
                if (flag) {
                    ivData.setImageResource(R.drawable.solution_sort_up);
                } else {
                    ivData.setImageResource(R.drawable.solution_sort_down);
                }
            }
        });

        tvTime.setTextColor(getResources().getColor(R.color.text_dark_red));
        actualView.findViewById(R.id.underline_title).setVisibility(View.VISIBLE);
        tvRelease.setTextColor(getResources().getColor(R.color.text_light_red));
        actualView.findViewById(R.id.underline_release_date).setVisibility(View.GONE);
    }

    /**
     * Initialize XListView
     */
    private void initXListView() {
        // Finds the list, enables pull-to-refresh and load-more with this activity as listener,
        // and shows the last refresh time saved by onLoad.
        mSolutionListview = (XListView)actualView.findViewById(R.id.solution_listview);
        mSolutionListview.setContext(this);
        mSolutionListview.setRefreshTime(SPUtils.getLastUpdateTime(this));
        mSolutionListview.setPullRefreshEnable(true);// set true in order to refresh
        mSolutionListview.setPullLoadEnable(true);
        mSolutionListview.setXListViewListener(this);
        mSolutionListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first row the list reports is not a solution, so position 1 maps to index 0.
                // Indices come from the adapter's current list, which reflects search, category
                // and sort, not from mSolutionList. For example, position 3 opens the third row
                // shown after filtering.
                if (!(mSolutionList.size() == 0)) {
                    List<BaseDataModel> displayList = mXListViewAdapter.getCurrentList();
                    int index = position - 1;
                    if (index < 0 || index >= displayList.size()) {
                        return;
                    }
                    mClickDocid = ((Solution) displayList.get(index)).getDocid();
                    mClickTitle = displayList.get(index).getTitle();
                    GAUtils.sendGAEvent(SolutionActivity.this, "Click", "Solution",
                            mClickTitle,null);
                    Logger.d(TAG, "mClickDocid: " + mClickDocid);
                    Logger.d(TAG, "mClickTitle: " + mClickTitle);
                    // Downloaded bodies are saved as <docid>.html in the HTML directory, so the
                    // presence of this file decides between reading it locally and downloading.
                    File file = new File(Constants.HTML_FILE_DIR, mClickDocid + ".html");
                    // The click is ignored when the id makes the path resolve outside the HTML
                    // directory, for example through "../" segments.
                    if (!isInsideHtmlDir(file)) {
                        return;
                    }
                    if (file.exists()) {
                        solutionDetail = FileUtils.getHtml(mClickDocid);
                        startSolutionDetailActivity();
                    } else {
                        getSolutionDetail();
                    }
                }
            }
        });
        // obtain data from cache
        SolutionResult sl = SPUtils.getSolutionObject(this);
        // A cached result fills the list with no network call; a refresh happens only on pull or
        // after the menu-close reset.
        if (sl != null) {
            mSolutionList = sl.getSolutionlist();
        } else {
            // No cache means an empty list, so this first fetch shows the blocking loading dialog.
            // The device model is stored as the selected model only when none is stored yet.
            getSolutionList();
            // default the selected model to this device's model
            if(TextUtils.isEmpty(SPUtils.getSelectCurrentModel(this))){
                SPUtils.setSelectCurrentModel(this, PhoneInfoUtils.getCompleteDeviceModel());
            }
        }
        // The adapter is built even while the list is empty or still loading; notifyAdapter later
        // swaps in the server data.
        mXListViewAdapter = new BaseListAdapter(mSolutionListview, this, mSolutionList, R.layout.solution_list_item);
        mXListViewAdapter.setTotalList(mSolutionList);
        // Applies the keyword from the Intent here, because the watcher skipped it while the
        // adapter was still null.
        mXListViewAdapter.setSearchKey(mSearchText);
        mSolutionListview.setAdapter(mXListViewAdapter);
    }

    /**
     * Compares canonical paths, which resolves "." and ".." segments. The base gets a trailing
     * separator so that a sibling such as "/d/html2/x.html" does not match base "/d/html". For
     * example, "/d/html/a/../b.html" becomes "/d/html/b.html" and passes, while
     * "/d/html/../x.html" becomes "/d/x.html" and fails. Any IOException counts as outside.
     */
    private static boolean isInsideHtmlDir(File file) {
        try {
            String base = new File(Constants.HTML_FILE_DIR, "").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * access server to get solution detail
     */
    private void getSolutionDetail() {
        GAUtils.sendGAEvent(this, "Http Request", "Solution", "Solution Detail",null);
        // A non-null mCD means a request already has a loading dialog up, so repeated taps, or a
        // tap during a list load, start nothing.
        if (mCD == null) {
            // Built from the tapped id and the current language code; language fallback is
            // requested in the query.
            String url = "https://support.example/us/en/api/esupportservice/getsolutionbodywithimg?docid="
                    + mClickDocid + "&&selectlanguage="
                    + StringUtils.getLanguage() + "&&allowlanguagefallback=true";
            Logger.d(TAG, "url: " + url);
            // Uses its own HttpUtils with a 5000 ms timeout; the handler is kept only so the
            // loading dialog's cancel listener can abort it.
            HttpUtils http = new HttpUtils(5000);
            final HttpHandler<String> handler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                }
                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // Clears mCD first so the next tap can start a new download whatever happens
                    // below.
                    dismissLoadingDialog();
                    solutionDetail = StringUtils.formatServerResponse(responseInfo.result);
                    // Without the permission nothing is saved or opened yet; doNext finishes the
                    // job from the fields set here once the user grants it. A denial leaves the
                    // body unsaved and the detail screen unopened.
                    if (PermissionUtil.hasSelfPermission(SolutionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Logger.i(TAG, "start download");
                        FileUtils.saveHtmlFile(solutionDetail, mClickDocid);
                        startSolutionDetailActivity();
                    } else {
                        requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                    }
                }
                @Override
                public void onFailure(HttpException error, String msg) {
                    dismissLoadingDialog();
                    // The retry button calls getSolutionDetail again with the same mClickDocid.
                    RetryDialog retryDialog = new RetryDialog(SolutionActivity.this);
                    retryDialog.showDialog(getString(R.string.network_error),
                            getString(R.string.network_error_content), null, null, new DialogInterface
                            .OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getSolutionDetail();
                                }
                            });
                }
            });
            // The dialog is shown after send has started. Cancelling it aborts the download and
            // clears mCD directly, so a later dismissLoadingDialog finds nothing to do.
            mCD = CustomDialog.showLoading(this, getString(R.string.xlistview_header_hint_loading), new
                    DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            handler.cancel();
                            mCD = null;
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Continues only for request code 0 with its first result granted, writing the body kept in
     * solutionDetail under mClickDocid and then opening it.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (grantResults.length > 0 && requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED) {
            FileUtils.saveHtmlFile(solutionDetail, mClickDocid);
            startSolutionDetailActivity();
        }
    }
    /**
     * Besides closing the dialog, it cancels any Volley requests tagged with this activity in the
     * app queue. Nulling mCD reopens the guard used by both request methods.
     */
    private void dismissLoadingDialog() {
        if (mCD != null) {
            ServiceItApp.mRequestQueue.cancelAll(SolutionActivity.this);
            mCD.dismiss();
            mCD = null;
        }
    }

    /**
     * Only the title goes in the Intent; the body is left in the static solutionDetail.
     */
    private void startSolutionDetailActivity() {
        Intent i = new Intent(SolutionActivity.this, WebViewActivity.class);
        i.putExtra("EXTRA_IS_SOLUTION", true);
        i.putExtra("EXTRA_TITLE", mClickTitle);
        startActivity(i);
    }

    /**
     * The loading dialog appears only when there is nothing to show. Cancelling it finishes the
     * activity, since an empty screen is of no use; a refresh over existing data runs without it.
     */
    private void getSolutionList() {

        GAUtils.sendGAEvent(this, "Http Request", "Solution", "Solution List",null);
        if (mSolutionList == null || mSolutionList.size() == 0) {
            if (mCD == null) {
                mCD = CustomDialog.showLoading(this, getString(R.string.xlistview_header_hint_loading), new
                        DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        });
            }
        }
        // Spaces are replaced with %20 so values such as model names that contain spaces still
        // form a valid URL.
        String url = UrlUtils.getSolutionListUrl(this, false).replaceAll(" ", "%20");
        Logger.d(TAG, "url: " + url);
        HttpUtils http = new HttpUtils();
        mListHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Any exception while parsing or handling the body, such as malformed JSON, shows
                // the retry dialog and stops the refresh header without updating the saved time.
                // Success records a new refresh time through onLoad(true).
                SolutionActivity.this.dismissLoadingDialog();
                try {
                    handleSolutionList(new Gson().fromJson(StringUtils
                            .formatServerResponse(responseInfo.result), SolutionResult.class));
                } catch (Exception e) {
                    SolutionActivity.this.dismissLoadingDialog();
                    showErrorDialog();
                    onLoad(false);
                    return;
                }
                onLoad(true);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network failure offers a retry that repeats the whole list request.
                dismissLoadingDialog();
                RetryDialog retryDialog = new RetryDialog(SolutionActivity.this);
                retryDialog.showDialog(getString(R.string.network_error),
                        getString(R.string.network_error_content), null, null, new DialogInterface
                        .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getSolutionList();
                            }
                        });
            }
        });
    }

    /**
     * The back key closes the screen. The search button reloads the list and updates the title,
     * hiding it while a search term is active. The feedback button opens the feedback dialog.
     */
    private void showModelSelectDialog() {

        new ModelSelectDialog(this).showDialog(R.string.product_not_found, R.string
                .product_not_found_search, R.string.product_not_found_feedback, new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                return false;
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                getSolutionList();
                setTitle(getString(R.string.solutions_title_text) + " " + ModelSelectDialog
                        .getCurrentModel(SolutionActivity.this));
                if (!TextUtils.isEmpty(mSearchText)) {
                    setTitleVisible(false);
                }
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showFeedbackDialog();
            }
        });

    }

    /**
     * Back finishes the screen. The first button finishes it only when no solutions are loaded, so
     * existing data stays visible; the other button retries the list request.
     */
    private void showErrorDialog() {
        RetryDialog retryDialog = new RetryDialog(this);
        retryDialog.showDialog(getString(R.string.network_error), getString(R.string
                .network_error_content), new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                return false;
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mSolutionList == null || mSolutionList.size() == 0) {
                    finish();
                }
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getSolutionList();
            }
        });
    }

    /**
     * Back or the dialog button leave the screen only when no solutions are loaded; with data
     * present the list stays.
     */
    private void showFeedbackDialog() {
        feedbackDialog = new FeedbackDialog(this);
        feedbackDialog.showDialog(true, 0, new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mSolutionList == null || mSolutionList.size() == 0) {
                        finish();
                    }
                }
                return false;
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mSolutionList == null || mSolutionList.size() == 0) {
                    finish();
                }
            }
        });
    }

    /**
     * Volley error path for the list. The error dialog appears only when there is nothing to show,
     * and the refresh indicators are always stopped without touching the saved time.
     */
    public class GetSolutionListErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            SolutionActivity.this.dismissLoadingDialog();
            boolean flag = mSolutionList == null || mSolutionList.size() == 0;
            if (flag) {
                showErrorDialog();
            }
            onLoad(false);
        }

    }

    /**
     * Handle the solution list obtained from server and cache it
     * @param list
     */
    private void handleSolutionList(SolutionResult list) {
        // A non-empty error code is retried once: the first time the stored flag is false, so it
        // is set and the list fetched again. From then on, since the flag stays set, an error code
        // shows the model selection dialog.
        String errorCode = list.getErrorcode();
        if (!TextUtils.isEmpty(errorCode)) {
            if (SPUtils.getErrorcodeAlready(this)) {
                dismissLoadingDialog();
                showModelSelectDialog();
            } else {
                SPUtils.setErrorcodeAlready(this, true);
                getSolutionList();
            }
        }else {
            // May be null. Both branches cache the whole result, so the empty result is also what
            // a later launch starts from.
            this.mSolutionList = list.getSolutionlist();
            if (this.mSolutionList == null || this.mSolutionList.size() == 0) {
                // The toast needs the flag from a previous empty result. The first empty response
                // only sets it, and each later one shows the toast.
                if(SPUtils.isAlreadySolutionEmptyFeedback(this)){
                    Toast.makeText(this, R.string.solution_not_found, Toast.LENGTH_LONG).show();
                }
                SPUtils.setAlreadySolutionEmptyFeedback(this, true);
                SPUtils.saveSolutionObject(this, list);
            } else {
                SPUtils.saveSolutionObject(this, list);
            }
            // The adapter is refreshed before the dialog is dismissed, so the list is filled when
            // the dialog goes away.
            notifyAdapter(this.mSolutionList);
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After setup the date arrow is dimmed to alpha 100, matching the title header's initial
        // active state.
        initViews();
        ((ImageView) actualView.findViewById(R.id.solution_sort_data_image)).setAlpha(100);
    }

    /**
     * Handles top bar clicks after the base class has seen them. The search button opens the
     * search box with the keyboard, the clear button empties it, and the category button opens a
     * filter dialog over the adapter's categories.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.solution_sort_title:
                mXListViewAdapter.onTitleClick();
                break;
            case R.id.solution_sort_release_date:
                mXListViewAdapter.onReleaseDateClick();
                break;
            case R.id.top_category_iv:
                CategoryFilterDialog dialog = new CategoryFilterDialog(this, mXListViewAdapter.getCategoryList(), new
                        CategoryFilterDialog.CategoryChangeListener() {
                    @Override
                    public void onCategoryChanged(ArrayList<FilterOption> categories) {
                        // The chosen categories go straight into the adapter, which applies them
                        // on top of search and sort.
                        mXListViewAdapter.setCategorykeys(categories);
                    }
                });
                dialog.showDialog(null, null);
                hideInputMethod();
                break;
            case R.id.top_search_iv:
                setSearchBtnVisible(false);
                setSearchViewVisible(true);
                etSearchContent.requestFocus();
                imm.showSoftInput(etSearchContent, InputMethodManager.SHOW_IMPLICIT);
                GAUtils.sendGAEvent(this, "Search", "Solution","Search",null);
                break;
            case R.id.top_search_del:
                // Clearing the text fires the watcher, which resets the adapter's search key to an
                // empty string.
                etSearchContent.setText("");
                break;
        }
    }

    /**
     * Creates the adapter when it does not exist yet; otherwise it replaces the adapter's full
     * list and redraws.
     */
    private void notifyAdapter(List<BaseDataModel> list) {
        if (mXListViewAdapter == null) {
            mXListViewAdapter = new BaseListAdapter(mSolutionListview, SolutionActivity.this, list, R.layout.solution_list_item);
            mXListViewAdapter.setTotalList(list);
            mSolutionListview.setAdapter(mXListViewAdapter);
        } else {
            mXListViewAdapter.setTotalList(list);
            mXListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        getSolutionList();
        GAUtils.sendGAEvent(this, "Refresh","Solution","",null);
    }

    /**
     * Does nothing; each fetch returns the whole list at once.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Always stops both list indicators. Only a successful load stamps and saves the refresh time
     * that initXListView reads back on the next start.
     */
    private void onLoad(boolean refresh) {
        mSolutionListview.stopRefresh();
        mSolutionListview.stopLoadMore();
        mSolutionListview.setPullRefreshEnable(true);
        if (refresh) {
            // Default pattern "yyyy-MM-dd HH:mm:ss"; the branch below swaps in "dd-MM-yyyy
            // HH:mm:ss" by language.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // Spanish, Slovenian, Greek and Russian use dd-MM-yyyy; other languages use yyyy-MM-dd
            String locale = Locale.getDefault().getLanguage();
            if("es".equals(locale)||"sl".equals(locale)||"el".equals(locale)||"ru".equals(locale)){
                time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
            }
            SPUtils.setLastUpdateTime(time,this);
            mSolutionListview.setRefreshTime(time);
        }
    }

    /**
     * Dismisses the loading dialog, which also cancels tagged Volley requests, stops the pending
     * list request and closes a feedback dialog that is still showing, so none of them outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        if (mListHandler != null) {
            mListHandler.cancel();
        }
        if(feedbackDialog != null&&feedbackDialog.mMainDialog!= null&&feedbackDialog.mMainDialog.isShowing()){
              feedbackDialog.mMainDialog.dismiss();
              feedbackDialog = null;
        }
    }
}
