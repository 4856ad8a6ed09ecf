/*
 * Wraps a subclass's content view in a shared layout with loading and error overlays, and loads
 * that content's data with a POST request as soon as the view is created. getData shows the
 * loading view and sends the subclass's URL and optional body as JSON. It then parses only the
 * status of the reply. Success reveals the content and hands the raw response to
 * onSuccessCallback; failures show the error view, whose retry button calls getData again. An
 * invalid-token status runs InvalidTokenHandler, which repeats getData after a successful login.
 */
package com.lenovo.serviceit.lid.widget;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.model.ResponseState;
import com.lenovo.serviceit.lid.utils.InvalidTokenHandler;
import com.lenovo.serviceit.lid.utils.StatusUtils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;
import unnamed.JsonUtils;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * getData and its callbacks switch these three views between loading, error and content
     * states.
     */
    private RelativeLayout mContainer;
    private View mLoadingView;
    private View mErrorView;
    /**
     * Holds the request in flight; a reply that arrives while the activity is present sets it back
     * to null, and it stays protected so subclasses can reach it.
     */
    protected HttpHandler<String> mHttpHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_base, null);
        mContainer = (RelativeLayout) baseView.findViewById(R.id.container);
        View contentView = generateContentView(inflater);
        // Content fills the container and stays hidden until a successful reply.
        mContainer.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mErrorView = baseView.findViewById(R.id.error_view);
        mLoadingView = baseView.findViewById(R.id.loading_view);
        // Retry repeats the whole fetch, including showing the loading view again.
        Button mRetryBtn = (Button) mErrorView.findViewById(R.id.retry_btn);
        mRetryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
        return baseView;
    }

    public abstract boolean onBackKey();

    public abstract boolean isEditing();

    /**
     * Generate content view of the fragment
     *
     * @param inflater
     * @return
     */
    protected abstract View generateContentView(LayoutInflater inflater);

    /**
     * Callback when get data from server and data is correct
     * run on UI thread
     *
     * @param data
     */
    protected abstract void onSuccessCallback(ResponseInfo<String> data);

    /**
     * The URL is always POSTed to; it is also compared with two endpoints to choose an analytics
     * event.
     */
    protected abstract String getUrl();

    /**
     * May return null, in which case the request carries only the JSON content-type header and no
     * body.
     */
    protected abstract HttpEntity getEntity();

    /**
     * get data from server
     */
    private void getData() {
        // Returns early when the fragment has no activity, e.g. when a retry or login callback
        // fires after it was detached.
        if (getActivity() == null) {
            return;
        }
        Logger.d(TAG, "getData");
        // Only the loading view shows until a reply arrives.
        mLoadingView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mContainer.setVisibility(View.GONE);
        String url = getUrl();
        // Only these two endpoints, matched ignoring case, send an analytics event; any other URL
        // sends none.
        if (url.equalsIgnoreCase("http://support.vendor.example/us/en/api/accountid/getprofile")) {
            //调用http请求:  Action : Http Request, Category: Profile,  Lable : Get Profile
            GAUtils.sendGAEvent(getActivity(), "Http Request", "Profile", "Get Profile", null);

        } else if (url.equalsIgnoreCase("http://support.vendor.example/us/en/api/accountid/GetProduct")) {
            //获取保内产品: Action = Get Product  Category: Account  Lable: Product
            GAUtils.sendGAEvent(getActivity(), "Get Product", "Account", "Product", null);
        }

        Logger.d(TAG, "url: " + url);
        // The timeout is 30 * 1000 ms, that is 30 seconds.
        HttpUtils http = new HttpUtils(30 * 1000);
        RequestParams params = new RequestParams("utf-8");
        params.addHeader("Content-Type", "application/json");
        HttpEntity entity = getEntity();
        if (entity != null) {
            params.setBodyEntity(entity);
        }
        mHttpHandler = http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                Logger.e(TAG, "onFailure: " + msg, error);
                // A reply that arrives after detach touches no views, and mHttpHandler keeps its
                // old value in that case.
                if (getActivity() == null) {
                    return;
                }
                mHttpHandler = null;
                mLoadingView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.VISIBLE);
                mContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResponseInfo<String> data) {
                Logger.d(TAG, "onSuccess: " + data.result);
                if (getActivity() == null) {
                    return;
                }
                mHttpHandler = null;
                // Only the status fields are parsed here; subclasses receive the raw response and
                // parse their own model from it.
                ResponseState baseEntity = JsonUtils.fromJson2(data.result, ResponseState.class);
                // A body that cannot be parsed into a status is shown as an error, just like a
                // network failure.
                if (baseEntity == null) {
                    mLoadingView.setVisibility(View.GONE);
                    mErrorView.setVisibility(View.VISIBLE);
                    mContainer.setVisibility(View.GONE);
                    return;
                }
                if (StatusUtils.isSuccess(baseEntity.StatusCode)) {
                    mLoadingView.setVisibility(View.GONE);
                    mErrorView.setVisibility(View.GONE);
                    mContainer.setVisibility(View.VISIBLE);
                    onSuccessCallback(data);
                } else if (StatusUtils.isInvalidToken(baseEntity.StatusCode)) {
                    new InvalidTokenHandler().hanldeInvalidToken(getActivity(), new InvalidTokenHandler.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            getData();
                        }
                    });
                } else {
                    mLoadingView.setVisibility(View.GONE);
                    mErrorView.setVisibility(View.VISIBLE);
                    mContainer.setVisibility(View.GONE);
                    // This status first shows the error view, then also runs the token handler, so
                    // the retry button stays available if login does not succeed.
                    if ("0540".equals(baseEntity.StatusCode)) {
                        new InvalidTokenHandler().hanldeInvalidToken(getActivity(), new InvalidTokenHandler.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                getData();
                            }
                        });
                    }
                }
            }
        });
    }
}
