/*
 * Runs a warranty lookup screen for one device, keyed by a serial or IMEI the user types, scans as
 * a barcode, or gets prefilled from the phone's device ID. The screen is inflated only once the
 * phone-state permission is held, so onCreate and onRequestPermissionsResult both funnel into
 * initView. Submitting validates the input length and a five-second repeat limit, then posts an
 * XML form to the lookup service through a Volley queue. The parsed reply drives
 * updateWarrantyInfo, which shows an error, a prompt for a machine type, or the detail panel with
 * expandable service, upgrade and contract rows. A non-null loading dialog marks a request in
 * flight and blocks a second one until the reply, an error or a cancel clears it.
 */
package com.lenovo.serviceit.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.analytics.tracking.android.EasyTracker;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;
import com.lenovo.serviceit.domain.WarrantyCheck;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PermissionUtil;
import com.lenovo.serviceit.utils.PhoneInfoUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.utils.WarrantyCheckParser;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.RetryDialog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WarrantyActivity extends BaseSlidingMenuActivity implements View.OnClickListener {
    private static final String TAG = WarrantyActivity.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult for the scanner and matched in
     * onActivityResult.
     */
    private static final int BARCODE_ACTION = 0x0;
    /**
     * Non-null only while a lookup is in flight; getWarranty refuses to start another until
     * dismissLoading or the cancel listener resets it to null.
     */
    private CustomDialog mLoadingDialog = null;
    private EditText mEnterEditText;
    private EditText mTypeEditText;
    private RequestQueue mRequestQueue;
    private TextView mInputErrorHint;
    /**
     * Time and trimmed input of the last lookup that parsed, used by validateInput to block the
     * same input again within five seconds; zero means no lookup has parsed yet, so the first
     * check is never throttled.
     */
    private long mLastCheckTime = 0;
    private String mLastCheckInput = "";
    /**
     * Distinct from READ_PHONE_STATE_REQUEST_CODE, so doNext can tell which permission prompt
     * answered.
     */
    private static final int REQUEST_PHONE_CAMER = 10;
    private static final int READ_PHONE_STATE_REQUEST_CODE = 0x0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is not set here; initView runs either now, if the permission is already held,
        // or later from the permission callback.
        initReadPhoneState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is routed to doNext, which either builds the screen, opens the
        // scanner, or closes the activity.
        doNext(requestCode, grantResults);

    }

    @SuppressLint("NewApi")
    private void initReadPhoneState() {
        if (PermissionUtil.hasSelfPermission(this, READ_PHONE_STATE)) {
            initView();
        } else {
            requestPermissions(new String[]{READ_PHONE_STATE},
                    READ_PHONE_STATE_REQUEST_CODE);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array, which Android delivers when a request is interrupted, leaves the
        // screen untouched.
        if (grantResults.length > 0) {
            if (requestCode == READ_PHONE_STATE_REQUEST_CODE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initView();
                } else if (!shouldShowRequestPermissionRationale(READ_PHONE_STATE)) {

                    Toast.makeText(this, getResources().getString(R.string.request_permission),
                            Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            // For a phone-state result this test fails because the codes differ (0 and 10), so
            // only one branch runs per callback.
            if (requestCode == REQUEST_PHONE_CAMER) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, CaptureActivity.class), BARCODE_ACTION);
                } else if (!shouldShowRequestPermissionRationale(CAMERA)) {
                    Toast.makeText(this, getResources().getString(R.string.request_permission), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Inflates the layout, wires every listener and creates the request queue; it must run before
     * any other method here touches a view or mRequestQueue.
     */
    private void initView() {
        actualView = View.inflate(this, R.layout.activity_warranty, null);
        setMainView(actualView);

        setTitle(R.string.warranty_check_title);
        setBackBtnVisible(true);

        mEnterEditText = (EditText) actualView.findViewById(R.id.enter_edit_text);
        mTypeEditText = (EditText) actualView.findViewById(R.id.productid_edit_text);
        // The device ID is written into the serial field unless it is null or equals the zero
        // string checked here, so the user can usually look up this phone without typing.
        String imei = PhoneInfoUtils.getDeviceId(this);
        if (imei != null && !("000000000000000".equals(imei))) {
            mEnterEditText.setText(PhoneInfoUtils.getDeviceId(this));
        }
        // Pressing Done in the serial field moves focus to the type field while the multi-device
        // row is visible, since the service then needs a type too; otherwise it submits.
        mEnterEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    if (actualView.findViewById(R.id.multi_devices_dev).getVisibility() == View.VISIBLE) {
                        mTypeEditText.requestFocus();
                    } else {
                        if (validateInput()) {
                            getWarranty();
                        }
                    }
                }
                // Returning false lets the keyboard's default Done handling still run after the
                // lookup starts.
                return false;
            }
        });

        // Done in the type field always submits, as it is the last field.
        mTypeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    if (validateInput()) {
                        getWarranty();
                    }
                }
                return false;
            }
        });

        mInputErrorHint = (TextView) actualView.findViewById(R.id.input_error_message);
        mInputErrorHint.setText(R.string.warranty_check_invalid_input);

        Button checkBtn = (Button) actualView.findViewById(R.id.check_btn);
        checkBtn.setOnClickListener(this);
        Button resetBtn = (Button) actualView.findViewById(R.id.reset_btn);
        resetBtn.setOnClickListener(this);
        RelativeLayout mBarcodeBtn = (RelativeLayout) actualView.findViewById(R.id.barcode_btn);
        mBarcodeBtn.setOnClickListener(this);

        // The queue lives as long as the activity; the loading dialog's cancel listener cancels
        // requests tagged with this activity through it.
        mRequestQueue = Volley.newRequestQueue(this);

        ImageView deleteSnIcon = (ImageView) actualView.findViewById(R.id.delete_sn);

        deleteSnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnterEditText.setText("");
            }
        });

        ImageView deleteTypeIcon = (ImageView) actualView.findViewById(R.id.delete_type);

        deleteTypeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeEditText.setText("");
            }
        });

        actualView.findViewById(R.id.help_link_dev).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WarrantyActivity.this, WebViewActivity.class);
                intent.putExtra("EXTRA_URL", "http://support.example/us/en/find-product-name");
                intent.putExtra("EXTRA_TITLE", getString(R.string.warranty_help_link_title));
                startActivity(intent);
                GAUtils.sendGAEvent(WarrantyActivity.this, "Click",
                        "Warranty Check", "Help", null);
            }
        });

        TextView helpLinkTV = (TextView) actualView.findViewById(R.id.help_link);
        // The help line text is built as a colored link string; the tap itself is handled by the
        // listener on the enclosing help_link_dev view above.
        helpLinkTV.setText(StringUtils.getLinkStr(getString(R.string.warranty_help_link), WarrantyActivity.this, R.color.warranty_help_link_color));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The Search event is sent even when validation fails and no request goes out.
            case R.id.check_btn:
                if (validateInput()) {
                    getWarranty();
                }
                GAUtils.sendGAEvent(WarrantyActivity.this, "Click", "Warranty Check", "Search", null);
                break;
            case R.id.barcode_btn:
                barCodeScanPermission();
                GAUtils.sendGAEvent(WarrantyActivity.this, "Click", "Warranty Check", "Scan", null);
                break;
            // Reset clears both fields and hides every result panel and the input hint, returning
            // the screen to its first state without touching the throttle fields.
            case R.id.reset_btn:
                mEnterEditText.setText("");
                mTypeEditText.setText("");
                actualView.findViewById(R.id.error_message).setVisibility(View.GONE);
                actualView.findViewById(R.id.multi_devices_dev).setVisibility(View.GONE);
                actualView.findViewById(R.id.detail_dev).setVisibility(View.GONE);
                mInputErrorHint.setVisibility(View.GONE);
                GAUtils.sendGAEvent(WarrantyActivity.this, "Click", "Warranty Check", "Reset", null);
                break;
        }
    }

    /**
     * Opens the scanner at once when the camera is allowed; otherwise the request result reaches
     * doNext under REQUEST_PHONE_CAMER, which opens the scanner if granted.
     */
    private void barCodeScanPermission () {
        if (PermissionUtil.hasSelfPermission(this, CAMERA)) {
            startActivityForResult(new Intent(this, CaptureActivity.class), BARCODE_ACTION);
        } else {
            requestPermissions(new String[]{CAMERA}, REQUEST_PHONE_CAMER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a scan that returned RESULT_OK replaces the serial field, read from the "result"
        // extra; a cancelled scan keeps the old text.
        if (requestCode == BARCODE_ACTION) {
            if (resultCode == RESULT_OK) {
                mEnterEditText.setText(data.getExtras().getString("result"));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    /**
     * Accepts only trimmed serial lengths 7, 8, 10 or 15, then rejects a repeat of the last parsed
     * input within five seconds; it shows or hides the hint to match and returns whether to
     * submit.
     */
    private boolean validateInput() {
        boolean valid = false;
        int length = mEnterEditText.getText().toString().trim().length();
        if (length != 7 && length != 8 && length != 10 && length != 15) {
            mInputErrorHint.setText(R.string.warranty_check_invalid_input);
        } else {
            valid = true;
            mInputErrorHint.setText(R.string.warranty_check_invalid_input);
            // Elapsed time is rounded up to whole seconds; after 1500 ms, (1500 + 999) / 1000 = 2,
            // so the hint says 3 seconds remain; after 3200 ms it gives 4 and the singular message
            // with 1 second.
            int timeAfter = (int) ((System.currentTimeMillis() - mLastCheckTime + 999) / 1000);
            if (timeAfter < 5) {
                // Only the same trimmed input is throttled; a different input within the window
                // passes and clears mLastCheckInput.
                if (mEnterEditText.getText().toString().trim().equals(mLastCheckInput.trim())) {
                    String hint;
                    if (timeAfter == 4) {
                        hint = String.format(getResources().getString(R.string.warranty_check_too_short_time), String.valueOf(5 - timeAfter));
                    } else {
                        hint = String.format(getResources().getString(R.string.warranty_check_too_short_time_multi_second), String.valueOf(5 - timeAfter));
                    }
                    valid = false;
                    mInputErrorHint.setText(hint);
                } else {
                    mLastCheckInput = "";
                }
            }
        }

        // The hint is visible exactly when the method returns false, so a valid input also removes
        // any earlier error hint.
        mInputErrorHint.setVisibility(valid ? View.GONE : View.VISIBLE);
        return valid;
    }

    /**
     * Setting the field to null after dismissing is what lets the next getWarranty call proceed.
     */
    private void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Shows the loading dialog and posts one request; if a dialog is already showing the call does
     * nothing, which stops double taps from sending duplicate lookups.
     */
    private void getWarranty() {

        GAUtils.sendGAEvent(WarrantyActivity.this, "Http Request", "Warranty Check", "Get Warranty", null);
        if (mLoadingDialog == null) {
            mLoadingDialog = CustomDialog.showLoading(WarrantyActivity.this,
                    getResources().getString(R.string.warranty_check_loading),
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog drops every request tagged with this activity,
                            // so a late reply never reaches the listeners, and frees getWarranty
                            // for the next attempt.
                            mRequestQueue.cancelAll(WarrantyActivity.this);
                            mLoadingDialog = null;
                        }
                    });
            final String xml = generateParamXML();
            // The request body carries the service credentials, so it is not logged
            Logger.d(TAG, "request warranty check");

            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://ibase.example/ibapp/POIRequest.aspx",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The throttle fields are updated only when the reply parses, so a
                            // failed parse never blocks a quick retry of the same input.
                            WarrantyCheck warrantyCheck = WarrantyCheckParser.parse(response);
                            if (warrantyCheck != null) {
                                Logger.d(TAG, "WarrantyCheck: " + warrantyCheck.toString());
                                mLastCheckTime = System.currentTimeMillis();
                                // The input is read back from the field at reply time, so text
                                // edited while the request ran becomes the throttled value.
                                mLastCheckInput = mEnterEditText.getText().toString().trim();
                                updateWarrantyInfo(warrantyCheck);
                            } else {
                                Logger.d(TAG, "parsed WarrantyCheck is null");
                            }
                            // The dialog is dismissed in both branches so the screen never stays
                            // stuck on loading after a reply.
                            dismissLoading();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.e(TAG, "onErrorResponse", error);
                            // Dismissing first clears mLoadingDialog, so the retry button can call
                            // getWarranty again and start a fresh request.
                            dismissLoading();
                            RetryDialog retryDialog = new RetryDialog(WarrantyActivity.this);
                            retryDialog.showDialog(getString(R.string.network_error),
                                    getString(R.string.network_error_content),
                                    null,
                                    null,
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Retry skips validateInput and resends with whatever
                                            // the fields hold now.
                                            getWarranty();
                                        }

                                    });
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Charset", "UTF-8");
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    // Content-Length is taken from the string's character count; the body itself
                    // is the UTF-8 encoding of the same string.
                    params.put("Content-Length", String.valueOf(xml.length()));
                    return params;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    byte[] body = null;
                    try {
                        // UTF-8 is a charset every Java runtime must support, so the catch below
                        // is not reached in practice and the body is never null.
                        body = xml.getBytes("utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return body;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded";
                }
            };

            // Tagging with the activity is what lets the cancel listener find this request through
            // cancelAll.
            request.setTag(this);
            mRequestQueue.add(request);
        }
    }

    /**
     * Builds the form body as a single xml= field; language comes from the default locale, for
     * example "en", and the country and trailing elements are sent empty.
     */
    private String generateParamXML() {
        String sn = mEnterEditText.getText().toString().trim();
        if (sn.length() == 15) {
            // A 15-character input is sent as an IMEI by prefixing the word, so 15 digits become a
            // 19-character serial value; 7, 8 and 10 character inputs are sent unchanged.
            sn = "IMEI" + sn;
        }
        // User input is XML-escaped and form-encoded so it cannot alter the request document
        return String.format("xml=<wiInputForm source='ibase'><id>IBASE_CLIENT_ID</id><pw>IBASE_CLIENT_PASSWORD</pw><language>%s</language><type>%s</type><serial>%s</serial><country></country><service/><upma/><contract/><machine/><entitle/><aod/></wiInputForm>",
                Locale.getDefault().getLanguage(),
                Uri.encode(TextUtils.htmlEncode(mTypeEditText.getText().toString().trim())),
                Uri.encode(TextUtils.htmlEncode(sn)));
    }

    /**
     * Chooses one of three outcomes: the multi-device prompt, an error message, or the detail
     * panel; the error text is the first message whose type is "error", and any message list
     * without one counts as success.
     */
    private void updateWarrantyInfo(WarrantyCheck warranty) {
        String errorMessage = "";
        for (int i = 0; i < warranty.xmlMessages.size(); i++) {
            WarrantyCheck.Message message = warranty.xmlMessages.get(i);
            if (message.type.equals("error")) {
                errorMessage = message.message;
                break;
            }
        }

        TextView errorTV = (TextView) actualView.findViewById(R.id.error_message);
        RelativeLayout multiDevices = (RelativeLayout) actualView.findViewById(R.id.multi_devices_dev);
        if (!TextUtils.isEmpty(errorMessage)) {
            // An error was found, so the list is non-empty and index 0 is safe; only when the
            // first message is an error numbered "3" does the screen ask for a machine type
            // instead of showing the error.
            if (warranty.xmlMessages.get(0).type.equals("error") &&
                    warranty.xmlMessages.get(0).num.equals("3")) {
                multiDevices.setVisibility(View.VISIBLE);
                ((TextView) actualView.findViewById(R.id.multi_devices_text)).setText(getString(R.string.warranty_check_multi_device));
                errorTV.setVisibility(View.GONE);
                actualView.findViewById(R.id.detail_dev).setVisibility(View.GONE);
                Logger.d(TAG, "warranty check need multi number");
                GAUtils.sendGAEvent(WarrantyActivity.this, "Click", "Warranty Check", "Need MT", null);
            } else {
                Logger.d(TAG, "errorMessage: " + errorMessage);
                errorTV.setText(errorMessage);
                // This exact service text is swapped for a localized string; any other error text
                // is shown as received.
                if ("Machine Type and Serial Number Not Found in IBase.".equals(errorMessage)) {
                    errorTV.setText(getString(R.string.warranty_check_error_message));
                } else {
                    errorTV.setText(errorMessage);
                }
                // The type row is hidden only when the type field is empty; if the user already
                // typed a type, the row stays so it can be edited.
                if (TextUtils.isEmpty(mTypeEditText.getText().toString().trim())) {
                    multiDevices.setVisibility(View.GONE);
                }
                errorTV.setVisibility(View.VISIBLE);
                actualView.findViewById(R.id.detail_dev).setVisibility(View.GONE);
            }
        } else {
            errorTV.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mTypeEditText.getText().toString().trim())) {
                multiDevices.setVisibility(View.GONE);
            }

            actualView.findViewById(R.id.detail_dev).setVisibility(View.VISIBLE);
            TextView summaryTV = (TextView) actualView.findViewById(R.id.warranty_summary);
            // An inDate of exactly "Y" shows the in-warranty summary and success icon; any other
            // value, including null, shows the out-of-warranty pair.
            summaryTV.setText("Y".equals(warranty.entitleInfo.inDate) ?
                    R.string.warranty_check_warranty_summary_hint_in :
                    R.string.warranty_check_warranty_summary_hint_out);

            ((ImageView) actualView.findViewById(R.id.status_mark))
                    .setImageResource("Y".equals(warranty.entitleInfo.inDate) ?
                            R.drawable.self_success_icon :
                            R.drawable.self_failure_icon);

            // The IMEI row is shown or hidden on every success, while the product and serial rows
            // below are only ever switched on here.
            if (!TextUtils.isEmpty(warranty.machineInfo.IMEI)) {
                Logger.d(TAG, "IMEI number reset");
                TextView imeiValueTV = (TextView) actualView.findViewById(R.id.imei_value);
                imeiValueTV.setText(warranty.machineInfo.IMEI);
                findViewById(R.id.imei_dev).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.imei_dev).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(warranty.machineInfo.product)) {
                TextView productIdValueTV = (TextView) actualView.findViewById(R.id.product_id_value);
                productIdValueTV.setText(warranty.machineInfo.product);
                findViewById(R.id.product_id_dev).setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(warranty.machineInfo.serial)) {
                TextView serialNumberValueTV = (TextView) actualView.findViewById(R.id.serial_number_value);
                serialNumberValueTV.setText(warranty.machineInfo.serial);
                findViewById(R.id.serial_number_dev).setVisibility(View.VISIBLE);
            }

            // The expandable detail list is rebuilt after the main fields so it always matches
            // this reply.
            updateMoreInfo(warranty);

            Logger.d(TAG, "warranty check success !");
            GAUtils.sendGAEvent(WarrantyActivity.this, "Click", "Warranty Check", "Success", null);
        }
    }

    /**
     * Clears and refills the expandable detail list, and rebinds the header tap that toggles it,
     * so repeated lookups never stack old rows or listeners.
     */
    private void updateMoreInfo(WarrantyCheck warranty) {
        final LinearLayout ll = (LinearLayout) actualView.findViewById(R.id.more_info_container);
        ll.removeAllViews();
        final ImageView moreInfoExpendIcon = (ImageView) actualView.findViewById(R.id.more_info_expend);
        // The icon follows the container's current visibility, so a list left open from the last
        // lookup keeps showing the up arrow.
        moreInfoExpendIcon.setImageResource(ll.getVisibility() == View.GONE ?
                R.drawable.warranty_details_down :
                R.drawable.warranty_details_up);
        final RelativeLayout moreInfoDev = (RelativeLayout) actualView.findViewById(R.id.more_info_dev);
        moreInfoDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll.setVisibility(ll.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                moreInfoExpendIcon.setImageResource(ll.getVisibility() == View.GONE ?
                        R.drawable.warranty_details_down :
                        R.drawable.warranty_details_up);
            }
        });

        // The order here sets the on-screen order: service entries, then upgrade entries, then
        // contracts.
        updateServiceInfoList(ll, warranty);
        updateUpmaList(ll, warranty);
        updateContractList(ll, warranty);
    }

    /**
     * Does nothing for an empty service list; otherwise the location row shows the first entry's
     * country and one row is added per entry.
     */
    private void updateServiceInfoList(LinearLayout ll, WarrantyCheck warranty) {
        if (warranty.serviceInfoList.size() != 0) {
            TextView locationValueTV = (TextView) actualView.findViewById(R.id.location_value);
            locationValueTV.setText(warranty.serviceInfoList.get(0).countryDesc);
            findViewById(R.id.location_dev).setVisibility(View.VISIBLE);
            for (WarrantyCheck.ServiceInfo serviceInfo : warranty.serviceInfoList) {
                View view = LayoutInflater.from(WarrantyActivity.this)
                        .inflate(R.layout.warranty_more_info_list_item, null);
                // Only the row for the first entry, compared by identity, reveals its header
                // section, so the section heading appears once above the group.
                if (serviceInfo == warranty.serviceInfoList.get(0)) {
                    LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
                    linearlayout.setVisibility(View.VISIBLE);
                }
                TextView typeTV = (TextView) view.findViewById(R.id.type);
                typeTV.setText(serviceInfo.sdf);
                TextView endDateTV = (TextView) view.findViewById(R.id.end_date);
                endDateTV.setText(serviceInfo.wed);
                TextView descriptionTV = (TextView) view.findViewById(R.id.description);
                descriptionTV.setText(serviceInfo.sdfDesc);
                ll.addView(view,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Adds one row per upgrade entry using the same row layout as the service list; only the first
     * row shows the header, retitled for this group.
     */
    private void updateUpmaList(LinearLayout ll, WarrantyCheck warranty) {
        if (warranty.upmaList.size() != 0) {
            for (WarrantyCheck.Upma upma : warranty.upmaList) {
                View view = LayoutInflater.from(WarrantyActivity.this)
                        .inflate(R.layout.warranty_more_info_list_item, null);
                if (upma == warranty.upmaList.get(0)) {
                    LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
                    linearlayout.setVisibility(View.VISIBLE);
                    TextView warrantyInfoTitleTV = (TextView) view.findViewById(R.id.warranty_info_title);
                    warrantyInfoTitleTV.setText(getResources().getString(R.string.warranty_check_update_warranty));
                }
                TextView typeTV = (TextView) view.findViewById(R.id.type);
                typeTV.setText(upma.mSDF);
                TextView endDateTV = (TextView) view.findViewById(R.id.end_date);
                endDateTV.setText(upma.mEndDate);
                TextView descriptionTV = (TextView) view.findViewById(R.id.description);
                descriptionTV.setText(upma.mSDFDesc);
                Logger.d(TAG, "description:" + upma.mSDFDesc);
                ll.addView(view,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Adds one contract row per entry; each line is a localized label, a space, then the raw
     * field, so a null field shows as the text "null".
     */
    private void updateContractList(LinearLayout ll, WarrantyCheck warranty) {
        if (warranty.contractInfoList.size() != 0) {
            for (WarrantyCheck.ContractInfo contractInfo : warranty.contractInfoList) {
                View view = LayoutInflater.from(WarrantyActivity.this)
                        .inflate(R.layout.warranty_more_contract_info_list_item, null);
                // As in the other lists, only the first contract row reveals its header section.
                if (contractInfo == warranty.contractInfoList.get(0)) {
                    LinearLayout contractLinearlayout = (LinearLayout) view.findViewById(R.id.contract_linearlayout);
                    contractLinearlayout.setVisibility(View.VISIBLE);
                }
                TextView idTV = (TextView) view.findViewById(R.id.id);
                idTV.setText(getResources().getString(R.string.warranty_check_contract_id) + " " + contractInfo.contractID);
                TextView detailsTV = (TextView) view.findViewById(R.id.details);
                detailsTV.setText(getResources().getString(R.string.warranty_check_contract_details) + " " + contractInfo.contractDesc);
                TextView endDateTV = (TextView) view.findViewById(R.id.end_date);
                endDateTV.setText(getResources().getString(R.string.warranty_check_contract_end_date) + " " + contractInfo.contractEndDate);
                TextView currencyTV = (TextView) view.findViewById(R.id.currency);
                currencyTV.setText(getResources().getString(R.string.warranty_check_contract_currency) + " " + contractInfo.currency);
                TextView quantityTV = (TextView) view.findViewById(R.id.quantity);
                quantityTV.setText(getResources().getString(R.string.warranty_check_contract_quantity) + " " + contractInfo.targetQuantity);
                ll.addView(view,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }
}
