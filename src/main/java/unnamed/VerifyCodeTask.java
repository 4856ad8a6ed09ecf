/*
 * Background task that posts a verification request to the accounts/1.2/v/gotoverify endpoint and
 * returns an integer error code as its result. doInBackground reads the stored TgtData value for
 * the given verify object and sends it with the source, language and device vendor. It returns
 * -202 when no value is stored, -203 when the request throws ErrorCodeException, and otherwise the
 * code read from the response.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

public abstract class VerifyCodeTask extends AsyncTask {

    public Context context;

    public VerifyCodeTask(Context context) {
        this.context = context;
    }

    @Override
    public Object doInBackground(Object[] strings) {
        String[] strings1 = (String[]) strings;
        Context context = this.context;
        // execute must be given a String array whose first element names the verify object.
        String verifyobject = strings1[0];
        String tgt = Preferences.getInstance().getValue(context, "TgtData", verifyobject);
        int errorCode;
        if (tgt == null) {
            errorCode = -202;
            return errorCode;
        }

        String[] params = new String[10];
        params[0] = "source";
        params[1] = SourceTracker.getSource(context);
        params[2] = "lang";
        params[3] = SourceTracker.getLanguage(context);
        params[4] = "lpsutgt";
        params[5] = tgt;
        params[6] = "verifyobject";
        params[7] = verifyobject;
        params[8] = "devicevendor";
        params[9] = Build.MANUFACTURER;
        String verifyCodeUrl = UssUtils.getUssServerUrl(context);
        HttpResponse response;
        try {
            response = AccountApi.request(context, HttpMethod.POST, verifyCodeUrl, "accounts/1.2/v/gotoverify", params, null);
        } catch (ErrorCodeException e) {
            AccountSdkLogger.logInfoWithThrowable("LenovoIdServerApi", "getVerifyCodeOrLink", e);
            return -203;
        }
        errorCode = AccountApi.getErrorCode(response);

        return errorCode;
    }

}
