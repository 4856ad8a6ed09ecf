/*
 * Shows a contact screen inside the sliding-menu base layout and, when the email entry is tapped,
 * opens an email app with the support address, a subject and a block of device details filled in.
 * Nothing happens if no installed app can handle the mailto intent.
 */
package com.lenovo.serviceit.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.utils.PackageUtils;
import com.lenovo.serviceit.utils.PhoneInfoUtils;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

public class ReportBugActivity extends BaseSlidingMenuActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		// The email_support_text format gets the about_packagename string filled in, and the
		// inflated view is handed to setMainView as the screen body.
		actualView = View.inflate(this, R.layout.activity_report_bug, null);
		RobotoRegularTextView emailUs = (RobotoRegularTextView) actualView.findViewById(R.id.report_bug_email);
		emailUs.setText(String.format(getResources()
				.getString(R.string.email_support_text), getResources()
				.getString(R.string.about_packagename)));
		setMainView(actualView);
		setTitle(R.string.main_contact);
		setBackBtnVisible(true);
		
		findViewById(R.id.contactus_tv_email).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendEmail();
			}
		});
		
	}
	
	private void sendEmail(){
		Intent intent = new Intent(Intent.ACTION_SENDTO,
        		Uri.fromParts(  "mailto",getResources().getString(R.string.email_text), null));
        
        PackageManager pm = getPackageManager();
        // resolveActivity returns null when no installed app handles this mailto intent; the tap
        // then does nothing and shows no message.
        ComponentName cn = intent.resolveActivity(pm);
        if(cn!=null){
        	//we can find an app at least.
        	String selectedModel = SPUtils.getSettingSubseries(this);
            // The body lists both the phone's own model and the model chosen in settings; when
            // none was chosen, the second line repeats the phone model.
            if(TextUtils.isEmpty(selectedModel)){
                //no model selected, use phone model.
                selectedModel = PhoneInfoUtils.getDeviceModel();
            }
        	// Each detail line is a localized label followed by its value, with a blank line first
        	// so the user can type above the details.
        	String textContent = "\n" + 
        			getString(R.string.native_device_model_text) +
        			PhoneInfoUtils.getDeviceModel() + "\n"+
        			getString(R.string.selected_device_model_text) +
        			selectedModel + "\n"+
        			getString(R.string.app_version_text) +
        			PackageUtils.getAppVersionName(this) + "\n"+
        			getString(R.string.os_version_text) +
        			Build.VERSION.RELEASE + "\n"+
        			getString(R.string.language_text) +
        			StringUtils.getLanguage();
        	
        	intent.putExtra(Intent.EXTRA_SUBJECT, 
        			getString(R.string.subject_text) );
        	intent.putExtra(Intent.EXTRA_TEXT, 
        			textContent);
        	startActivity(intent);
        }
	}
	
	
}
