/*
 * Content provider used only for its onCreate, which Android runs while the app process starts. On
 * Android P and later, when the current process name differs from the package name, it gives
 * WebView a data directory suffix named after that process, so WebViews in secondary processes get
 * their own data directory. Errors are only logged. The query, insert, update, delete and getType
 * methods are stubs that return null, 0 or an empty type.
 */
package com.lormeto.cyfsecurity;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.SdkLog;
import unnamed.StringDecoder;

/**
 * Init provider for WebView
 *
 */
public class CYFWebViewInitProvider extends ContentProvider {

    public static String errorPrefix;

    public static String logTag;
    static {
       initStrings(false);
    }

    public static void initStrings(boolean flag){
                if(flag)
    {
       initStrings(false);
    }
    errorPrefix = StringDecoder.decode("");
    logTag = StringDecoder.decode("");
   }


    @Override
    public boolean onCreate() {

        try {
            // Application.getProcessName exists only from API 28, so older devices skip the whole
            // setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                Context context = getContext();

                if (context != null) {
                    String processName = Application.getProcessName();

                    String packageName = context.getPackageName();

                    // secondary processes get their own WebView data directory
                    if (!packageName.equals(processName)) {
                        // WebView accepts a suffix only before the first WebView is used in the
                        // process, and provider onCreate runs before Application.onCreate, which
                        // makes this an early point to set it.
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
            }
        } catch (final Exception e) {
            // Failures are logged and not rethrown, so an error here does not abort the provider's
            // creation.
            SdkLog.debug(logTag, errorPrefix + e.getLocalizedMessage());
        }

        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return "";
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }
}
