/*
 * Runnable that puts a bitmap into the account screen's portrait view, wrapped in a
 * RoundedDrawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lenovo.lsf.lenovoid.ui.AccountInfoActivity;

public class AvatarImageTask implements Runnable {
    public final AvatarLoadTask loadTask;
    public final Bitmap bitmap;

    public AvatarImageTask(AvatarLoadTask loadTask, Bitmap bitmap) {
        this.loadTask = loadTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // 80 dp is converted to pixels for the activity's density before it reaches the drawable.
        Drawable d2 = new RoundedDrawable(
                bitmap, Utility.dpToPx(loadTask.activity, 80.0F));
        AccountInfoActivity.getPortraitView(loadTask.activity)
                .setImageDrawable(d2);
    }
}
