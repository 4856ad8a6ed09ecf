package com.lenovo.serviceit.oauth2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.loader.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSignatureInfo;
import unnamed.BrowserInfo;
import unnamed.BrowserScanner;

/**
 * AsyncTaskLoader to read the list of OAuth-enabled browsers from the package manager.
 */
public class BrowserLoader extends AsyncTaskLoader<List<BrowserInfo>> {
    public List<BrowserInfo> apps;

    public BrowserLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(List<BrowserInfo> apps) {
        // A result that arrives after a reset is dropped and the cache cleared, so stale data is
        // never delivered.
        if (isReset()) {
            //An async query came in while the loader is stopped. We don't need the result
            this.apps = null;
            return;
        }
        this.apps = apps;
        super.deliverResult(apps);
    }

    /**
     * Produces one entry per scanned app, in scan order.
     */
    @Override
    public List<BrowserInfo> loadInBackground() {
        //Get the list of all compatible browsers
        List<AppSignatureInfo> list = BrowserScanner.scan(getContext());
        //Transform it to a list of BrowserInfo so we can show icons and names
        List<BrowserInfo> browsers = new ArrayList<>(list.size());
        PackageManager pm = getContext().getPackageManager();
        for (AppSignatureInfo i : list) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(i.packageName, 0);
                CharSequence label = pm.getApplicationLabel(info);
                Drawable icon = pm.getApplicationIcon(i.packageName);
                browsers.add(new BrowserInfo(i, label, icon));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                //It's not feasible to fail if this FNE, so add it to the list with some dummy values
                browsers.add(new BrowserInfo(i, i.packageName, null));
            }
        }

        return browsers;
    }

    /**
     * A canceled load clears the cached list so a later start does not redeliver it.
     */
    @Override
    public void onCanceled(List<BrowserInfo> apps) {
        this.apps = null;
        super.onCanceled(apps);
    }

    @Override
    public void onReset() {
        this.apps = null;
    }

    @Override
    public void onStartLoading() {
        // A cached list is delivered at once, before the fresh load completes.
        if (this.apps != null) {
            deliverResult(this.apps);
        } 
        forceLoad();
    }
}
