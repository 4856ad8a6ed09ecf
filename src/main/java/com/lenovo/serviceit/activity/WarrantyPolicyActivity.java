/*
 * Fetches a list of warranty-policy PDFs for the device's model from a web service, picks the
 * entry matching the current locale (else English, else the first), downloads it into a local
 * directory and shows it in a PDFView, with a popup menu for switching to another language's file.
 * Control runs onCreate → getWarrantyPolicyList → handleWarrantyPolicyList → (storage permission,
 * possibly via onRequestPermissionsResult) → downloadChosenPdf → downloadPdf → openPdf. A failed
 * list lookup falls back to the phone's own sub-series and then to a model-selection dialog. The
 * fields pdfs, mPopupAdapter and mPdfView are shared across these steps. Indices always refer to
 * the same list, and a null mPdfView means nothing is displayed yet, so cancel, back and error
 * paths close the screen. One loading dialog (mCD) at a time covers both the list request and the
 * download.
 */
package com.lenovo.serviceit.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.joanzapata.pdfview.PDFView;
import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ServiceItApp;
import com.lenovo.serviceit.adapter.PopupWindowAdapter;
import com.lenovo.serviceit.domain.PdfInfo;
import com.lenovo.serviceit.domain.PdfListInfo;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PermissionUtil;
import com.lenovo.serviceit.utils.PhoneInfoUtils;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.widget.PopMenu;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.FeedbackDialog;
import com.lenovo.serviceit.widget.dialog.ModelSelectDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * requestPermissions and shouldShowRequestPermissionRationale, used below, are Activity methods
 * from API 23; the annotation marks the class for that level.
 */
@TargetApi(Build.VERSION_CODES.M)
public class WarrantyPolicyActivity extends Activity {
    private static final String TAG = WarrantyPolicyActivity.class.getSimpleName();
    /**
     * Stays null until openPdf first finds a downloaded file; every cancel, back and error handler
     * checks it to decide whether to finish the activity or leave the current PDF on screen.
     */
    private PDFView mPdfView;
    private TextView mLanguageSelector;
    /**
     * Built only once the list arrives, which is why the selector's click handler checks for null.
     */
    private PopMenu mPopupMenu;
    private PopupWindowAdapter mPopupAdapter;
    /**
     * At most one loading dialog exists; showLoadingDialog does nothing while this is set, and
     * dismissLoadingDialog clears it.
     */
    private CustomDialog mCD;
    /**
     * The running download, kept so the loading dialog's cancel and onDestroy can stop it.
     */
    private HttpHandler<File> mHttpHandler;
    private String subSeries;
    /**
     * The model actually queried; it starts as the saved setting and is switched to subSeries when
     * the server rejects it, so comparing the two tells which lookup failed.
     */
    private String deviceModel;
    private FeedbackDialog feedbackDialog;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0;
    /**
     * The server's list; mPopupAdapter wraps this same list, so an index from the locale scan, the
     * popup or handleError addresses the same entry in both.
     */
    private List<PdfInfo> pdfs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_pdf);

        mLanguageSelector = (TextView) findViewById(R.id.pdf_view_popmenu);
        mLanguageSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupMenu != null) {
                    mPopupMenu.showAsDropDown(v);
                }
            }
        });

        // Shown before the list request so a cancel during the first lookup finishes the screen,
        // since mPdfView is still null.
        showLoadingDialog("");
        subSeries = PhoneInfoUtils.getSubSeries(this);
        // A saved sub-series wins over the phone's reported model.
        deviceModel = SPUtils.getSettingSubseries(WarrantyPolicyActivity.this);
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = PhoneInfoUtils.getDeviceModel();
        }
        // The first lookup passes isall=true; only the fallback to subSeries passes false.
        getWarrantyPolicyList(deviceModel, true);
    }

    /**
     * Downloads the local PDF, else the English one, else the first; with no PDF at all it shows
     * the server error.
     */
    private void downloadChosenPdf(int localIndex, int englishIndex) {
        // Example: localIndex -1 and englishIndex 2 give 2; both -1 with three entries give 0. The
        // error passes index 0, which handleError ignores while no PDF is shown and retries the
        // list instead.
        int index = -1 == localIndex ? englishIndex : localIndex;
        if (-1 == index && !pdfs.isEmpty()) {
            index = 0;
        }
        if (-1 == index) {
            handleError(R.string.server_error, 0);
        } else {
            downloadPdf(index);
        }
    }

    /**
     * Downloads list entry index to its resolved path, then opens it; a name that resolves outside
     * the PDF directory is reported as a server error without any request.
     */
    private void downloadPdf(int index) {
        Logger.d(TAG, "downloadPdf: " + mPopupAdapter.getInfo(index).getUrl());
        Logger.d(TAG, "downloadPdf: " + mPopupAdapter.getInfo(index).getFileName());
        String fileName = resolvePdfPath(mPopupAdapter.getInfo(index).getFileName());
        if (fileName == null) {
            handleError(R.string.server_error, index);
            return;
        }
        showLoadingDialog(fileName);
        // The two flags enable resuming a partial file and renaming from the response's file name;
        // on success the loading dialog is closed before openPdf resolves the same path again.
        mHttpHandler = new HttpUtils().download(mPopupAdapter.getInfo(index).getUrl(), fileName,
                true, // 设置断点续传
                true, // 如果从请求返回信息中获取到文件名，下载完成后自动修改文件名。
                new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        Logger.d(TAG, "onSuccess");
                        dismissLoadingDialog();
                        openPdf(index);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Logger.d(TAG, "error message:: " + s);
                        Logger.e(TAG, "onFailure", e);
                        // Passing index lets the error dialog's retry download this same entry
                        // when a PDF is already displayed.
                        handleError(R.string.network_error, index);

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        Logger.d(TAG, "onLoading: " + current + "/" + total);
                    }
                });
    }

    /**
     * Returns the directory plus name only when the canonical file path lies inside the canonical
     * PDF directory, else null. A name such as "../x.pdf" resolves above the directory and is
     * rejected. The returned string is the plain concatenation, not the canonical form.
     */
    private static String resolvePdfPath(String name) {
        try {
            String basePath = new File(Constants.PDF_FILE_DIR).getCanonicalPath();
            File file = new File(Constants.PDF_FILE_DIR + name);
            String filePath = file.getCanonicalPath();
            // Comparing against the base with a trailing separator stops a sibling like
            // /a/pdfx/f.pdf from passing as inside /a/pdf.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (!filePath.startsWith(prefix)) {
                return null;
            }
            return Constants.PDF_FILE_DIR + name;
        } catch (IOException e) {
            // A path that cannot be canonicalized is rejected the same way as one outside the
            // directory.
            Logger.e(TAG, "resolvePdfPath", e);
            return null;
        }
    }

    private void getWarrantyPolicyList(String subseries, boolean isall) {
        GAUtils.sendGAEvent(this, "Http Request", "Warranty Policy", "Warranty Policy List", null);
        // isall is sent as "true" or "false"; the sub-series goes into the query unencoded apart
        // from the space replacement below.
        String getListUrl = "http://support.vendor.example/us/en/api/esupportservice/getpolicylist?subseries="
                + subseries + "&isall=" + String.valueOf(isall);
        // Only spaces are escaped; other characters in the model name are left as they are.
        getListUrl = getListUrl.replaceAll(" ", "%20");
        Logger.d(TAG, "getListUrl: " + getListUrl);
        StringRequest request = new StringRequest(getListUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any failure in cleanup, JSON parsing or the handling that follows (including
                    // a null result) is shown as a network error.
                    String result = StringUtils.formatServerResponse(response);
                    Logger.d(TAG, "onResponse: " + result);
                    PdfListInfo info = new Gson().fromJson(result, PdfListInfo.class);
                    handleWarrantyPolicyList(info);
                } catch (Exception e) {
                    Logger.e(TAG, "onResponse", e);
                    handleError(R.string.network_error, 0);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                handleError(R.string.network_error, 0);
            }
        });
        // The activity is the tag, so cancelAll(this) in the loading dialog's cancel and in
        // onDestroy drops this request.
        request.setTag(this);
        ServiceItApp.mRequestQueue.add(request);
    }

    /**
     * Example: saved model "X" returns an errorcode, so deviceModel becomes the phone sub-series
     * "Y" and the list is asked again with isall=false; if "Y" fails too, the two fields are equal
     * and the user is asked to pick a model.
     */
    private void handleWarrantyPolicyList(PdfListInfo infoList) {
        String errorcode = infoList.errorcode;
        if (!TextUtils.isEmpty(errorcode)) {
            if (subSeries.equals(deviceModel)) {
                showModelSelectDialog();
            } else {
                deviceModel = subSeries;
                getWarrantyPolicyList(deviceModel, false);
            }
        } else {
            pdfs = infoList.warrantylist;
            if (null != pdfs) {
                initPopmenu(pdfs);
                int localIndex = -1;
                int englishIndex = -1;
                // Both codes are lowercased; a file name containing "_" plus the country or
                // language code is local, e.g. locale de_DE matches "policy_de.pdf". The first
                // match wins for each index.
                String countryCode = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
                String languageCode = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
                for (int i = 0; i < pdfs.size(); i++) {
                    String pdfName = StringUtils.getNameByUrl(pdfs.get(i).getUrl());
                    if (-1 == localIndex && (pdfName.contains("_" + countryCode) || pdfName.contains("_" + languageCode))) {
                        localIndex = i;
                    }
                    if (pdfName.contains("_en") && -1 == englishIndex) {
                        englishIndex = i;
                    }
                }
                // Without the storage permission the download waits for
                // onRequestPermissionsResult, which repeats this scan over the stored pdfs.
                if (PermissionUtil.hasSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downloadChosenPdf(localIndex, englishIndex);
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }
            } else {
                handleError(R.string.server_error, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Repeats the locale scan of handleWarrantyPolicyList on the stored list, so the two loops
     * must be changed together. A denial finishes the activity either way; the toast appears only
     * when the system would not show a rationale, as after "don't ask again".
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int localIndex = -1;
                int englishIndex = -1;
                String countryCode = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
                String languageCode = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
                for (int i = 0; i < pdfs.size(); i++) {
                    String pdfName = StringUtils.getNameByUrl(pdfs.get(i).getUrl());
                    if (-1 == localIndex && (pdfName.contains("_" + countryCode) || pdfName.contains("_" + languageCode))) {
                        localIndex = i;
                    }
                    if (pdfName.contains("_en") && -1 == englishIndex) {
                        englishIndex = i;
                    }
                }
                downloadChosenPdf(localIndex, englishIndex);
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, getResources().getString(R.string.request_permission), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * The second button queries again with the model the user chose and isall=true and updates the
     * title; the third opens feedback. Back on this dialog finishes the activity.
     */
    private void showModelSelectDialog() {
        ModelSelectDialog modelSelectDialog = new ModelSelectDialog(WarrantyPolicyActivity.this);
        modelSelectDialog.showDialog(R.string.product_not_found, R.string.product_not_found_search,
                R.string.product_not_found_feedback, new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back on the model dialog finishes the activity. Returning false
                        // leaves the key to the dialog as well.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            finish();
                        }
                        return false;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getWarrantyPolicyList(ModelSelectDialog.getCurrentModel(WarrantyPolicyActivity.this), true);
                        setTitle(getString(R.string.solutions_title_text) + " " + ModelSelectDialog.getCurrentModel(WarrantyPolicyActivity.this));
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showFeedbackDialog();
                    }
                });
    }

    /**
     * Back or the dialog's button closes the screen only when no PDF list was loaded; with a list
     * present the user stays on the current document.
     */
    private void showFeedbackDialog() {
        feedbackDialog = new FeedbackDialog(WarrantyPolicyActivity.this);
        feedbackDialog.showDialog(true, 0, new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && (pdfs == null || pdfs.size() == 0)) {
                            finish();
                        }
                        return false;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (pdfs == null || pdfs.size() == 0) {
                            finish();
                        }
                    }
                }
        );
    }

    /**
     * Shows a non-cancelable error dialog. While no PDF is displayed, Cancel finishes and Retry
     * repeats the list lookup; once one is displayed, Cancel keeps it and Retry re-downloads entry
     * index.
     */
    private void handleError(int msgId, final int index) {
        dismissLoadingDialog();
        LinearLayout exception = (LinearLayout) View.inflate(WarrantyPolicyActivity.this, R.layout.activity_exception, null);
        TextView netErrorIv = (TextView) exception
                .findViewById(R.id.solution_exception_tv);
        netErrorIv.setText(getString(msgId));
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(
                WarrantyPolicyActivity.this);
        builder.setCancelable(false);
        builder.setTitle(msgId)
                .setView(exception)
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (mPdfView == null) {
                                    finish();
                                }
                            }
                        });
        builder.setPositiveButton(getString(R.string.retry),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String fileName = "";
                        if (mPdfView == null) {
                            // Rebuilds the original flag: isall is true unless the query has
                            // already fallen back to subSeries.
                            getWarrantyPolicyList(deviceModel, !deviceModel.equals(subSeries));
                        } else {
                            downloadPdf(index);
                            fileName = Constants.PDF_FILE_DIR + mPopupAdapter.getInfo(index).getFileName();
                        }
                        // After downloadPdf this is a no-op, since that call already created the
                        // loading dialog.
                        showLoadingDialog(fileName);
                    }
                });
        builder.show();
    }

    /**
     * The argument is not read; the dialog text is always the loading string.
     */
    private void showLoadingDialog(String file) {
        if (mCD == null) {
            mCD = CustomDialog.showLoading(this,
                    getString(R.string.xlistview_header_hint_loading),
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling stops both the list request and any download, then
                            // finishes only if nothing is on screen.
                            Logger.i(TAG, "pd cancel clicked");
                            // requests are tagged with the activity
                            ServiceItApp.mRequestQueue.cancelAll(WarrantyPolicyActivity.this);
                            if (null != mHttpHandler) {
                                mHttpHandler.cancel();
                                mHttpHandler = null;
                            }
                            if (mPdfView == null) {
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Clearing the field lets the next showLoadingDialog create a fresh dialog.
     */
    private void dismissLoadingDialog() {
        if (null != mCD) {
            mCD.dismiss();
            mCD = null;
        }
    }

    /**
     * The popup position is an index into the same list, so choosing an entry downloads that
     * language's file.
     */
    private void initPopmenu(List<PdfInfo> list) {
        mPopupAdapter = new PopupWindowAdapter(this, list);
        mPopupMenu = new PopMenu(this, mPopupAdapter);
        mPopupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                downloadPdf(position);
                mPopupMenu.dismiss();
            }
        });
    }

    /**
     * Loads the file from page 1 if it exists. The language label and the adapter's selected index
     * are updated even when the file is missing. On an exception the file is only marked for
     * deletion at JVM exit.
     */
    private void openPdf(int index) {
        String fileName = resolvePdfPath(mPopupAdapter.getInfo(index).getFileName());
        if (fileName == null) {
            return;
        }
        File file = null;
        try {
            Logger.i(TAG, "openPdf: " + fileName);
            file = new File(fileName);
            if (file.exists()) {
                if (mPdfView == null) {
                    mPdfView = (PDFView) findViewById(R.id.pdfview);
                }
                mPdfView.fromFile(file)
                        .defaultPage(1)
                        .showMinimap(true)
                        .enableSwipe(true)
                        .onLoad(null)
                        .onPageChange(null)
                        .load();
            }
            mLanguageSelector.setText(mPopupAdapter.getInfo(index).getLanguage());
            mPopupAdapter.setIndex(index);
        } catch (Exception e) {
            Logger.e(TAG, "exception : ", e);
            if (null != file) {
                file.deleteOnExit();
            }
        }
    }

    /**
     * Back first closes the loading dialog, finishes only while no PDF is shown, and always falls
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Logger.i(TAG, "back clicked");
                dismissLoadingDialog();
                if (mPdfView == null) {
                    finish();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the download and all requests tagged with this activity, and closes a still-showing
     * feedback dialog so it does not outlive its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mHttpHandler) {
            mHttpHandler.cancel();
        }
        ServiceItApp.mRequestQueue.cancelAll(this);
        if (feedbackDialog != null && feedbackDialog.mMainDialog != null && feedbackDialog.mMainDialog.isShowing()) {
            feedbackDialog.mMainDialog.dismiss();
        }
    }

    /**
     * Paired with activityStop in onStop so analytics tracking covers the visible period.
     */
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
}
