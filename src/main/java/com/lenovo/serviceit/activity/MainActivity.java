/*
 * Hosts the home screen: onCreate builds a sliding side menu holding a MenuFragment, wires the
 * feature buttons to onClick, tries a silent login from stored preferences and starts an app
 * update check. onClick routes each tapped view to another activity, a web page, a system update
 * check or the login/logout flow. logOut posts the stored token to an HTTP endpoint; on success it
 * clears the stored account id and token, posts LogoutDone on the EventBus and refreshes the login
 * icon, while on failure handleError offers a retry that calls logOut again. Back presses go
 * through a two-press exit window that may first show a survey prompt.
 */
package com.lenovo.serviceit.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.activity.LoginActivity;
import com.lenovo.serviceit.lid.event.LogoutDone;
import com.lenovo.serviceit.lid.model.LoginReqParam;
import com.lenovo.serviceit.lid.model.ResponseParam;
import com.lenovo.serviceit.lid.utils.LoginUtils;
import com.lenovo.serviceit.lid.utils.StatusUtils;
import com.lenovo.serviceit.utils.AppUpdater;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PermissionUtil;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.SystemUpdater;
import com.lenovo.serviceit.widget.MenuFragment;
import unnamed.CustomDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.Locale;

@SuppressLint("ResourceAsColor")
@TargetApi(Build.VERSION_CODES.M)
public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener {

	/**
	 * Request code that doNext compares against when a permission result arrives, so only the
	 * storage permission result reruns the update check.
	 */
	private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0x00;

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Window in milliseconds for the second back press to count as an exit.
     */
    private static final int MIN_BACK_DURATION = 5 * 1000;
	/**
	 * Time of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always falls outside the exit window.
	 */
	private long mLastBack;
	
	/**
	 * Update checker started in onCreate; the first back press cancels it and sets it to null, so
	 * it is cancelled at most once.
	 */
	private AppUpdater mUpdater;
	
	private SlidingMenu mLeftMenu;
	private ImageView mLoginBtn;
	/**
	 * Logout progress dialog, non-null only while shown, so showLoadingDialog never stacks a
	 * second one and a repeated dismissLoadingDialog call does nothing.
	 */
	private CustomDialog mCD;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this new instance finishes at
        // once, without building views, logging in or starting another update check.
        if((getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
            this.finish();
        }else{
            initView();
            initData();

            mUpdater = new AppUpdater(this);
            // The same check runs again with false from doNext once the storage permission is
            // granted.
            mUpdater.checkUpdate(true);
        }

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the login icon every time the screen returns, for example after LoginActivity
		// closes or after a logout.
		showLoginBtn();
	}

	private void initData(){
		//do auto login here
	    autoLogin();
	}
    
	private void autoLogin(){
	    // Auto login needs the stay-logged-in flag plus a stored account id and token; logOut's
	    // success clears the last two, so after a logout this does nothing on the next launch.
	    // Both callbacks ignore the result.
	    if(SPUtils.getStayLoginState(this) && 
	            (SPUtils.getAccountId(this)!=null) && 
	            (SPUtils.getToken(this)!=null)){
	        LoginReqParam requestParams = new LoginReqParam();
	        requestParams.email = SPUtils.getEmailAddress(this);
	        requestParams.password = SPUtils.getPassword(this);
	        requestParams.AutoLogin = true;
	        LoginUtils.login(this,requestParams,new LoginUtils.LoginRespCallBack() {
                
                @Override
                public void loginSucc(String code, String msg) {
                	//auto login success
                }

				@Override
				public void loginFailed(String errorCode, String errorMsg) {
					//auto login failed
				}
            });
	    }
	}

	private void initView(){
		setContentView(R.layout.activity_main);
		
		mLoginBtn = (ImageView) findViewById(R.id.btn_to_login);
		
		setBehindContentView(R.layout.main_menu_frame);
		
		// The menu fragment fills the container of the layout that was just set behind the main
		// content.
		getSupportFragmentManager()
        		.beginTransaction()
        		.replace(R.id.main_menu_frame_fl, new MenuFragment() )
        		.commit();
		
		mLeftMenu = getSlidingMenu();
		// Urdu, Farsi and Arabic are right-to-left languages, so the menu slides in from the right
		// for them and from the left for every other locale.
		String preLan = Locale.getDefault().getLanguage();
		if("UR".equalsIgnoreCase(preLan)
				|| "FA".equalsIgnoreCase(preLan) 
				|| "AR".equalsIgnoreCase(preLan) ){
			mLeftMenu.setMode(SlidingMenu.RIGHT);
		}else{
			mLeftMenu.setMode(SlidingMenu.LEFT);
		}
		mLeftMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    	// Leaves 20% of the screen uncovered when the menu is open; on a 1080 px wide display the
    	// offset is (int) 216.0 = 216 px.
    	mLeftMenu.setBehindOffset((int) (getScreenWidth() * 0.2));
    	mLeftMenu.setFadeDegree(0.35f);
		
		
		findViewById(R.id.btn_left_menu).setOnClickListener(this);
		findViewById(R.id.self_diagnotics).setOnClickListener(this);
		findViewById(R.id.solution).setOnClickListener(this);
		findViewById(R.id.videos_tutorial).setOnClickListener(this);
		findViewById(R.id.system_upgrade).setOnClickListener(this);
		
		findViewById(R.id.main_bottom_btn1).setOnClickListener(this);
		findViewById(R.id.main_bottom_btn2).setOnClickListener(this);
		
		
		findViewById(R.id.btn_to_login).setOnClickListener(this);
		
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left_menu:
			mLeftMenu.showMenu();
			break;
		case R.id.btn_to_login:
			// A logged-in user gets the logout confirmation dialog; anyone else is sent to
			// LoginActivity.
			if(LoginUtils.isLogin(this)){
				showLoginDialog();
			}else{
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.main_bottom_btn1:
			Intent support_intent=new Intent(this, WebViewActivity.class);
			support_intent.putExtra("EXTRA_URL", getString(R.string.lenovo_support_website));
			support_intent.putExtra("EXTRA_TITLE", getResources().getString(R.string.contact_us_website));
			startActivity(support_intent);
			GAUtils.sendGAEvent(this, "Click", "Support Web", "Support Web", null);
			break;
		case R.id.main_bottom_btn2:
			Intent communities_intent=new Intent(this, WebViewActivity.class);
			communities_intent.putExtra("EXTRA_URL", getString(R.string.lenovo_forum_website));
			communities_intent.putExtra("EXTRA_TITLE", getResources().getString(R.string.contact_us_communities));
			startActivity(communities_intent);
			GAUtils.sendGAEvent(this, "Click", "Forum", "Forum", null);
			break;
		case R.id.solution:
			startActivity(new Intent(this, SolutionActivity.class));
			break;
		case R.id.self_diagnotics:
			startActivity(new Intent(this, SelfDiagnosticsActivity.class));
			break;
		case R.id.system_upgrade:
			
			// The system update check only runs for the primary device user; other users just see
			// a toast.
			if(PermissionUtil.isUnderPrimaryUser(this)) {
				SystemUpdater updater = new SystemUpdater(this);
				updater.checkUpdate();
				
				GAUtils.sendGAEvent(this, "Click", "System Update", "System Update", null);
			}else {
				Toast.makeText(this, R.string.user_mode, Toast.LENGTH_LONG).show();
			}
			
			break;
		case R.id.videos_tutorial:
			startActivity(new Intent(this, VideoActivity.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts as consumed so that presses handled here (toast, survey dialog) never reach the
		// default back handling that would close the activity.
		boolean consumed = true;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			long now = System.currentTimeMillis();
			// Any back press, first or second, cancels the pending app update check.
			if(mUpdater!=null){
				mUpdater.cancelCheckUpdate();
				mUpdater = null;
			}
			// A second press within 5 seconds exits: presses at 0 s and 3 s exit, while presses at
			// 0 s and 6 s show the toast again and restart the window from 6 s.
			if( now - mLastBack < MIN_BACK_DURATION ){
				// Users who already clicked the survey exit straight away; others get the survey
				// dialog when Math.random() exceeds 0.5, roughly half the time, and exit
				// otherwise.
				if(SPUtils.getSurveyClicked(MainActivity.this)){
					consumed = super.onKeyDown(keyCode, event);
				}else{
					double random = Math.random();
					Logger.i(TAG, random+"---random");
					if(random >0.5){
						showAdviceDialog();
					}else{
						consumed = super.onKeyDown(keyCode, event);
					}
				}
			}else{
				mLastBack = now;
				Toast.makeText(this, getString(R.string.exit_text), Toast.LENGTH_LONG).show();
			}
		}else{
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	/**
	 * Either button finishes the activity; the positive one also opens the survey page in
	 * WebViewActivity and sends an analytics event.
	 */
	private void showAdviceDialog() {
		CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        builder.setTitle(R.string.help_us_improve_title);
        LinearLayout helpUsView =(LinearLayout)View.inflate(this, R.layout.activity_help_us_message, null);
        builder.setView(helpUsView);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				Intent intent = new Intent(MainActivity.this,WebViewActivity.class);
				intent.putExtra("EXTRA_URL", "https://secure.opinionlab.com/ccc01/o.asp?id=sQDDUyEi");
				intent.putExtra("EXTRA_TITLE", getResources().getString(R.string.contact_us_survey));
				intent.putExtra("isDetail", false);
				startActivity(intent);
				GAUtils.sendGAEvent(MainActivity.this, "Click", "WebView", "Invate Comment Card", null);
			}
		});
        builder.setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
        
        builder.show();
	}
	
	private void showLoginDialog() {
		CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
		builder.setTitle(R.string.lid_login_reminder);
		LinearLayout helpUsView =(LinearLayout)View.inflate(this, R.layout.activity_help_us_message, null);
		TextView netErrorIv=(TextView) helpUsView.findViewById(R.id.textview);
		netErrorIv.setText(getString(R.string.lid_login_already_login));
		builder.setView(helpUsView);
		// The positive button carries the R.string.no label and only dismisses; the negative one
		// carries R.string.ok and starts the logout request.
		builder.setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logOut();
			}
		});
		
		builder.show();
	}
	
	private void showLoadingDialog(){
		if(mCD==null){
			mCD = CustomDialog.showLoading(this, getString(R.string.lid_log_outing), new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
		}
	}
	
	private void dismissLoadingDialog(){
		if(mCD!=null){
			mCD.dismiss();
			mCD = null;
		}
	}
	
	private void showLoginBtn() {
        if(LoginUtils.isLogin(this)){
        	mLoginBtn.setBackgroundResource(R.drawable.lenovo_id_logged_out_icon);
        }else{
        	mLoginBtn.setBackgroundResource(R.drawable.lenovo_id_logged_in_icon);
        }
    }
	
	/**
	 * T is only passed through to the xUtils callback; onSuccess casts the result to String before
	 * handing it to Gson.
	 */
	public <T> void logOut() {
		GAUtils.sendGAEvent(this, "Http Request", "Login Out", "Login Out", null);
		Logger.d(TAG, "logout");
		// The loading dialog is shown before the request so both callbacks can dismiss it,
		// whichever one runs.
		showLoadingDialog();
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("lpsust",SPUtils.getToken(this));
		params.addBodyParameter("realm", "support.vendor.example");
		params.addBodyParameter("clientip", "0.0.0.0");
		params.addBodyParameter("lang", getResources().getConfiguration().locale.getCountry());
		params.addBodyParameter("source", "support.vendor.example");
		http.send(HttpRequest.HttpMethod.POST,
				"https://support.vendor.example/us/en/api/accountid/logout", params, new RequestCallBack<T>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Logger.d(TAG, "Failure "+arg1);
				dismissLoadingDialog();
				handleError(R.string.network_error, 0);
			}

			@Override
			public void onSuccess(ResponseInfo<T> arg0) {
				dismissLoadingDialog();
				Logger.d(TAG, "success "+arg0.result);
				ResponseParam responseParam = new Gson().fromJson((String) arg0.result, ResponseParam.class);
				// Either a success status from StatusUtils or the code "0540" counts as logged
				// out; any other code gets the same retry dialog as a network failure.
				if (StatusUtils.isSuccess(responseParam.StatusCode)||"0540".equals(responseParam.StatusCode)) {
					SPUtils.setAccountId(null,MainActivity.this);
					SPUtils.setToken(null,MainActivity.this);
					// Subscribers on the default EventBus are told about the logout before the
					// icon is refreshed here.
					EventBus.getDefault().post(new LogoutDone());
					Toast.makeText(MainActivity.this, getString(R.string.lid_logout_success), Toast.LENGTH_SHORT).show();
					showLoginBtn();
				} else {
					handleError(R.string.network_error, 0);

				}
			}
		});
	}
	
	/**
	 * Shows a non-cancelable dialog whose title and body both use msgId; Cancel closes it and
	 * Retry calls logOut again, so a failing request can be repeated as many times as the user
	 * chooses.
	 */
	private void handleError(int msgId,int index){
		LinearLayout exception =(LinearLayout)View.inflate(this, R.layout.activity_exception, null);
		TextView netErrorIv=(TextView) exception.findViewById(R.id.solution_exception_tv);
		netErrorIv.setText(getString(msgId));
		CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
		builder.setCancelable(false);
		builder.setTitle(msgId)
		.setView(exception)
		.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton(getString(R.string.retry),new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				logOut();
			}
		});
		builder.show();
	}
	
	
	private int getScreenWidth(){
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display.getWidth gives the display width in pixels; it feeds the 20% menu offset in
		// initView.
		int width = wm.getDefaultDisplay().getWidth();
		Logger.i(TAG, "screenwidth"+width);
		return width;
	}
	@Override
	protected void onStart() {
		super.onStart();
		// The start/stop pair lets EasyTracker count this screen's visible time for Google
		// Analytics.
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Must pair with the activityStart call in onStart.
		EasyTracker.getInstance(this).activityStop(this);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode,grantResults);
    }

    /**
     * Only a non-empty result for the storage request code is handled; a grant reruns the update
     * check with false, and a denial where the system no longer shows a rationale, the "don't ask
     * again" case, shows a toast.
     */
    private void doNext(int requestCode, int[] grantResults) {
        // an empty result means the request was cancelled
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                new AppUpdater(this).checkUpdate(false);
            }else{

                if (!shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //Permisson Request Denied!
                    Toast.makeText(this, getResources().getString(R.string.request_permission),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
