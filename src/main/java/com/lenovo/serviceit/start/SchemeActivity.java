package com.lenovo.serviceit.start;

import android.content.Intent;
import android.net.Uri;

import java.util.Set;

import unnamed.HiltActivity;
import unnamed.ProductNavigator;

public class SchemeActivity extends HiltActivity {

    @Override
    public void initData() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (intent.getData() == null) {
            finish();
            return;
        }
        handleUri(intent.getData());
    }

    @Override
    public void initView() {

    }

    /**
     * Dispatch is keyed on the "page" query parameter of the launching intent's data URI.
     */
    public void handleUri(Uri uri){

        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        int port = uri.getPort();
        Set<String> paramSet = uri.getQueryParameterNames();

        String page = uri.getQueryParameter("page");
        // The page comes from the "page" parameter, else from the path (help://lap/<page>).
        if (page == null && path != null && path.length() > 1) {
            page = path.substring(1);
        }
        // A warranty promotion link takes the start chain: SplashActivity keeps it for the main screen.
        if (uri.toString().contains("invoiceUpload")) {
            startActivity(new Intent(this, SplashActivity.class).setData(uri));
        } else {
            ProductNavigator.openPage(this, page, uri, null);
        }
        finish();
    }

}
