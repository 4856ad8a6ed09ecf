/*
 * Presents a sign-in form for an email and password, checks both fields locally, then submits them
 * through LoginUtils.login and reports the outcome. Leaving either field runs its check, and the
 * login button runs both checks before toLogin. Failure codes from the login callback go to inline
 * error labels, a dismissible server-error dialog, or a retry dialog that calls toLogin again; one
 * code reveals a link that posts to a send-email endpoint. A single loading dialog held in mCD is
 * shared by all these paths, and each network completion dismisses it before showing anything
 * else.
 */
package com.lenovo.serviceit.lid.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.activity.BaseActivity;
import com.lenovo.serviceit.lid.model.LoginReqParam;
import com.lenovo.serviceit.lid.model.ResponseParam;
import com.lenovo.serviceit.lid.utils.LoginUtils;
import com.lenovo.serviceit.lid.utils.StatusUtils;
import com.lenovo.serviceit.lid.utils.Utils;
import com.lenovo.serviceit.lid.widget.CreateSuccDialog;
import com.lenovo.serviceit.utils.Logger;
import unnamed.CustomDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Locale;
import unnamed.JsonUtils;

public class LoginActivity extends BaseActivity {
	
	private static final int RESULT_SEND_EMAIL_SUCCESS = 100;
	
	private static final String TAG = LoginActivity.class.getSimpleName();
	
	/**
	 * LenovoID地址
	 */
	private EditText mLoginEmail;
	
	/**
	 * 错误提示
	 */
	private TextView mEmailError,mSendEmailReminder,mPasswordError;
	
	/**
	 * 是否保存本次登录信息或自动登录
	 */
	private CheckBox mCheckBox;
	
	/**
	 *选中 
	 */
	private boolean isStayLogin;
	
	/**
	 * 密码
	 */
	private EditText mLoginPassword;
	
	/**
	 * 转圈
	 */
	private CustomDialog mCD;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
	}
	
	/**
	 * 主UI界面
	 */
	private RelativeLayout mRootLayout;
	/**
	 * 初始化界面
	 */
	private void initView() {
		// Inflated with no parent and handed to setMainView; the findViewById calls further down
		// on the activity itself only find these ids after this attach.
		View view = View.inflate(this, R.layout.activity_lid_login, null);
		setTitle(R.string.lid_login_sign_in_title);
		setBackBtnVisible(true);
		setMainView(view);
		
		mLoginEmail = (EditText) view.findViewById(R.id.lid_login_Email);
		mLoginPassword = (EditText) view.findViewById(R.id.lid_login_password);
		mCheckBox = (CheckBox) view.findViewById(R.id.lid_login_stay);
		mEmailError = (TextView) view.findViewById(R.id.login_email_Error);
		mSendEmailReminder = (TextView) view.findViewById(R.id.login_send_email_Error);
		mPasswordError = (TextView) view.findViewById(R.id.login_pwd_Error);
		mRootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
		// The activity is passed as the listener, so these clicks all arrive in onClick below and
		// are told apart by view id.
		findViewById(R.id.lid_login_toCreate).setOnClickListener(this);
		findViewById(R.id.lid_login_resetPwd).setOnClickListener(this);
		findViewById(R.id.lid_login_btn).setOnClickListener(this);
		findViewById(R.id.delete_email).setOnClickListener(this);
		findViewById(R.id.delete_password).setOnClickListener(this);

		mLoginEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View arg0, boolean hasFocus) {
				// Checks run on focus loss rather than on each keystroke, so an error label
				// appears only once the user leaves the field.
				if (!hasFocus) {
					checkLenovoID();
				}
			}
		});
		
		mLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View arg0, boolean hasFocus) {
				if (!hasFocus) {
					checkPassword();
				}
				
			}
		});
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
               // Mirrors the checkbox so toLogin can send it as AutoLogin; it stays false until
               // the box is changed.
               isStayLogin =arg1;
			}
		});
		mRootLayout.setOnTouchListener(new View.OnTouchListener() {
			
			/**
			 * 点击空白处取消输入焦点
			 */
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				
				// Making the root focusable and giving it focus pulls focus from whichever field
				// had it, which fires that field's focus-loss check; returning false lets the
				// touch carry on to other handlers.
				mRootLayout.setFocusable(true); 
				mRootLayout.setFocusableInTouchMode(true);
				mRootLayout.requestFocus();
				
				return false;
			}
		});
	}
	
	/**
	 * Returns true only when the trimmed text is non-empty and passes Utils.checkMailFormat;
	 * emptiness is tested first, so an input of only spaces shows the empty message, not the
	 * invalid one.
	 */
	private boolean checkLenovoID() {
		boolean isNext = false;
		if ("".equals(mLoginEmail.getText().toString().trim())) {
        	mEmailError.setText(getString(R.string.lid_login_email_empty));
        	mEmailError.setVisibility(View.VISIBLE);
        }else if (!Utils.checkMailFormat(mLoginEmail.getText().toString().trim())) {
        	mEmailError.setText(getString(R.string.lid_login_email_invalid));
        	mEmailError.setVisibility(View.VISIBLE);
        }else{
        	// A valid address also hides the send-mail link left by an earlier
        	// unverified-email failure.
        	mEmailError.setVisibility(View.GONE);
        	mSendEmailReminder.setVisibility(View.GONE);
        	isNext =true;
        }
		return isNext;
	}
	
	/**
	 * Only rejects a blank password after trimming; no length or format rule is applied here.
	 */
	private boolean checkPassword() {
		boolean isNext = false;
		 if ("".equals(mLoginPassword.getText().toString().trim())) {
	        	mPasswordError.setText(getString(R.string.lid_login_pwd_empty));
	        	mPasswordError.setVisibility(View.VISIBLE);
	        }else{
	        	mPasswordError.setVisibility(View.GONE);
	        	isNext = true;
	        } 
		 return isNext;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_email:
			mLoginEmail.setText("");
			break;
		case R.id.delete_password:
			mLoginPassword.setText("");
			break;
		case R.id.lid_login_toCreate:
			startActivity(new Intent(this, CreateAccountActivity.class));
			break;
        case R.id.lid_login_resetPwd:
            startActivity(new Intent(this, ResetPasswordActivity.class));
			break;
		case R.id.lid_login_btn:
			// The && short-circuits, so with a bad email the password check does not run and its
			// label keeps its old state.
			if (checkLenovoID()&&checkPassword())
			{
				toLogin();
				break;
			}else {
			  break;	
			}
		
		case R.id.top_back_iv:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Reads the fields afresh on each call, which matters because the retry button in handleError
	 * calls this again with whatever the user has typed since.
	 */
	private void toLogin() {
		showLoadingDialog(R.string.lid_login_loading);
		LoginReqParam requestParams= new LoginReqParam();
		requestParams.email = mLoginEmail.getText().toString().trim();
		requestParams.password = mLoginPassword.getText().toString().trim();
		requestParams.AutoLogin = isStayLogin;
		
		LoginUtils.login(this, requestParams,new LoginUtils.LoginRespCallBack()  {
			
			@Override
			public void loginSucc(String returnTGC, String id) {
				dismissLoadingDialog();
				Toast.makeText(LoginActivity.this, getString(R.string.lid_login_success), Toast.LENGTH_LONG).show();
				setResult(RESULT_OK);
				LoginActivity.this.finish();
			}

			@Override
			public void loginFailed(String failedTGC, String resultId) {
				dismissLoadingDialog();
				// Each known code is matched by exact string; any code not listed, including null,
				// falls to the retry dialog with the network error text.
				if ("0103".equals(failedTGC)) {
					//邮箱error错误则提示error
					mEmailError.setText(StatusUtils.getErrorMsg(LoginActivity.this, failedTGC));
					mEmailError.setVisibility(View.VISIBLE);
				}
				else if ("0101".equals(failedTGC)) {
					//密码错误则提示密码Error，并且清空密码框
					mLoginPassword.setText("");
			    	mPasswordError.setText(StatusUtils.getErrorMsg(LoginActivity.this, failedTGC));
			    	mPasswordError.setVisibility(View.VISIBLE);
				}else if ("0105".equals(failedTGC)) {
					//邮箱未验证，提示邮箱错误，下面再提示点击此处发送email
					mEmailError.setText(StatusUtils.getErrorMsg(LoginActivity.this, failedTGC));
			    	mSendEmailReminder.setText(Html.fromHtml("<u>"+getString(R.string.lid_login_not_verifiction_click)+"</u>"));
			    	mSendEmailReminder.setVisibility(View.VISIBLE);
			    	mEmailError.setVisibility(View.VISIBLE);
			    	// Set on every matching failure, replacing any earlier listener; the link
			    	// stays visible until checkLenovoID next passes.
			    	mSendEmailReminder.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							sendEmail();
						}
					});
				}else if ("0151".equals(failedTGC)) {
					showServerError(StatusUtils.getErrorMsg(LoginActivity.this, failedTGC));
				}else {
					handleError(R.string.network_error, 0);
				}
			}
		});
	}
	
	/**
	 * Posts the email as form fields with xUtils HttpUtils; Lang carries the locale's country
	 * code, for example "US" for an en_US device, not its language.
	 */
	private void sendEmail() {
		showLoadingDialog(R.string.xlistview_header_hint_loading);
		Logger.d(TAG, "sendEmail");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("Email", mLoginEmail.getText().toString().trim());
		params.addBodyParameter("Realm",
				"support.example");
		Locale locale = getResources().getConfiguration().locale;
		params.addBodyParameter("Lang", locale.getCountry());
		params.addBodyParameter("Source", "YOUR_SOURCE_APP_ID");
		params.addBodyParameter("ClientIp", "127.0.0.1");
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://support.example/us/en/api/accountid/sendemail",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String tgr) {
						Logger.d(TAG, "sendEmail Failure  " + tgr + " , "
								+ error);
						dismissLoadingDialog();
						// A transport failure and an unparseable reply both use the same fixed
						// error code for the message.
						showServerError(StatusUtils.getErrorMsg(LoginActivity.this, "0999"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						Logger.d(TAG, "sendEmail  success  " + info.result);
						dismissLoadingDialog();
						Gson mGson = new Gson();
						// Three outcomes: a null parse gives the generic error, a StatusCode
						// accepted by StatusUtils.isSuccess gives the success dialog, and any
						// other StatusCode is turned into a message by getErrorMsg.
						ResponseParam responseParam = JsonUtils.fromJson2(info.result, ResponseParam.class);
						if (responseParam == null) {
							showServerError(StatusUtils.getErrorMsg(LoginActivity.this, "0999"));
						} else if (StatusUtils.isSuccess(responseParam.StatusCode)) {
							sendEmailSuccDialog();
						}else {
							showServerError(StatusUtils.getErrorMsg(LoginActivity.this, responseParam.StatusCode));
						}
					}

				});
	}
	
	private void sendEmailSuccDialog(){
		final CreateSuccDialog dialog = new CreateSuccDialog(this);
		dialog.SetMessage(mLoginEmail.getText().toString().trim());
		// Not cancelable, so the OK button is the only way out, and it always closes this
		// activity.
		dialog.setCancelable(false);
		dialog.setOnOkClickListener(new CreateSuccDialog.OnOkOnclickListener() {
			
			@Override
			public void onOkClick() {
				dialog.dismiss();
				// Returns result 100 to the caller, distinct from the RESULT_OK set after a
				// successful login.
				setResult(100);
				LoginActivity.this.finish();
			}
		});
		dialog.show();
	}

	/**
	 * 取消转圈
	 */
	private void dismissLoadingDialog() {
		// Clearing the field after dismissing lets the next showLoadingDialog build a new dialog.
		if (mCD != null) {
			mCD.dismiss();
			mCD = null;
		}
	}
	
	/**
	 * 弹出转圈
	 * 
	 * @param msg
	 */
	private void showLoadingDialog(int msg) {
		// If a dialog is already up, a second call keeps it and its original message; the cancel
		// listener clears mCD so a spinner the user cancels does not block the next one.
		if (mCD == null) {
			mCD = CustomDialog.showLoading(this, getString(msg),
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							mCD = null;
						}
					});
		}
	}
	
	/**
	 * 弹出网络错误窗口，可重试登录
	 */
	private void handleError(int arg0, int index) {
		// The same string resource serves as both title and body; the dialog cannot be cancelled,
		// so the user must choose cancel or retry.
		dismissLoadingDialog();

		LinearLayout dialogView = (LinearLayout) View.inflate(this,
				R.layout.activity_exception, null);

		TextView netErrorIv = (TextView) dialogView
				.findViewById(R.id.solution_exception_tv);
		netErrorIv.setText(getString(arg0));

		final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
		builder.setCancelable(false);
		builder.setTitle(arg0)
				.setView(dialogView)
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});
		builder.setPositiveButton(getString(R.string.retry),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Retry restarts the whole login, including a new loading dialog, using
						// the current field contents.
						toLogin();
					}
				});
		builder.show();
	}
	
	/**
	 * 弹出异常窗口
	 */
	private void showServerError(String errorTip) {
		// Unlike handleError this dialog is cancelable and has only an OK button, so no retry is
		// offered.
		dismissLoadingDialog();

		LinearLayout dialogView = (LinearLayout) View.inflate(this,
				R.layout.activity_exception, null);

		TextView netErrorIv = (TextView) dialogView
				.findViewById(R.id.solution_exception_tv);
		netErrorIv.setText(errorTip);

		final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
		builder.setCancelable(true);
		builder.setView(dialogView);
		builder.setPositiveButton(getString(R.string.ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	@Override
	public void onBackPressed() {
		// Marks the result as cancelled before the default back handling finishes the activity.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

}
