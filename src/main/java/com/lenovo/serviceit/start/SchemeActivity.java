package com.lenovo.serviceit.start;

import android.content.Intent;
import android.net.Uri;

import java.util.Set;

import unnamed.HiltActivity;

public class SchemeActivity extends HiltActivity {

    @Override
    public void initData() {
        Intent intent = getIntent();
        String action = intent.getAction();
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
        // no page is handled yet
        switch (page){
        }
    }

}
