/*
 * Loads a captcha image for the email registration screen. onPreExecute makes a new key on the UI
 * thread, doInBackground fetches the image for that key, and onPostExecute shows the image or an
 * error dialog.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailActivity;

import java.util.UUID;

public class CaptchaLoadTask extends AsyncTask<Void, Void, Drawable> {
    public final RegistByEmailActivity activity;

    public CaptchaLoadTask(RegistByEmailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Drawable doInBackground(Void ...params) {
        return AccountApi.fetchCaptcha(this.activity.getBaseContext(),
                RegistByEmailActivity.getCaptchaKey(this.activity));
    }

    @Override
    public void onPostExecute(Drawable result) {
        RegistByEmailActivity.setCaptchaTask(this.activity, null);
        if (result != null) {
            RegistByEmailActivity.getCaptchaImageView(this.activity).setImageDrawable(result);
        } else {
            UssUtils.showMessageDialog(this.activity, UssUtils.getLsfResourceId(this.activity, "string",
                    "string_failed_get_imgcode"));
        }
    }

    @Override
    public void onPreExecute() {
        // Must run before doInBackground, which reads this key. The key is the first 20 of the 32
        // hex characters of a random UUID with its hyphens removed.
        RegistByEmailActivity.setCaptchaKey(this.activity, UUID.randomUUID().toString().replaceAll("-", "")
                .substring(0, 20));
    }

    public CaptchaLoadTask(RegistByEmailActivity activity, RegistEmailCheckListener checkListener) {
        this(activity);
    }
}
