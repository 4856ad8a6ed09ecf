/*
 * Collects a feedback message from three text fields and posts it as JSON through the app's shared
 * Volley queue. showDialog stores the solution flag and feedback type and builds the form. The
 * Send button runs onSendClick, which copies the trimmed inputs into fields, shows a loading
 * dialog and queues the request built by generateRequest. On success or a ParseError the listeners
 * close the form and finish the hosting Activity, while any other error offers a retry that sends
 * the same stored values. Each request is tagged with this instance so that canceling the loading
 * dialog cancels it.
 */
package com.lenovo.serviceit.widget.dialog;

import unnamed.CustomDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ServiceItApp;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PhoneInfoUtils;
import com.lenovo.serviceit.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackDialog {
    /**
     * Values for mType; generateRequest picks the Title text from them, and any other value leaves
     * Title out of the request.
     */
    public static final int FEEDBACK_TYPE_NOT_MAINTAINED = 0;
    public static final int FEEDBACK_TYPE_EMPTY_LIST = 1;

    private static final String TAG = FeedbackDialog.class.getSimpleName();

    private Context mContext;

    private EditText mProblemET;
    private EditText mInputModelET;
    private EditText mCountryET;

    /**
     * Filled by onSendClick and read by generateRequest, so a retry sends the text as it was at
     * the last Send, not as it was later edited.
     */
    private String mProblem = "";
    private String mInputModel = "";
    private String mCountry = "";

    public CustomDialog mMainDialog;
    private CustomDialog mPD;

    private boolean mIsSolution;
    private int mType;

    public FeedbackDialog(Context context) {
        mContext = context;
    }

    /**
     * The two listener parameters are wired to key events and the Cancel button, while Send always
     * goes to onSendClick; each call inflates new fields and replaces mMainDialog.
     */
    public void showDialog(boolean isSolution, int type, DialogInterface.OnKeyListener cancelListener, DialogInterface.OnClickListener negativeListener) {
        mIsSolution = isSolution;
        mType = type;

        ScrollView contentList = (ScrollView) View.inflate(mContext, R.layout.activity_solution_dialog, null);
        mInputModelET = (EditText) contentList.findViewById(R.id.solution_notfound_input_model_et);
        mProblemET = (EditText) contentList.findViewById(R.id.solution_notfound_et);
        mCountryET = (EditText) contentList.findViewById(R.id.solution_notfound_country_et);

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);
        builder.setOnKeyListener(cancelListener);
        builder.setView(contentList);
        builder.setCancelable(false);
        builder.setTitle(R.string.list_not_product);
        builder.setNegativeButton(R.string.cancel, negativeListener);
        builder.sendPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                onSendClick();
            }
        });
        mMainDialog = builder.create();
        mMainDialog.show();
    }

    private void onSendClick() {
        // Because of trimming, input made only of spaces counts as empty and shows the toast
        // instead of sending.
        mInputModel = mInputModelET.getText().toString().trim();
        mProblem = mProblemET.getText().toString().trim();
        mCountry = mCountryET.getText().toString().trim();
        // All three fields are required; if any one is empty, nothing is sent.
        if (!TextUtils.isEmpty(mInputModel) && !TextUtils.isEmpty(mProblem) && !TextUtils.isEmpty(mCountry)) {
            showLoadingDialog();
            String url = "https://support.example/us/en/api/esupportservice/ExtensionSendEmail";
            Logger.d(TAG, "url: " + url);
            Request<JSONObject> request = generateRequest();
            // The tag lets the loading dialog's cancel handler remove this request with cancelAll.
            request.setTag(this);
            ServiceItApp.mRequestQueue.add(request);
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.list_not_pro_input_mes), Toast.LENGTH_SHORT).show();
        }
    }

    public class RequestListener implements Response.Listener<JSONObject>{
        @Override
        public void onResponse(JSONObject response) {
            dismissLoadingDialog();
            Toast.makeText(mContext, mContext.getString(R.string.send_ok), Toast.LENGTH_SHORT).show();
            if (null != mMainDialog && mMainDialog.isShowing()) {
                mMainDialog.cancel();
            }
            // The cast throws when the context is not an Activity; that exception is caught and
            // printed, and the form has already been closed above.
            try {
                ((Activity)mContext).finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class RequestErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissLoadingDialog();
            // A ParseError means a response arrived but its body could not be read as a JSON
            // object, and it is handled the same as success.
            if (error instanceof ParseError) {
                Toast.makeText(mContext, mContext.getString(R.string.send_ok), Toast.LENGTH_SHORT).show();
                if (null != mMainDialog && mMainDialog.isShowing()) {
                    mMainDialog.cancel();
                }
                try {
                    ((Activity)mContext).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other error, such as a timeout or a network failure, shows a retry prompt
                // whose button shows the loading dialog again and queues a new request built from
                // the stored fields.
                new RetryDialog(mContext).showDialog(mContext.getString(R.string.send_failure), mContext.getString(R.string.send_failure), null, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        Request<JSONObject> request = generateRequest();
                        request.setTag(FeedbackDialog.this);
                        ServiceItApp.mRequestQueue.add(request);
                    }
                });
            }
        }
    }

    private JsonObjectRequest generateRequest() {
        // The saved model may be empty; for the empty-list type the Title then uses the device
        // model instead.
        String currProduct = SPUtils.getSelectCurrentModel(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("Imei", PhoneInfoUtils.getDeviceId(mContext));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        params.put("Time", sdf.format(new Date()));
        params.put("SystemVersion", Build.VERSION.RELEASE);
        params.put("Model", Build.MODEL);
        params.put("UserInputContent", mProblem);
        params.put("Country", mCountry);
        params.put("InputModel", mInputModel);
        params.put("SelectedModel", currProduct);
        // Example: type FEEDBACK_TYPE_EMPTY_LIST, no saved model, isSolution true and country
        // "Italy" give "Feedback from Italy for " followed by Build.MODEL and " solutions".
        if (mType == FEEDBACK_TYPE_NOT_MAINTAINED) {
            params.put("Title", "Feedback from " + mCountry + " for no product maintained");
        } else if (mType == FEEDBACK_TYPE_EMPTY_LIST) {
            if (TextUtils.isEmpty(currProduct)) {
                params.put("Title", "Feedback from " + mCountry + " for " + Build.MODEL + " " + (mIsSolution ? "solutions" : "videos"));
            } else {
                params.put("Title", "Feedback from " + mCountry + " for " + currProduct + " " + (mIsSolution ? "solutions" : "videos"));
            }
        }
        // Language is the locale's display name in the default locale, for example "English" for
        // an English locale.
        params.put("Language", Locale.getDefault().getDisplayLanguage());

        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, "https://support.example/us/en/api/esupportservice/ExtensionSendEmail", new JSONObject(params),
                new RequestListener(), new RequestErrorListener()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Header map, separate from the body params built above, although it reuses the
                // name.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Charset", "UTF-8");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Sets a 60000 ms timeout, one retry and a backoff multiplier of 1, so the retry waits up
        // to 60000 + 60000 × 1 = 120000 ms.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));

        return mRequest;
    }

    private void showLoadingDialog(){
        // Only one loading dialog exists at a time; a call made while it is set does nothing.
        if (null == mPD) {
            mPD = CustomDialog.showLoading(mContext, "", new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Canceling the loading dialog cancels every queued request tagged with this
                    // instance, so neither listener runs for those requests.
                    ServiceItApp.mRequestQueue.cancelAll(FeedbackDialog.this);
                    dismissLoadingDialog();
                }
            });
        }
    }

    private void dismissLoadingDialog(){
        // Clearing the field lets the next showLoadingDialog create a new loading dialog.
        if(null != mPD){
            mPD.dismiss();
            mPD = null;
        }
    }
}
