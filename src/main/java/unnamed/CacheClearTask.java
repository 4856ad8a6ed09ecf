/*
 * Checks whether the cache root holds any data and, through dialogs, lets the user confirm
 * deleting it, with the deletion itself running off the main thread. clearCache is the entry
 * point: it shows a confirm dialog or a no-file dialog depending on the directory's size. Only the
 * confirm dialog's positive button calls execute. After the recursive delete finishes,
 * onPostExecute posts a CacheSizeEvent on the default EventBus and then shows the cleared dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.lenovo.serviceit.R;

import java.io.File;
import de.greenrobot.event.EventBus;

public class CacheClearTask extends AsyncTask<Void, Void, Integer> {

    public Context context;
    public String cachePath;

    public CacheClearTask(Context context) {
        this.context = context;
        // The path is fixed at construction, so doInBackground deletes the same root that
        // clearCache measured.
        cachePath = FileUtils.getCacheRoot();
    }

    public void clearCache() {
        File cacheDirectory = new File(cachePath);
        if (cacheDirectory.exists()) {
            long size = FileUtils.getSize(cacheDirectory);
            // A directory that exists but measures zero bytes gets the same no-file dialog as a
            // missing directory.
            if(size > 0) {
                showConfirmDialog();
            } else {
                showNoFileDialog();
            }
        } else {
            showNoFileDialog();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Integer doInBackground(Void... voids) {
        FileUtils.deleteRecursively(cachePath);
        // The result is always 1, and onPostExecute does not branch on it.
        return 1;
    }

    @Override
    public void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // Subscribers of CacheSizeEvent receive it on the default bus before the cleared dialog
        // appears.
        EventBus.getDefault().post(new CacheSizeEvent());
        showClearedDialog();
    }

    public final void showNoFileDialog() {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        // Non-cancelable, so the back key does not dismiss it; only its button does.
        builder.setCancelable(false);
        builder.setTitle3(R.string.clear_cache_no_file_title);
        builder.setMessage(R.string.clear_cache_more_nofile);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    public final void showClearedDialog() {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setCancelable(false);
        builder.setTitle3(R.string.clear_cache_no_file_title);
        builder.setMessage(R.string.clear_cache_file_cleared);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    public final void showConfirmDialog() {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setCancelable(false);
        builder.setTitle3(R.string.clear_cache_title);
        builder.setMessage(R.string.clear_cache_tv);
        builder.setPositiveButton(R.string.clear_cache_no_file_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An AsyncTask instance can execute only once, so confirming twice on the same
                // task would throw IllegalStateException.
                execute();
            }
        }).setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
