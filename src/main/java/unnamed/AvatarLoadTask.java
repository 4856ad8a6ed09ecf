/*
 * Loads the account portrait off the UI thread. A login token is fetched, and portrait info is
 * requested with it. When no error code comes back, the locally stored version decides between the
 * cached image and a fresh download. A download is scaled if needed, written to the cache and its
 * version stored, so a later run can take the cache path. onPostExecute then clears the activity's
 * portrait-task reference and, unless the activity is finishing, shows the bitmap in a rounded
 * drawable built with 80dp converted to pixels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.ui.AccountInfoActivity;

public class AvatarLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final AccountInfoActivity activity;

    public AvatarLoadTask(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }

    @Override
    public Bitmap doInBackground(Void[] voids) {
        PortraitInfo portraitInfo;

        LoginResult loginResult = AccountNameProvider.requestLoginResult(this.activity,
                "account_example.service.example", true);
        portraitInfo = AccountApi.getPortraitInfo(this.activity, "account_example.service.example",
                loginResult.getToken());
        //判断情况：
        //若获取到version，和本地SharedPreferences中存储的最新version是否一致，一致，则直接从缓存中读取图片，
        //否则，请求服务器获取图片
        if (TextUtils.isEmpty(portraitInfo.getErrorCode())) {
            // At this point avatarUrl holds the stored portrait version, not a URL, or an empty
            // string if no version was ever saved.
            String avatarUrl = AccountInfoActivity.getPreferences(activity)
                    .getString(this.activity, "protrait_version", "");
            if (avatarUrl.equalsIgnoreCase(portraitInfo.getVersion())) {
                avatarUrl = AccountInfoActivity.getPortraitFileName(activity);
                Bitmap bitmap = Utility.loadCachedImage(this.activity, avatarUrl);
                // A matching version whose cached file cannot be loaded falls through to the
                // download below.
                if (bitmap != null) {
                    return bitmap;
                }
            }
            avatarUrl = portraitInfo.getUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                Bitmap portraitBitmap = Utility.downloadBitmap(avatarUrl);

                if (portraitBitmap != null) {
                    Bitmap newPortrait;
                    // If either side is over 200 px, the image is scaled to exactly 200x200
                    // without keeping its aspect: 400x300 becomes 200x200, while 150x180 stays as
                    // it is.
                    if (portraitBitmap.getWidth() > 200 || portraitBitmap.getHeight() > 200) {
                        newPortrait = Bitmap.createScaledBitmap(portraitBitmap, 200, 200, true);
                    } else {
                        newPortrait = portraitBitmap;
                    }
                    Utility.saveBitmapToCache(this.activity, newPortrait,
                            AccountInfoActivity.getPortraitFileName(activity));

                    // The version is recorded only after a successful download and cache write, so
                    // it is what the comparison above checks next time.
                    AccountInfoActivity.getPreferences(this.activity).putString(this.activity, "protrait_version",
                            portraitInfo.getVersion());

                    NoopLogger.getInstance().getClass();
                }

                // The unscaled download is returned, while the cache holds the scaled copy; a
                // failed download returns null.
                return portraitBitmap;
            }

            // Null when the info carries no URL; the null at the end covers a non-empty error
            // code.
            return null;
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap passportBitmap) {
        // The reference is cleared on every completion, including a null result.
        AccountInfoActivity.setPortraitTask(this.activity, null);
        if (passportBitmap != null && !this.activity.isFinishing()) {
            AccountInfoActivity.getPortraitView(activity).setImageDrawable(
                    new RoundedDrawable(passportBitmap, Utility.dpToPx(this.activity, 80.0F)));
        }
    }

    @Override
    public void onPreExecute() {
    }
}
