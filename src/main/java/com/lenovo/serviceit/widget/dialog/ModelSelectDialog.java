/*
 * Shows a three-level cascading picker (product, series, subseries) inside a custom dialog and
 * saves the confirmed choice to shared preferences. Choosing a product triggers an HTTP GET for
 * its series, and choosing a series triggers one for its subseries. Each response is parsed with
 * Gson into mSeriesList or mSubseriesList, sorted, and copied into the next spinner's string list;
 * a failure opens a RetryDialog that repeats the same request. The confirm button stays disabled
 * until a real subseries is picked. On confirm, the working selections are copied into static
 * fields and a query string is stored. getCurrentModel reads back the stored model name.
 */
package com.lenovo.serviceit.widget.dialog;

import unnamed.CustomDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.domain.SeriesList;
import com.lenovo.serviceit.domain.SubseriesList;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PhoneInfoUtils;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.SeriesComparator;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.utils.SubseriesComparator;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelSelectDialog {

    private static final String TAG = ModelSelectDialog.class.getSimpleName();
    private Context mContext;
    private Spinner productSpinner, seriesSpinner, subseriesSpinner;
    private List<String> productList, seriesList, subseriesList;
    private ArrayAdapter<String> productAdapter, seriesAdapter, subseriesAdapter;
    /**
     * Last parsed server responses; spinner position p (p > 0) maps to entry p - 1 of these lists
     * because position 0 is the placeholder.
     */
    private SeriesList mSeriesList = new SeriesList();
    private SubseriesList mSubseriesList = new SubseriesList();
    /**
     * Static, so the last confirmed choice is shared by every instance; these are written only in
     * the positive-button handler, never by the spinners.
     */
    private static String mProduct = "";
    private static String mSeries = "";
    private static String mSubseries = "";
    /**
     * Working selections that change with each spinner event and are committed only when the user
     * confirms.
     */
    private String mSelectedProduct = "";
    private String mSelectedSeries = "";
    private String mSelectedSubseries = "";
    /**
     * Display name of the chosen subseries, saved as the current model on confirm; reset to empty
     * when the placeholder is reselected.
     */
    private String mSelectModel="";
    private CustomDialog mDialog;
    private CustomDialog.DialogBuilder builder;
    /**
     * Loading indicator for the request in flight; each request overwrites it, and both callbacks
     * dismiss it.
     */
    private CustomDialog mProgressDialog;


    public ModelSelectDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Spinners are built before the dialog exists, but the only listener that touches mDialog
     * needs a loaded subseries list, and by then create() has already run.
     */
    public void showDialog(int titleId, int leftId, int rightId,
                           DialogInterface.OnKeyListener cancelListener,
                           DialogInterface.OnClickListener positiveListener,
                           DialogInterface.OnClickListener negativeListener) {

        View view = View.inflate(mContext, R.layout.activity_product_dialog, null);
        initSpinner(view);
        builder = new CustomDialog.DialogBuilder(mContext);
        builder.setView(view);
        builder.setTitle(titleId);
        builder.setCancelable(false);

        // Returning false leaves the key unconsumed, so the caller's listener can only observe
        // keys and cannot block them.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (cancelListener != null) {
                    cancelListener.onKey(dialog, keyCode, event);
                }
                return false;
            }
        });

        builder.setNegativeButton(rightId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, which);
                        }
                        Logger.d(TAG, "setting product cancel");
                        GAUtils.sendGAEvent(mContext, "Click", "Settings",
                                "Cancel", null);
                    }
                });

        // Commits the working selection, then runs the caller's listener after the preferences are
        // written, so that listener can read the new values.
        builder.setPositiveButton(leftId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mProduct = mSelectedProduct;
                mSeries = mSelectedSeries;
                mSubseries = mSelectedSubseries;
                SPUtils.setSelectCurrentModel(mContext, mSelectModel);
                // For example, product "phones", series key S and subseries key T give
                // "?product=phones&&series=S&&subseries=T".
                String param = "?product=" + mProduct + "&&series=" + mSeries + "&&subseries=" +
                        mSubseries;
                SPUtils.setSelectParam(mContext, param);
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, which);
                }
                GAUtils.sendGAEvent(mContext, "Click", "Settings",
                        "Product changed", null);
            }
        });

        mDialog = builder.create();
        mDialog.show();
        // Disabled after show(); only picking a non-placeholder subseries re-enables it.
        mDialog.setEnablePositiveButton(false);
    }

    /**
     * Each spinner starts with a single placeholder entry at index 0, which every listener treats
     * as "nothing selected".
     */
    private void initSpinner(View view) {

        productList = new ArrayList<>();
        productList.add(mContext.getString(R.string.setting_category_none));
        productList.add(mContext.getString(R.string.setting_category_phones));
        productList.add(mContext.getString(R.string.setting_category_tablets));
        seriesList = new ArrayList<>();
        seriesList.add(mContext.getString(R.string.setting_category_none));
        subseriesList = new ArrayList<>();
        subseriesList.add(mContext.getString(R.string.setting_category_none));


        productAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item,
                productList);
        productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        seriesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item,
                seriesList);
        seriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        subseriesAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item,
                subseriesList);
        subseriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        productSpinner = (Spinner) view.findViewById(R.id.product_not_found_spinner1);
        productSpinner.setFocusableInTouchMode(false);
        productSpinner.setAdapter(productAdapter);

        seriesSpinner = (Spinner) view.findViewById(R.id.product_not_found_spinner2);
        seriesSpinner.setFocusable(false);
        seriesSpinner.setAdapter(seriesAdapter);

        subseriesSpinner = (Spinner) view.findViewById(R.id.product_not_found_spinner3);
        subseriesSpinner.setFocusableInTouchMode(false);
        subseriesSpinner.setAdapter(subseriesAdapter);

        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder clears the product and both dependent lists, so no stale series
                // or subseries stays selectable.
                if (position == 0) {
                    mSelectedProduct = "";
                    resetSeriesList();
                    resetSubseriesList();
                } else {
                    // Position indexes this fixed array, which runs parallel to the three labels
                    // added above: position 1 gives "phones", position 2 gives "tablets". The
                    // "None" entry is never reached because position 0 is handled in the branch
                    // above.
                    String[] productArray = {"None", "Phones", "Tablets"};
                    mSelectedProduct = productArray[position].toLowerCase();
                    getSeriesList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        seriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mSelectedSeries = "";
                    resetSubseriesList();
                } else {
                    // The subtraction skips the placeholder. This relies on the adapter strings
                    // having been added in the same order as the Series entries, which
                    // updateSeriesSpinner ensures by sorting before it builds them.
                    mSelectedSeries = mSeriesList.Series.get(position - 1).Key;
                    getSubseriesList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        subseriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mSelectedSubseries = "";
                    mSelectModel="";
                } else {
                    // Same offset as the series spinner: position 3 reads SubSeries entry 2, which
                    // updateSubseriesSpinner sorted before building the adapter strings.
                    mSelectedSubseries = mSubseriesList.SubSeries.get(position - 1).Key;
                    mSelectModel= mSubseriesList.SubSeries.get(position - 1).DisplayName;
                    mDialog.setEnablePositiveButton(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows a loading dialog and requests the series for mSelectedProduct. The callbacks run
     * later, so mSelectedProduct may have changed by the time the response arrives.
     */
    private void getSeriesList() {
        GAUtils.sendGAEvent(mContext, "Http Request", "Product",
                "Get Series", null);
        mProgressDialog = CustomDialog.showLoading(mContext,
                mContext.getString(R.string.xlistview_header_hint_loading), null);
        String url = "http://support.example/us/en/api/esupportservice/GetSeriesByProduct" + "?product=" + mSelectedProduct;
        // Spaces in the query value are encoded by hand; for example, "a b" becomes "a%20b". No
        // other characters are escaped.
        url = url.replaceAll(" ", "%20");
        Logger.d(TAG, "url: " + url);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        String result = StringUtils.formatServerResponse(responseInfo.result);
                        Logger.d(TAG, "result: " + result);
                        // Parsed into a local first, so both a parse exception and a null result
                        // from Gson (empty body) reach the retry branch below.
                        SeriesList parsed = null;
                        try {
                            parsed = new Gson().fromJson(result,
                                    SeriesList.class);
                            Logger.d(TAG, "seriesList : " + parsed);
                        } catch (Exception e) {
                        }
                        // On failure, mSeriesList keeps its previous content and the retry dialog
                        // repeats the series request.
                        if (parsed == null) {
                            showRetryDialog(R.string.server_error, R.string.server_error,
                                    true);
                        } else {
                            mSeriesList = parsed;
                            updateSeriesSpinner();
                        }
                        // The progress dialog is dismissed after the retry dialog has been opened,
                        // on both the success and failure paths.
                        seriesAdapter.notifyDataSetChanged();
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        showRetryDialog(R.string.network_error,
                                R.string.network_error_content, true);
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as getSeriesList, but the query also carries mSelectedSeries, and the retry path
     * calls back into this method.
     */
    private void getSubseriesList() {
        GAUtils.sendGAEvent(mContext, "Http Request", "Product",
                "Get Series", null);
        mProgressDialog = CustomDialog.showLoading(mContext,
                mContext.getString(R.string.xlistview_header_hint_loading), null);
        String url = "http://support.example/us/en/api/esupportservice/GetSeriesByProduct" + "?product=" + mSelectedProduct + "&series=" +
                mSelectedSeries;
        url = url.replaceAll(" ", "%20");
        Logger.d(TAG, "url: " + url);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        String result = StringUtils.formatServerResponse(responseInfo.result);
                        Logger.d(TAG, "result: " + result);
                        // Parsed into a local first, so a parse exception or an empty body shows
                        // the retry dialog.
                        SubseriesList parsed = null;
                        try {
                            parsed = new Gson().fromJson(result,
                                    SubseriesList.class);
                        } catch (Exception e) {
                        }
                        if (parsed == null) {
                            // Passing false makes the retry button call getSubseriesList instead
                            // of getSeriesList.
                            showRetryDialog(R.string.server_error, R.string.server_error,
                                    false);
                        } else {
                            mSubseriesList = parsed;
                            updateSubseriesSpinner();
                        }
                        subseriesAdapter.notifyDataSetChanged();
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        showRetryDialog(R.string.network_error,
                                R.string.network_error_content, false);
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Each call builds a fresh RetryDialog. Only the retry button has a listener; cancel and
     * back-key handling are passed as null.
     */
    private void showRetryDialog(int titleId, int contentId, final boolean isSeries) {
        RetryDialog retryDialog = new RetryDialog(mContext);
        retryDialog.showDialog(mContext.getString(titleId), mContext.getString(contentId),
                null, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isSeries) {
                            getSeriesList();
                        } else {
                            getSubseriesList();
                        }
                    }
                });
    }

    /**
     * A new series list makes any earlier subseries meaningless, so both lists are reset before
     * the sorted series names are appended after the placeholder.
     */
    private void updateSeriesSpinner() {
        resetSeriesList();
        resetSubseriesList();
        Collections.sort(mSeriesList.Series, new SeriesComparator());
        seriesList.addAll(mSeriesList.generateSeriesAdapterList());
        seriesAdapter.notifyDataSetChanged();
    }

    /**
     * Sorting comes before the string list is built so that spinner positions stay aligned with
     * SubSeries indices.
     */
    private void updateSubseriesSpinner() {
        resetSubseriesList();
        Collections.sort(mSubseriesList.SubSeries, new SubseriesComparator());
        subseriesList.addAll(mSubseriesList.generateSubseriesAdapterList());
        subseriesAdapter.notifyDataSetChanged();
    }

    /**
     * Restores a single placeholder entry and moves the selection back to it, keeping index 0 as
     * "none".
     */
    private void resetSeriesList() {
        seriesList.clear();
        seriesList.add(mContext.getString(R.string.setting_category_none));
        seriesSpinner.setSelection(0);
        seriesAdapter.notifyDataSetChanged();
    }

    private void resetSubseriesList() {
        subseriesList.clear();
        subseriesList.add(mContext.getString(R.string.setting_category_none));
        subseriesSpinner.setSelection(0);
        subseriesAdapter.notifyDataSetChanged();
    }

    /**
     * Static, so callers can read the model without a dialog instance. It falls back to the
     * device's own model string when nothing has been saved or the saved value is empty.
     */
    public static String getCurrentModel(Context context){
        String model= SPUtils.getSelectCurrentModel(context);
        if(TextUtils.isEmpty(model)){
            model= PhoneInfoUtils.getCompleteDeviceModel();
        }
        String lang=StringUtils.getLanguage();
        // Right-to-left languages: drop parentheses from the model name
        if(lang.equals("fa-ir") || lang.equals("ar-eg"))
            model=model.replace("(","").replace(")","");
        return model;
    }
}
