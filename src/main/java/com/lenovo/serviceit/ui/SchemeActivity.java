/*
 * Handles deep links. loadData takes the data URI from the launching intent, and handleDeepLink
 * reads its scheme, host, path, port and query names, then switches on the "page" query parameter
 * with cases for main, list and full. getLayoutId returns 0, so no layout id is supplied.
 */
package com.lenovo.serviceit.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;

import java.util.Set;

/**
 * 处理deeplink跳转
 */
public class SchemeActivity extends HelpMvpBaseActivity
{
    /*
     * 简单处理,待开发
     */
    public void handleDeepLink(Uri data)
    {
        String scheme = data.getScheme();
        String host = data.getHost();
        String param = data.getPath();
        int port = data.getPort();
        Set<String> param1 = data.getQueryParameterNames();
        //根据page参数区分页面
        String pageName = data.getQueryParameter("page");
        // A missing page parameter becomes an empty string, because switching on a null String
        // throws NullPointerException.
        switch (pageName == null ? "" : pageName)
        {
            case "main":
                break;
            case "list":
                break;
            case "full":
                break;
        }
    }

    @Override
    public int getLayoutId()
    {
        return 0;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState)
    {
    }

    @Override
    public void bindListeners()
    {

    }

    @Override
    public void onViewClick(View v)
    {

    }

    @Override
    public void loadData()
    {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        handleDeepLink(data);
    }
}
