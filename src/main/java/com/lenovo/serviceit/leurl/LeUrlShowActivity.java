/*
 * Shows a web page in a WebView. start() puts the address into the "mUrl" extra. onInit reads the
 * extras, binds the views, sets up the toolbar and title, and wires the WebView to a
 * VideoChromeClient and a UrlWebViewClient, both given this activity. loadData then sorts out
 * location permission and loads the address. The UrlPageView methods here show or hide the page,
 * the progress bar and the full-screen container. The activity routes back keys, activity results
 * and permission results to the chrome client, so onInit must run before any handler that touches
 * webView or chromeClient.
 */
package com.lenovo.serviceit.leurl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.leurl.client.FullscreenHolder;
import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import unnamed.Logger;
import unnamed.PermissionChecker;
import unnamed.UrlPageView;
import unnamed.UrlWebViewClient;
import unnamed.VideoChromeClient;
import unnamed.WebViewSetup;

/**
 * 显示网页的activity
 */
public class LeUrlShowActivity extends HelpMvpBaseActivity implements UrlPageView
{
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Starts as the layout's video container. fullViewAddView replaces it with a new
     * FullscreenHolder, so showFullscreen, hideFullscreen and onDestroy act on whichever container
     * was set last.
     */
    public FrameLayout fullscreenContainer;
    /**
     * Null until initWebView creates it. The back key, activity results and permission results all
     * rely on it.
     */
    public VideoChromeClient chromeClient;
    public Toolbar toolbar;
    /**
     * Comes from the "mUrl" extra and is passed to loadUrl unchanged each time loadData runs.
     */
    public String url;
    public String title;
    public TextView titleView;
    public EmptyViewStub emptyStub;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_le_url_view;
    }

    @Override
    public void onViewClick(View v)
    {

    }

    /**
     * Reads the two extras that start() writes. A field stays null when its extra is absent.
     */
    public final void readIntentExtras()
    {
        url = getIntent().getStringExtra("mUrl");
        title = getIntent().getStringExtra("mTitle");
    }

    public FrameLayout getFullscreenContainer()
    {
        return fullscreenContainer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chrome client's two request codes are handled here. The data and result code go
        // to the matching handler.
        if (requestCode == VideoChromeClient.REQUEST_FILE_CHOOSER)
        {
            chromeClient.handleFileChooserResult(data, resultCode);
        }
        else if (requestCode == VideoChromeClient.REQUEST_VIDEO)
        {
            chromeClient.handleVideoResult(data, resultCode);
        }
    }

    @Override
    public void onDestroy()
    {
        // Clears whatever the current container holds, including a view added by fullViewAddView.
        fullscreenContainer.removeAllViews();
        // The WebView is detached from its parent, emptied with a blank HTML load, stopped and
        // stripped of both clients before destroy, so no client callback reaches this activity
        // afterwards. Nulling the field then drops the reference.
        if (webView != null)
        {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null)
            {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is handled in order: leave full-screen video, else step back in the WebView
        // history, else finish. For example, with two pages in history and no video showing, the
        // first press goes to the earlier page and returns true, and the second finishes the
        // activity. The finish branch falls through to return false.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (chromeClient.isCustomViewShowing())
            {
                exitFullscreen();
                return true;
            }
            else
            {
                if (webView.canGoBack())
                {
                    webView.goBack();
                    return true;
                }
                else
                {
                    finishPage();
                }
            }
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pauses the WebView with the activity. onResume undoes this and also resumes the timers.
        webView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i : grantResults)
        {
            // Code 2 is the fine-location request made in loadData. Any granted entry turns
            // location on in the chrome client, and a denial changes nothing.
            if (i == PackageManager.PERMISSION_GRANTED && requestCode == 2)
            {
                chromeClient.setLocationEnabled(true);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // An existing landscape request is kept; any other orientation is forced to portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void finishPage()
    {
        // finishAfterTransition exists only from API 21, so older devices fall back to a plain
        // finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            this.finishAfterTransition();
        }
        else
        {
            finish();
        }
    }

    /**
     * Used by the back key while the chrome client reports a custom view. It always returns to
     * portrait, whatever the orientation was before.
     */
    public void exitFullscreen()
    {
        //隐藏全屏视图
        chromeClient.onHideCustomView();
        //恢复竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Must run after initViews, which finds webView, and before loadData, which uses the
     * chromeClient created here. The same client instance is stored in the field and set on the
     * WebView.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void initWebView()
    {
        // The bar shows before any page starts. updateProgress at 100 or hideProgress hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        //初始化设置
        WebViewSetup.setup(webView);
        //初始化视频协助类
        chromeClient = new VideoChromeClient(this);
        //初始化网页视频
        webView.setWebChromeClient(chromeClient);
        //重写客户端
        webView.setWebViewClient(new UrlWebViewClient(this));
    }

    /**
     * Starts the page with the given address and an empty title.
     */
    public static void start(Context context, String webUrl)
    {
        Intent intent = new Intent(context, LeUrlShowActivity.class);
        intent.putExtra("mUrl", webUrl);
        intent.putExtra("mTitle", "");
        context.startActivity(intent);
    }

	public static TextView getTitleView(LeUrlShowActivity leUrlShowActivity) {
		return leUrlShowActivity.titleView;
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	@Override
	public void onInit(@Nullable Bundle savedInstanceState) {
		// Extras and views must be read before the toolbar, title and WebView use them.
		// initWebView comes last because it needs webView.
		readIntentExtras();
		initViews();
		//初始化toolbar
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The title is shown by titleView, so the action bar's own title is turned off.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		//延迟选中标题
		titleView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs once, 1900 ms after onInit posts it.
				LeUrlShowActivity.getTitleView(LeUrlShowActivity.this).setSelected(true);
			}
		}, 1900);
		setTitleText(title);
		//初始化webview
		initWebView();
	}

	@Override
	public void bindListeners() {
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		emptyStub.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the empty view retries by running loadData again. That rechecks
				// permissions and reloads url.
				loadData();
			}
		});
	}

	@Override
	public void loadData() {
		// Location is turned on at once only when both fine location and Wi-Fi state are granted.
		// Otherwise only fine location is requested, with code 2, and onRequestPermissionsResult
		// enables it on grant. The page loads in every case without waiting for the answer.
		if (!PermissionChecker.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE}))
		{
			if (PermissionChecker.shouldRequestPermission())
			{
				requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
			}
		}
		else
		{
			chromeClient.setLocationEnabled(true);
		}
		Logger.log("TagUrl--> " + url);
		webView.loadUrl(url);
	}

	public final void initViews()
	{
		// Every view field is bound here. Nothing may touch them before this runs.
		progressBar = findViewById(R.id.pb_progress);
		webView = findViewById(R.id.webview_detail);
		fullscreenContainer = findViewById(R.id.video_fullView);
		toolbar = findViewById(R.id.title_tool_bar);
		titleView = findViewById(R.id.tv_title);
		emptyStub = findViewById(R.id.emptyStub);
		FrameLayout mWebViewBox = findViewById(R.id.WebViewBox);
	}

	@Override
	public void onRefresh()
	{

	}

	@Override
	public void showWebView() {
		webView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideWebView() {
		// INVISIBLE hides the WebView but keeps its layout space, unlike the GONE used for the
		// full-screen container.
		webView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showFullscreen() {
		fullscreenContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideFullscreen() {
		fullscreenContainer.setVisibility(View.GONE);
	}

	/**
	 * 添加全屏View
	 */
	public void fullViewAddView(View view) {
		// Wraps the given view in a new FullscreenHolder and adds it to the window's decor view,
		// above the activity's content. From then on the field points at this holder, not the
		// layout container.
		FrameLayout decor = (FrameLayout) getWindow().getDecorView();
		fullscreenContainer = new FullscreenHolder(LeUrlShowActivity.this);
		fullscreenContainer.addView(view);
		decor.addView(fullscreenContainer);
	}

	@Override
	public void updateProgress(int progress) {
		// The bar is made visible on each update and hidden once progress reaches 100. For
		// example, 40 leaves it showing at 40, and 100 hides it.
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(progress);
		if (progress == 100) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}
}
