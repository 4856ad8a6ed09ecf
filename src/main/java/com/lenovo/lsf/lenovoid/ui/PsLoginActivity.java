/*
 * Runs an account SDK's login screen in one of two layouts, chosen by LoginModeUtil.isNewLoginMode
 * and then narrowed by LoginConfig flags. One layout is email and password with Google and
 * Facebook icons. The other is phone-number entry with a country picker and WeChat, QQ and Sina
 * icons. onCreate and onNewIntent also take third-party sign-in results from intent extras and
 * route them to AccountBindingActivity, to doLogin or to AccountLoginTask. onClick either starts
 * LoginTask here or launches sub-activities with request codes 7 to 12, whose answers return
 * through onActivityResult and mostly end in handleLoginResult, which sets the caller's result and
 * finishes. Helper classes reach widgets and state through the static accessors at the bottom.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.receiver.CloseSdkReceiver;

import unnamed.RequestFocusRunnable;
import unnamed.LoginFocusChangeListener;
import unnamed.LoginResult;
import unnamed.ToastRunnable;
import unnamed.LoginTask;
import unnamed.PrivacyClickListener;
import unnamed.CallbackResult;
import unnamed.AccountTextWatcher;
import unnamed.Preferences;
import unnamed.LoginModeUtil;
import unnamed.AccountNameProvider;
import unnamed.CenteredToast;
import unnamed.PsLoginEnterKeyListener;
import unnamed.AreaCodeFocusListener;
import unnamed.SourceTracker;
import unnamed.ProvicyCheckListener;
import unnamed.NoopLogger;
import unnamed.LinkSpan;
import unnamed.AccountLoginTask;
import unnamed.AccountSdkLogger;
import unnamed.AccountInfoFetchTask;
import unnamed.SsoAccountHelper;
import unnamed.LoginConfig;
import unnamed.PsLoginProtocolClickListener;
import unnamed.Utility;
import unnamed.LoginInputWatcher;
import unnamed.UssUtils;
import unnamed.ProgressDialogUtil;
import unnamed.AccountApi2;

public class PsLoginActivity extends BaseActivity implements View.OnClickListener {

	public Button loginButton;
	public Button showPwButton;
	public EditText countryEdit;
	public TextView countryCodeView;
	public EditText passwordEdit;
	public ImageView clearIcon;
	public TextView registerView;
	public TextView accountView;
	public TextView areaCodeView;
	public TextView findPasswordView;
	public TextView provicyTipView;
	public RelativeLayout accountPswLayout;
	public RelativeLayout cityOrEmailLayout;
	public TextView emailLoginView;
	public ImageView wechatIcon;
	public ImageView qqIcon;
	public ImageView sinaIcon;
	public ImageView titleBackButton;
	public ImageView googleIcon;
	public ImageView facebookIcon;
	public LinearLayout otherLoginLayout;
	public LinearLayout thirdLoginLayout;
	/**
	 * Doubles as a busy guard: onClick creates a LoginTask only while this is null, so taps during
	 * a running login are ignored; it is cleared only by onDestroy or setLoginTask.
	 */
	public LoginTask loginTask;
	/**
	 * Same guard for startThirdLogin: while a task is held here, further third-party logins are
	 * dropped.
	 */
	public AccountLoginTask thirdLoginTask;
	public LinearLayout provicyLayout;
	public TextView provicyText;
	public CheckBox provicyCheckBox ;
	/**
	 * Gates the login button in onClick; onCreate sets it from the mode and provicyRequired, and
	 * setProvicyAccepted changes it afterwards.
	 */
	public boolean provicyAccepted =false;
	/**
	 * Wall-clock millis of the last click accepted by isRapidClick; starting at 0 lets the first
	 * click through.
	 */
	public long lastClickTime;
	public boolean passwordVisible;
	public NoopLogger thirdLoginManager;
	/**
	 * Trimmed email or phone number read on the last login tap; launchLoginType passes it on as
	 * "uName" for phone login.
	 */
	public String inputAccount;
	public CloseSdkReceiver closeSdkReceiver;
	/**
	 * Static, so every instance shares it and getRequestId can read it without an activity;
	 * onCreate with extras and every third-party handoff overwrite it, possibly with null when
	 * "rid" is absent.
	 */
	public static String requestId;
	public String callPackageName = null;
	public String appPackageName;
	public String appSign;
	/**
	 * Taken from BaseActivity's sdkLoginConfig in onCreate; every visibility decision below reads
	 * its flags.
	 */
	public LoginConfig loginConfig;
	/**
	 * userName through isBd carry a third-party sign-in handed over by intent extras, filled in
	 * onCreate or onNewIntent and consumed by doLogin, startThirdLogin and the binding intent.
	 */
	public String userName,thirdName;
	public String appKey;
	public String lpsuTgt;
	public String accessToken;
	public String ttl;
	public String email;
	public String userId;
	public String isBd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountSdkLogger.logDebug("PsLoginActivity", "protected void onCreate()");
		setContentView(UssUtils.getLsfResourceId(this, "layout", "activity_ps_login"));
		loginConfig = sdkLoginConfig;
		getResources();
		// getExtras() is null when the activity starts with no extras; requestId then keeps
		// whatever value an earlier instance left in the static field.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			requestId = bundle.getString("rid");
			callPackageName = bundle.getString("CallPackageName");
			SourceTracker.record(bundle.getString("source"));
		}
		Intent intent = this.getIntent();
		appPackageName = intent.getStringExtra("appPackageName");
		appSign = intent.getStringExtra("appSign");
		thirdLoginManager = NoopLogger.getInstance();
		
		titleBackButton = (ImageView) findViewById(UssUtils.getResourceId(this, "id", "title_back"));
		titleBackButton.setOnClickListener(this);
		loginButton = (Button) findViewById(UssUtils.getResourceId(this, "id", "bt_login_next_or_login"));
		loginButton.setOnClickListener(this);
		countryEdit = (EditText) findViewById(UssUtils.getResourceId(this, "id", "et_countrycity"));	
		countryCodeView = (TextView) findViewById(UssUtils.getResourceId(this, "id", "tv_country"));
		clearIcon = (ImageView) findViewById(UssUtils.getResourceId(this, "id", "iv_ringt_arrow"));
		clearIcon.setOnClickListener(this);
		cityOrEmailLayout = (RelativeLayout) findViewById(UssUtils.getResourceId(this, "id", "re_city_or_email"));
		areaCodeView = (TextView) findViewById(UssUtils.getResourceId(this, "id", "view_areacode"));
		areaCodeView.setOnClickListener(this);
		passwordEdit = (EditText) findViewById(UssUtils.getResourceId(this, "id", "et_login_or_psw_edit"));
		accountView = (TextView) findViewById(UssUtils.getResourceId(this, "id", "tv_account"));
		accountPswLayout = (RelativeLayout) findViewById(UssUtils.getResourceId(this, "id", "re_accountname_or_psw"));
		showPwButton = (Button) findViewById(UssUtils.getResourceId(this, "id", "bt_showPW"));
		showPwButton.setOnClickListener(this);
		showPwButton.setBackgroundResource(UssUtils.getLsfResourceId(this, "drawable", "password_visible_icon_selector"));
		registerView = (TextView) findViewById(UssUtils.getResourceId(this, "id", "tv_login_register"));
		registerView.setOnClickListener(this);
		emailLoginView = (TextView) findViewById(UssUtils.getResourceId(this, "id", "tv_login_email"));
		emailLoginView.setOnClickListener(this);
		provicyTipView = (TextView) findViewById(UssUtils.getResourceId(this, "id", "tv_provicy"));
		provicyTipView.setMovementMethod(LinkMovementMethod.getInstance());
		
		provicyLayout = (LinearLayout) findViewById(UssUtils.getResourceId(this, "id", "ll_provicy"));
		provicyCheckBox = (CheckBox) findViewById(UssUtils.getResourceId(this, "id", "cb_provicy"));
		provicyText = (TextView) findViewById(UssUtils.getResourceId(this, "id", "text_provicy"));
		provicyText.setMovementMethod(LinkMovementMethod.getInstance());
		provicyCheckBox.setOnCheckedChangeListener(new ProvicyCheckListener(this));
		findPasswordView = (TextView) findViewById(UssUtils.getResourceId(this, "id", "b_findPW"));
		findPasswordView.setOnClickListener(this);
		wechatIcon = (ImageView) findViewById(UssUtils.getResourceId(this, "id", "iv_login_wechat"));
		qqIcon = (ImageView) findViewById(UssUtils.getResourceId(this, "id", "iv_login_qq"));
		sinaIcon = (ImageView) findViewById(UssUtils.getResourceId(this, "id", "iv_login_sina"));
		googleIcon = (ImageView) findViewById(UssUtils.getResourceId(this, "id", "iv_login_google"));
		facebookIcon = (ImageView) findViewById(UssUtils.getResourceId(this, "id", "iv_login_facebook"));
		otherLoginLayout = (LinearLayout) findViewById(UssUtils.getResourceId(this, "id", "ll_other_login"));
		thirdLoginLayout= (LinearLayout) findViewById(UssUtils.getResourceId(this, "id", "ll_third_login"));
		
		wechatIcon.setOnClickListener(this);
		qqIcon.setOnClickListener(this);
		sinaIcon.setOnClickListener(this);
		googleIcon.setOnClickListener(this);
		facebookIcon.setOnClickListener(this);
		getResources().getStringArray(UssUtils.getResourceId(this, "array", "emails"));
		
		// INVISIBLE rather than GONE keeps the title layout unchanged when the back arrow is
		// hidden.
		if(loginConfig.hideTitleBack){
			titleBackButton.setVisibility(View.INVISIBLE);
		}
		
		// Email mode: countryEdit takes the email address and passwordEdit the password. The
		// dialing code is preset to +1 with the matching country name, the Google and Facebook
		// icons replace the domestic ones, and the clear and show-password buttons act on these
		// two fields.
		if (LoginModeUtil.isNewLoginMode(this)) {//国际化
			Utility.setDialingCode("+1");
			Utility.setCountryName(getString(UssUtils.getLsfResourceId(this, "string", "string_country_code_us")));
			countryCodeView.setText("+1");
			
			cityOrEmailLayout.setVisibility(View.VISIBLE);
		
			RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams) accountView.getLayoutParams() ;
			layoutParams.width = Utility.dpToPx(this, 70.0F);
			accountView.setLayoutParams(layoutParams );
			countryCodeView.setText(UssUtils.getLsfResourceId(this, "string", "login_mail"));
			accountView.setText(UssUtils.getLsfResourceId(this, "string", "login_psw"));
			emailLoginView.setText(UssUtils.getLsfResourceId(this, "string", "login_entrance_phonelogin_text"));
			countryEdit.setHint(UssUtils.getLsfResourceId(this, "string", "login_mail_hint_input"));
			passwordEdit.setHint(UssUtils.getLsfResourceId(this, "string", "login_psw_hint_input"));
			this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT|
						InputType.TYPE_TEXT_VARIATION_PASSWORD);
			this.passwordEdit.setTypeface(accountView.getTypeface());
			// LengthFilter truncates input, so passwords longer than 20 characters cannot be typed
			// or pasted in this mode.
			InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(20) };
			passwordEdit.setFilters(filters);
			loginButton.setText(UssUtils.getLsfResourceId(this, "string", "login_common_button_login"));
			clearIcon.setImageResource(UssUtils.getLsfResourceId(this, "drawable", "clear_edittext"));
			clearIcon.setVisibility(View.INVISIBLE);
			wechatIcon.setVisibility(View.GONE);
			qqIcon.setVisibility(View.GONE);
			sinaIcon.setVisibility(View.GONE);
			googleIcon.setVisibility(View.VISIBLE);
			facebookIcon.setVisibility(View.VISIBLE);
			findPasswordView.setVisibility(View.VISIBLE);
			// Overrides the selector set on showPwButton just after it was looked up, until
			// onClick swaps it again.
			showPwButton.setBackgroundResource(getDrawableId("password_visible_icon"));
			areaCodeView.setVisibility(View.GONE);
			// No checkbox in this mode: consent counts as given, and only the tip text with its
			// links is shown.
			provicyAccepted = true;
			provicyTipView.setVisibility(View.VISIBLE);
			provicyLayout.setVisibility(View.INVISIBLE);
			// Asks for focus 500 ms later, after the first layout pass, rather than during
			// onCreate.
			countryEdit.postDelayed(new RequestFocusRunnable(this), 500L); 
			
		
		}else{
			// Phone mode: +86 is the default. countryEdit shows the country name as its hint, and
			// passwordEdit holds the phone number, not a password.
			Utility.setDialingCode("+86");
			Utility.setCountryName(getString(UssUtils.getLsfResourceId(this, "string", "string_country_code")));
			cityOrEmailLayout.setVisibility(View.VISIBLE);
			clearIcon.setImageResource(UssUtils.getLsfResourceId(this, "drawable", "go"));
			countryEdit.setHint(Utility.getCountryName());
			countryCodeView.setText(Utility.getDialingCode());
			countryEdit.setHintTextColor(Color.parseColor("#262626"));
			
			// The four clauses cover every combination of the two flags, so in this mode the
			// country field is always a read-only display and the area-code view that opens the
			// picker is always shown.
			if( (loginConfig.emailEnabled &&!loginConfig.phoneEnabled ) || (!loginConfig.emailEnabled && !loginConfig.phoneEnabled )
					||(loginConfig.emailEnabled &&loginConfig.phoneEnabled ) ||(!loginConfig.emailEnabled && loginConfig.phoneEnabled )){
				countryEdit.setFocusable(false);//不可编辑
				countryEdit.setClickable(false);
				areaCodeView.setVisibility(View.VISIBLE);
			}
			// Hidden here, and given the clear icon because in this mode a tap on it empties the
			// phone field rather than toggling visibility.
			showPwButton.setVisibility(View.GONE);
			showPwButton.setBackgroundResource(getDrawableId("clear_edittext"));
	
			wechatIcon.setVisibility(View.VISIBLE);
			qqIcon.setVisibility(View.VISIBLE);
			sinaIcon.setVisibility(View.VISIBLE);
			googleIcon.setVisibility(View.GONE);
			facebookIcon.setVisibility(View.GONE);
			findPasswordView.setVisibility(View.GONE);
			provicyTipView.setVisibility(View.INVISIBLE);
			// provicyRequired decides whether the user must tick the checkbox before onClick lets
			// the login button act.
			if(loginConfig.provicyRequired){
				provicyAccepted =false;
				provicyLayout.setVisibility(View.VISIBLE);
			}else{
				provicyAccepted =true;
				provicyLayout.setVisibility(View.INVISIBLE);
			}
		}
		
		// Runs after the mode defaults above, so these per-provider flags win. For example, in
		// email mode with facebookEnabled false, the icon made visible earlier is hidden again
		// here.
		if (LoginModeUtil.isNewLoginMode(this)) {//国际化
			if(loginConfig.facebookEnabled){
				facebookIcon.setVisibility(View.VISIBLE);
			}else{
				facebookIcon.setVisibility(View.GONE);
			}
			
			if(loginConfig.googleEnabled){
				googleIcon.setVisibility(View.VISIBLE);
			}else{
				googleIcon.setVisibility(View.GONE);
			}
			
			// With no provider enabled, both the header and the icon row go INVISIBLE, so their
			// space in the layout is kept.
			if(!loginConfig.facebookEnabled &&!loginConfig.googleEnabled){
				otherLoginLayout.setVisibility(View.INVISIBLE);
				thirdLoginLayout.setVisibility(View.INVISIBLE);
			}
			// Email only in email mode: the link that switches to phone login is hidden.
			if(loginConfig.emailEnabled &&!loginConfig.phoneEnabled ){//只有邮箱登录入口
				emailLoginView.setVisibility(View.INVISIBLE);
			}
		}else{
			if(loginConfig.qqEnabled){
				qqIcon.setVisibility(View.VISIBLE);
			}else{
				qqIcon.setVisibility(View.GONE);
			}
			
			if(loginConfig.sinaEnabled){
				sinaIcon.setVisibility(View.VISIBLE);
			}else{
				sinaIcon.setVisibility(View.GONE);
			}
			
			if(loginConfig.wechatEnabled){
				wechatIcon.setVisibility(View.VISIBLE);
			}else{
				wechatIcon.setVisibility(View.GONE);
			}
			
			if(!loginConfig.qqEnabled &&!loginConfig.sinaEnabled && !loginConfig.wechatEnabled){
				otherLoginLayout.setVisibility(View.INVISIBLE);
				thirdLoginLayout.setVisibility(View.INVISIBLE);
			}
			// Phone only in phone mode: the link that switches to email login is hidden.
			if(!loginConfig.emailEnabled &&loginConfig.phoneEnabled ){
				emailLoginView.setVisibility(View.INVISIBLE);
			}
		
		}
		// Listeners are attached after the mode setup so they see the final hints, input types and
		// visibilities.
		countryEdit.setOnFocusChangeListener(new LoginFocusChangeListener(this, countryEdit, cityOrEmailLayout));
		passwordEdit.setOnFocusChangeListener(new LoginFocusChangeListener(this, passwordEdit, accountPswLayout));
		areaCodeView.setOnFocusChangeListener(new AreaCodeFocusListener(this));
	
		countryEdit.addTextChangedListener(new AccountTextWatcher(this));
		passwordEdit.addTextChangedListener(new LoginInputWatcher(this));
		// Two separate calls give each TextView its own SpannableString and its own click
		// listeners.
		provicyTipView.setText(buildProvicyText());
		provicyText.setText(buildProvicyText());
		countryEdit.setOnKeyListener(new PsLoginEnterKeyListener(this));
		Intent newIntent = getIntent();
		appKey = newIntent.getStringExtra("appkey");
        accessToken = newIntent.getStringExtra("accesstoken");
        lpsuTgt = newIntent.getStringExtra("lpsutgt");
        // The expression reduces to "any of appkey, accesstoken or lpsutgt is present". A launch
        // without them is a plain login and skips the whole handoff.
        if((appKey !=null || accessToken != null )||(appKey !=null || lpsuTgt != null )){
        	email = newIntent.getStringExtra("email");
            ttl = newIntent.getStringExtra("ttl");
            newIntent.getBooleanExtra("sso", false);
            requestId = newIntent.getStringExtra("rid");
            appPackageName = newIntent.getStringExtra("appPackageName");
    		isBd = newIntent.getStringExtra("isbd");
            userName = newIntent.getStringExtra("un");
        	userId= newIntent.getStringExtra("userid");
	    	 // The provider name arrives under "name" in email mode and under "thirdname" in phone
	    	 // mode.
	    	 if (LoginModeUtil.isNewLoginMode(this)) {
	    	 thirdName=newIntent.getStringExtra("name");
	        } else {
	        	 thirdName= newIntent.getStringExtra("thirdname");
	        }
	    // Routing by isbd: null sends the sign-in to startThirdLogin. "0" sends Facebook to
	    // AccountBindingActivity and other providers to startThirdLogin. Any other value saves the
	    // login directly through doLogin.
	    if(isBd != null){
			if("0".equals(isBd)){
				//进入绑定已有lps用户流程
				if(thirdName.equals("facebook")){
					Intent intent1 = new Intent(PsLoginActivity.this, AccountBindingActivity.class);
					intent1.putExtra("appkey", appKey);
					intent1.putExtra("accesstoken", accessToken);
					intent1.putExtra("email", email);
					intent1.putExtra("name", thirdName);
					intent1.putExtra("rid", requestId);
		    		intent1.putExtra("appPackageName", appPackageName);
		    		intent1.putExtra("appSign", appSign);
		    		// The binding result returns to onActivityResult under request code 8.
		    		startActivityForResult(intent1, 8);
				}else{
					startThirdLogin(appKey, accessToken, thirdName);
				}
			}else{
				//建lps账号
				doLogin();
			}
		}else{
			startThirdLogin(appKey, accessToken, thirdName);
		}
        }
		
	}
	
	/**
	 * Stores the third-party sign-in already held in the fields as the current login, keyed by the
	 * provider's type code, and remembers userName in Preferences. With a request id,
	 * AccountInfoFetchTask continues the flow. Without one, the progress dialog is closed here,
	 * the account info screen opens and this activity finishes.
	 */
	public final void doLogin(){
		ProgressDialogUtil.showProgress(this, UssUtils.getLsfResourceId(this, "string", "lenovouser_login_progess") );
		AccountApi2.saveLoginInfo(PsLoginActivity.this, requestId, userId, userName, null,lpsuTgt, ttl);
		// The login type code comes from the provider name via Utility.getLoginTypeCode, so
		// thirdName must already be set by the handoff code.
		int type = Utility.getLoginTypeCode(thirdName);
		AccountApi2.saveLoginState(PsLoginActivity.this, userName, lpsuTgt, ttl, userId,type ,true);
		Preferences.getInstance().save(PsLoginActivity.this, "UserName", userName);
		if (!TextUtils.isEmpty(requestId)) {
			AccountInfoFetchTask fetchTask = new AccountInfoFetchTask(PsLoginActivity.this, userName);
			fetchTask.execute(requestId);
		} else {
			ProgressDialogUtil.dismissProgress();
			startAccountInfo();
			finish();
		}
	}

	 /**
     * 通过该方法启动第三方账号登陆操作流程
     */
	public final void startThirdLogin(String appkey, String accesstoken, String thirdname){
		if(thirdLoginTask == null){
			thirdLoginTask = new AccountLoginTask(this, appkey, accesstoken, thirdname);
			thirdLoginTask.execute();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
	      AccountSdkLogger.logDebug("PsLoginActivity", "protected void onNewIntent()");
			super.onNewIntent(intent);
			if (intent.getStringExtra("appkey") == null && intent.getStringExtra("accesstoken") == null && intent.getStringExtra("lpsutgt") == null) {
				return;
			}
			 appKey = intent.getStringExtra("appkey");
			 accessToken = intent.getStringExtra("accesstoken");
			
			// Unlike onCreate, "thirdname" is tried first and "name" is the fallback in both
			// modes. appSign is not re-read, so the binding intent gets the value from onCreate.
			thirdName = intent.getStringExtra("thirdname");
			if (thirdName==null){
				thirdName  =intent.getStringExtra("name");
			}
			email = intent.getStringExtra("email");
			lpsuTgt = intent.getStringExtra("lpsutgt");
            ttl = intent.getStringExtra("ttl");
            intent.getBooleanExtra("sso", false);
            requestId = intent.getStringExtra("rid");
            appPackageName = intent.getStringExtra("appPackageName");
    		isBd = intent.getStringExtra("isbd");
            userName = intent.getStringExtra("un");
        	userId= intent.getStringExtra("userid");
        	
        	 if(isBd != null){
     			if("0".equals(isBd)){
     				//进入绑定已有lps用户流程
     				if(thirdName.equals("facebook")){
     					Intent intent1 = new Intent(PsLoginActivity.this, AccountBindingActivity.class);
     					intent1.putExtra("appkey", appKey);
    					intent1.putExtra("accesstoken", accessToken);
    					intent1.putExtra("email", email);
    					intent1.putExtra("name", thirdName);
     					intent1.putExtra("rid", requestId);
     		    		intent1.putExtra("appPackageName", appPackageName);
     		    		intent1.putExtra("appSign", appSign);
     		    		startActivityForResult(intent1, 8);
     				}else{
     					startThirdLogin(appKey, accessToken, thirdName);
     				}
     			}else{
     				//建lps账号
     				doLogin();
     			}
     		}else{
     			startThirdLogin(appKey, accessToken, thirdName);
     		}
	}

	/**
	 * The LoginResult gives either a token on success or an error code on failure, and both travel
	 * as the authtoken extra. paramBoolean, not the result object, decides between OK and
	 * CANCELED.
	 */
	public void handleLoginResult(boolean paramBoolean, LoginResult paramLoginResult) {
		String token = "";
		if(paramLoginResult.isSuccess()){
			token = paramLoginResult.getToken();
		}else{
			token = paramLoginResult.getErrorCode();
		}

		AccountSdkLogger.logDebug("PsLoginActivity", "show account info apk:  "+ ("com.lenovo.lsf.user".equals(getPackageName())));
		// The authenticator result and setResult are set only when this runs inside one specific
		// host package; in any other host the activity finishes without setting a result here.
		if ("com.lenovo.lsf.user".equals(getPackageName())) {
			if (TextUtils.isEmpty(email)) {
				email = AccountNameProvider.getCurrentAccountName(this);
			}
			final Intent i = new Intent();
			if(paramBoolean){
				// Prefers the name of the device account that matches email, falling back to email
				// itself when none is found.
				Account acc = SsoAccountHelper.findAccountByName(this, email);
				String result = !(acc==null) ? acc.name :  email ;
				i.putExtra(AccountManager.KEY_ACCOUNT_NAME, result);
				i.putExtra(AccountManager.KEY_ACCOUNT_TYPE, Utility.getAccountType(this));
				i.putExtra(AccountManager.KEY_AUTHTOKEN, token);
				setAccountAuthenticatorResult(i.getExtras());
				setResult(RESULT_OK, i);
			}else{
				// The intent has no extras here, so getExtras() returns null and the authenticator
				// receives a null result bundle.
				setAccountAuthenticatorResult(i.getExtras());
				setResult(RESULT_CANCELED, i);
			}
		}

		AccountSdkLogger.logDebug("PsLoginActivity", "show account info callbackinfo == null :  "+true);
		AccountSdkLogger.logDebug("PsLoginActivity", "show account info ret :  "+paramBoolean+"   rid: "+TextUtils.isEmpty(requestId));
		// finish() runs on both branches; the account info screen opens only after a success in
		// that host package when no request id was supplied.
		if ((paramBoolean) && "com.lenovo.lsf.user".equals(getPackageName())) {
			if (paramBoolean && TextUtils.isEmpty(requestId)) {//第三方登录后直接启动用户中心
				startAccountInfo();
				AccountSdkLogger.logDebug("PsLoginActivity", "start account info");
			}
			finish();
		}else{
			finish();
		}
	}

	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data)
	  {
	    AccountSdkLogger.logDebug("PsLoginActivity", "protected void onActivityResult()");
	    super.onActivityResult(requestCode, resultCode, data);
	    String ttl;
	    if (resultCode == RESULT_OK)
	    {
	      if (8 == requestCode) {// 账号绑定
	    	  String  paramIntent = data.getStringExtra("st");
	    	  // The binding screen reports this status code as a failure even under RESULT_OK; any
	    	  // other "st" is treated as the token, with "ttl" alongside it.
	    	  if("USS-0195".equalsIgnoreCase(paramIntent)){
	    		  handleLoginResult(false, SsoAccountHelper.buildLoginParams(false, paramIntent, null));
	    	  }else{
	    		  String lpsuTK = data.getStringExtra("ttl");
	    		  handleLoginResult(true, SsoAccountHelper.buildLoginParams(true, paramIntent, lpsuTK));
	    	  }
	      }else  if (7 == requestCode) {// 注册
	        // A registration that returns OK without data still counts as failure, reported with
	        // code "USS-C1000".
	        if (data != null) {
	          String errCode = data.getStringExtra("st");
	          boolean success = data.getBooleanExtra("ret", false);
	          ttl = data.getStringExtra("ttl");
	          LoginResult loginResult = SsoAccountHelper.buildLoginParams(success, errCode, ttl);
	          handleLoginResult(success, loginResult);
	          
	        } else {
	          handleLoginResult(false, SsoAccountHelper.buildLoginParams(false, "USS-C1000", null));
	        }
	      } else if (9 == requestCode) {// 账号登录
	    	  String st = data.getStringExtra("st");
	        ttl = data.getStringExtra("ttl");
	        // email is replaced by the returned "name" when it was empty, or when the status
	        // starts with "USS-0701".
	        if (((st != null) && (st.startsWith("USS-0701"))) || TextUtils.isEmpty(email)) {
	        	email = data.getStringExtra("name");
	        }
	        boolean success = data.getBooleanExtra("ret", false);
	        LoginResult loginResult = SsoAccountHelper.buildLoginParams(success, st, ttl);
	        handleLoginResult(data.getBooleanExtra("ret", false), loginResult);
	      } else if (10 == requestCode) {// 登录确认
	        String errCode = data.getStringExtra("authtoken");
	        ttl = data.getStringExtra("ttl");
	        // Confirmation always counts as success; the "authtoken" extra is passed in the token
	        // slot despite the local name.
	        handleLoginResult(true, SsoAccountHelper.buildLoginParams(true, errCode, ttl));
	      } else if (11 == requestCode) {// 找回密码
	      	// Password recovery that returns OK just closes this screen, without setting a login
	      	// result.
	      	finish();
	      }else if(12 ==requestCode){// 选择国家/地区
	    	  String countryName = data.getStringExtra("countryName");
	    	  String areacode = data.getStringExtra("areacode");
	    	  // The picked code and name go into Utility's shared values as well as the views; the
	    	  // phone branches and the cancel handling below read them back from Utility.
	    	  Utility.setDialingCode(areacode);
	    	  Utility.setCountryName(countryName);
	    	  countryEdit.setText(countryName);
	    	  countryCodeView.setText(areacode);
	      }
	    }
	    else if (resultCode == RESULT_CANCELED)
	    {
			// Used only when no data comes back. If data exists but lacks "errorCode",
			// getStringExtra returns null and that null becomes the code.
			String paramIntent1 = "USS-C1000";
			if(data != null){
				paramIntent1 = data.getStringExtra("errorCode");
			}

			// Only a cancelled confirmation ends the login. Cancelled registration or login leaves
			// this screen open, and in phone mode the country hint and code are refreshed from
			// Utility.
			if (10 == requestCode) {
	       	 AccountSdkLogger.logDebug("PsLoginActivity", "REQUEST_LOGINCONFIRM_CODE RESULT_CANCELED code = "+paramIntent1);
	         handleLoginResult(false, SsoAccountHelper.buildLoginParams(false, paramIntent1, null));
	       } else if (7 == requestCode) {
	    	   if(!LoginModeUtil.isNewLoginMode(this)){
		    	  String countryName = Utility.getCountryName();
		    	  String areacode = Utility.getDialingCode();
	    		 countryEdit.setHint(countryName);
	    		 countryCodeView.setText(areacode);
	    	 }
	       }else if(9 == requestCode){
	    	   if(!LoginModeUtil.isNewLoginMode(this)){
	    		 String countryName = Utility.getCountryName();
		    	 String areacode = Utility.getDialingCode();
	    		countryEdit.setHint(countryName);
	    		countryCodeView.setText(areacode);
	    	   }
	       }
	    }else if(resultCode == 8 && requestCode == 11){// 找回密码后已登录
	    	String  paramIntent = data.getStringExtra("st");
	    	String  lpsuTK = data.getStringExtra("ttl");
	    	  handleLoginResult(true, SsoAccountHelper.buildLoginParams(true, paramIntent, lpsuTK));
	    }
	  }

	/**
	 * Joins four strings and makes the second (terms) and fourth (privacy) clickable in #2196F3.
	 * Example: texts of length 10, 4, 3 and 6 give a terms span from 10 to 14 and a privacy span
	 * from 17 to 23. The first string depends on the mode.
	 */
	public final SpannableString buildProvicyText() {
		PsLoginProtocolClickListener protocolListener = new PsLoginProtocolClickListener(this);
		PrivacyClickListener privacyListener = new PrivacyClickListener(this);
		String text1 ;
		if (LoginModeUtil.isNewLoginMode(this)) {
			text1 = getString(UssUtils.getLsfResourceId(this, "string", "string_login_provicy_tip")) ;
		}else{
			text1 = getString(UssUtils.getLsfResourceId(this, "string", "check_text_provicy")) ;
		}
		String text2 = getString(UssUtils.getLsfResourceId(this, "string", "lenovouser_userinfo_registerlegalt"));
		String text3 = getString(UssUtils.getLsfResourceId(this, "string", "lenovouser_userinfo_and"));
		String text4 = getString(UssUtils.getLsfResourceId(this, "string", "lenovouser_userinfo_privacy"));
		SpannableString span = new SpannableString(text1+text2+text3+text4);
		int length = text1.length();
		int length1 = (text1+text2).length();
		int length2 = (text1+text2+text3).length();
		// Ends are exclusive, so with SPAN_EXCLUSIVE_EXCLUSIVE each link covers exactly its own
		// substring and nothing typed at the edges.
		int length3 = span.length();
		span.setSpan(new LinkSpan(protocolListener,"#2196F3"), length, length1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new LinkSpan(privacyListener,"#2196F3"), length2, length3,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AccountSdkLogger.logDebug("PsLoginActivity", "protected void onResume()");
		if (checkQuitLoginStatus()) {
			finish();
		}
		if(!LoginModeUtil.isNewLoginMode(this)){
		// In phone mode focus goes to passwordEdit, which holds the phone number; email mode
		// focuses countryEdit with a delay from onCreate.
		passwordEdit.requestFocus();
		}
		// The null check keeps the receiver registered once across repeated resumes; onDestroy
		// unregisters it.
		if (closeSdkReceiver == null) {
			closeSdkReceiver = new CloseSdkReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("CLOSE_SDK_ALL_ACTIVITIES");
			// From API 33 a runtime receiver must declare whether it is exported; NOT_EXPORTED
			// limits it to broadcasts from this app.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
				registerReceiver(closeSdkReceiver, filter,Context.RECEIVER_NOT_EXPORTED);
					}else{
			registerReceiver(closeSdkReceiver, filter);
					}
		}
	
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	 /**
	  * Only an accepted click updates lastClickTime. Example: accepted at 1000 ms, tap at 1300 is
	  * rejected (300 < 500), and a tap at 1600 is accepted because it is still measured from 1000.
	  * Math.abs also rejects taps when the clock has moved back by less than 500 ms.
	  */
	 public final boolean isRapidClick()
	  {
	    boolean flag;
	    long l = System.currentTimeMillis();
	    if (Math.abs(l - lastClickTime) < 500L)
	      flag = true;
	   
	    else
	    {
	      lastClickTime = l;
	      flag =false;
	    }
	    return flag;
	  }

	@Override
	public void onClick(View view) {
		// The debounce is shared by every view routed here, so a tap on any button within 500 ms
		// of the last accepted tap on any other is dropped too.
		if(isRapidClick()){
			return;
		}
		int id = view.getId();
		if(id == UssUtils.getResourceId(this, "id", "title_back")){//返回上一层，关闭当前界面
			handleLoginResult(false, SsoAccountHelper.buildLoginParams(false, "USS-C0001", null));
		}else if(id == UssUtils.getResourceId(this, "id", "bt_login_next_or_login") ){
			// Consent is checked before the mode, so neither email nor phone login starts until
			// the checkbox is ticked in phone mode with provicyRequired set.
			if(provicyAccepted == false){
				showToast(provicyLayout, UssUtils.getLsfResourceId(this, "string", "toast_provicy"));
				return;
			}else if (LoginModeUtil.isNewLoginMode(this) ) {
			// Email mode checks network, then email format, and only then runs LoginTask, which
			// reads the fields itself through the static accessors.
			inputAccount = countryEdit.getText().toString().trim();
			passwordEdit.getText().toString();
			if (UssUtils.isNetworkAvailable(this)) {
				boolean next =UssUtils.isValidEmail(inputAccount);
				if (next) {
					if (loginTask == null) {
						loginTask = new LoginTask(this);
						loginTask.execute(new String[0]);
					}
					
				} else {
					UssUtils.showEmailFormatError(this);
					return;
				}
			}else{
				UssUtils.showNetworkFailureDialog(this);
				return;
			}
		}else{
			// Phone mode with email-only config validates countryEdit as an email and runs
			// LoginTask here. Every other config hands a valid phone number to
			// PsLoginCommonActivity.
			if(!loginConfig.phoneEnabled && loginConfig.emailEnabled){//只支持邮箱登录
				inputAccount = countryEdit.getText().toString().trim();
				passwordEdit.getText().toString();
				boolean next =UssUtils.isValidEmail(inputAccount);
				if (next) {
					if (loginTask == null) {
						loginTask = new LoginTask(this);
						loginTask.execute(new String[0]);
					}
					
				} else {
					UssUtils.showEmailFormatError(this);
					return;
				}
			}else{//手机号码登录
				// In phone mode the number is typed into passwordEdit, so it is read from there.
				inputAccount =passwordEdit.getText().toString().trim();
				if (UssUtils.isValidUid(inputAccount)) {
					launchLoginType("phone");
					return;
				} else {
					UssUtils.showPhoneDetailError(this);
					return;
				}
			}
		}
			
		}else if(id == UssUtils.getResourceId(this, "id", "tv_login_register")){//没有账户或者注册
			// Only an email-only config registers by email; all other flag combinations use phone
			// registration. Both return under request code 7.
			if( (loginConfig.emailEnabled && !loginConfig.phoneEnabled ) ){//只支持邮箱注册
				Intent intent = new Intent(PsLoginActivity.this, RegistByEmailActivity.class);
				 intent.putExtra("rid", requestId);
				 intent.putExtra("appPackageName", appPackageName);
				startActivityForResult(intent, 7);
			}else{//手机号码注册
				Intent intent = new Intent(PsLoginActivity.this, RegistByPhoneActivity.class);
				 intent.putExtra("rid", requestId);
				 intent.putExtra("appPackageName", appPackageName);
				startActivityForResult(intent, 7);
				}
		}else if(id == UssUtils.getResourceId(this, "id", "iv_ringt_arrow")){
			// In phone mode this icon shows "go" and a tap on it does nothing here.
			if (LoginModeUtil.isNewLoginMode(this) ) {//适用于邮箱输入
				countryEdit.setText("");
			}
		}else if(id == UssUtils.getResourceId(this, "id", "bt_showPW") ){
			if (LoginModeUtil.isNewLoginMode(this) ) {//适用于密码输入
				// Toggles between masked and visible password input. The typeface is reapplied
				// because changing the input type can switch the field to a monospace font.
				if (passwordVisible) {
					passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | 
			                InputType.TYPE_TEXT_VARIATION_PASSWORD);
			 			passwordEdit.setTypeface(accountView.getTypeface());
			 			showPwButton.setBackgroundResource( UssUtils.getLsfResourceId(this, "drawable", "password_visible_icon_selector"));
			 			passwordVisible = false;
					} else {
						passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
							passwordEdit.setTypeface(accountView.getTypeface());
							showPwButton.setBackgroundResource( UssUtils.getLsfResourceId(this, "drawable", "password_invisible_icon_selector"));
							passwordVisible = true;
					}
				
					//将光标转移到文字的尾部
					passwordEdit.setSelection(passwordEdit.getText().length());
			}else{
				passwordEdit.setText("");//适用于密码输入区域手机号码
			}
			
		}else if(id == UssUtils.getResourceId(this, "id", "tv_login_email")){
			// The link swaps entry method: email mode opens phone login in
			// IncludeAreaCodeActivity, and phone mode opens email login through launchLoginType.
			// Both return under request code 9.
			if (LoginModeUtil.isNewLoginMode(this) ) {//手机
				Intent intent = new Intent(PsLoginActivity.this, IncludeAreaCodeActivity.class);
				 intent.putExtra("rid", requestId);
				 intent.putExtra("CallPackageName", callPackageName);
				 intent.putExtra("appPackageName", appPackageName);
				 intent.putExtra("appSign", appSign);
				startActivityForResult(intent, 9);
			}else{
				launchLoginType("email");
			}
		}else if(id == UssUtils.getResourceId(this, "id", "iv_login_wechat") ){//微信
			// When online, each provider icon below only shows a short fixed toast; no third-party
			// login is started from these taps.
			if (UssUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "onThirdLogin is null", Toast.LENGTH_SHORT).show();
			}else{
				UssUtils.showNetworkFailureDialog(this);
				return;
			}
		}else if(id == UssUtils.getResourceId(this, "id", "iv_login_qq") ){//qq
			if (UssUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "onThirdLogin is null", Toast.LENGTH_SHORT).show();
			}else{
				UssUtils.showNetworkFailureDialog(this);
				return;
			}
		}else if(id == UssUtils.getResourceId(this, "id", "iv_login_sina") ){//新浪
			if (UssUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "onThirdLogin is null", Toast.LENGTH_SHORT).show();
			}else{
				UssUtils.showNetworkFailureDialog(this);
				return;
			}
		}else if(id == UssUtils.getResourceId(this, "id", "iv_login_google") ){//Google
			if (UssUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "onThirdLogin is null", Toast.LENGTH_SHORT).show();
			}else{
				UssUtils.showNetworkFailureDialog(this);
				return;
			}
		}else if(id == UssUtils.getResourceId(this, "id", "iv_login_facebook") ){//Facebook
			if (UssUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "onThirdLogin is null", Toast.LENGTH_SHORT).show();
			}else{
				UssUtils.showNetworkFailureDialog(this);
				return;
			}
		}else 
		if(id == UssUtils.getResourceId(this, "id", "b_findPW")){
			Intent intent = new Intent(PsLoginActivity.this, FindPasswordActivity.class);
			intent.putExtra("rid", requestId);
			intent.putExtra("appPackageName", appPackageName);
			// Passes the current email text so the recovery screen can prefill it; the answer
			// returns under request code 11.
			intent.putExtra("current_account",countryEdit.getText().toString().trim());
			startActivityForResult(intent, 11);
		}else if(id == UssUtils.getResourceId(this, "id", "view_areacode")){
			// Both view_areacode and tv_account open the same country picker, answered under
			// request code 12.
			Intent intent = new Intent(PsLoginActivity.this, CountryCodeH5Activity.class);
			intent.putExtra("rid", requestId);
			intent.putExtra("appPackageName", appPackageName);
			startActivityForResult(intent, 12);
		}else if(id == UssUtils.getResourceId(this, "id", "tv_account")){
			Intent intent = new Intent(PsLoginActivity.this, CountryCodeH5Activity.class);
			intent.putExtra("rid", requestId);
			intent.putExtra("appPackageName", appPackageName);
			startActivityForResult(intent, 12);
		}
		
	}
	
	/**
	 * Starts the shared login screen for "phone" or "email" under request code 9; only the phone
	 * type carries the already-validated number as "uName".
	 */
	public void launchLoginType(String loginType){
		Intent intent = new Intent(PsLoginActivity.this, PsLoginCommonActivity.class);
		intent.putExtra("type", loginType);
		intent.putExtra("rid", requestId);
		intent.putExtra("CallPackageName", callPackageName);
		intent.putExtra("appPackageName", appPackageName);
		intent.putExtra("appSign", appSign);
		if(loginType.equals("phone")){
			intent.putExtra("uName", inputAccount);
		}
		startActivityForResult(intent, 9);
	}
	@Override
	public void onDestroy()
	  {
		// Unregisters only if onResume registered the receiver; unregistering one that was never
		// registered would throw.
		if(closeSdkReceiver!=null){
			unregisterReceiver(closeSdkReceiver);
		}
	    AccountSdkLogger.logDebug("PsLoginActivity", "protected void onDestroy()");
	    // cancel(true) may interrupt a running task; the progress dialog it showed is dismissed
	    // here because its completion callback will not do so after cancellation.
	    if (thirdLoginTask != null) {
	      thirdLoginTask.cancel(true);
	      thirdLoginTask = null;
	      ProgressDialogUtil.dismissProgress();
	    }
	    if (loginTask != null) {
	      loginTask.cancel(true);
	      loginTask = null;
	      ProgressDialogUtil.dismissProgress();
	    }
	    super.onDestroy();
	  }

	 /**
	  * The toast text is the string resource id; it is shown on a separate thread through
	  * ToastRunnable only when isShowing() reports true.
	  */
	 public final void showToast(View view,int id)
	  {
	    CenteredToast centeredToast = new CenteredToast(this,view,UssUtils.getLsfResourceId(this, "layout", "custom_toast_layout"), id);
	    if (centeredToast.isShowing())
	    {
	      new Thread(new ToastRunnable(this,centeredToast)).start();
	    }
	  }
	 
		public static void onEmptyResult(CallbackResult paramCallbackResult){
		}

		// 供登录相关的辅助类访问本界面状态
		public static Button getLoginButton(PsLoginActivity activity) {
			return activity.loginButton;
		}

		public static Button getShowPwButton(PsLoginActivity activity) {
			return activity.showPwButton;
		}

		public static LoginTask getLoginTask(PsLoginActivity activity) {
			return activity.loginTask;
		}

		public static EditText getCountryEdit(PsLoginActivity activity) {
			return activity.countryEdit;
		}

		/**
		 * Setters return the stored value so callers can assign and use it in a single expression.
		 */
		public static LoginTask setLoginTask(PsLoginActivity activity, LoginTask task) {
			activity.loginTask = task;
			return task;
		}

		public static AccountLoginTask setThirdLoginTask(PsLoginActivity activity, AccountLoginTask task) {
			activity.thirdLoginTask = task;
			return task;
		}

		public static boolean setProvicyAccepted(PsLoginActivity activity, boolean accepted) {
			activity.provicyAccepted = accepted;
			return accepted;
		}

		/**
		 * Static to match the static requestId field, so no activity instance is needed.
		 */
		public static String getRequestId() {
			return requestId;
		}

		public static String getCallPackageName(PsLoginActivity activity) {
			return activity.callPackageName;
		}

		public static String getAppPackageName(PsLoginActivity activity) {
			return activity.appPackageName;
		}

		public static String getAppSign(PsLoginActivity activity) {
			return activity.appSign;
		}

		public static AccountLoginTask getThirdLoginTask(PsLoginActivity activity) {
			return activity.thirdLoginTask;
		}

		public static String getUserId(PsLoginActivity activity) {
			return activity.userId;
		}

		public static boolean checkRapidClick(PsLoginActivity activity) {
			return activity.isRapidClick();
		}

		public static RelativeLayout getCityOrEmailLayout(PsLoginActivity activity) {
			return activity.cityOrEmailLayout;
		}

		public static ImageView getClearIcon(PsLoginActivity activity) {
			return activity.clearIcon;
		}

		public static EditText getPasswordEdit(PsLoginActivity activity) {
			return activity.passwordEdit;
		}
	
	  //启动账号个人信息界面
	  private void startAccountInfo() {
			// REORDER_TO_FRONT brings an existing account info activity forward instead of
			// stacking a new one; "current_account" is added only when email is known.
			Intent accountInfoIntent = new Intent(this, AccountInfoActivity.class);
			accountInfoIntent.putExtra("rid", requestId);
			if(!TextUtils.isEmpty(email)){
				accountInfoIntent.putExtra("current_account",email );
			}
			accountInfoIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(accountInfoIntent);
		}
	  
}
