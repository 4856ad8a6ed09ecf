/*
 * Shows the support email address and, on tap, opens a mail app with a prefilled subject and a
 * body that lists the device model, the selected product's sub-series, the app version, the OS
 * release and the app language.
 */
package com.lenovo.serviceit.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DeviceInfoProvider;
import unnamed.DeviceInfoReader;
import unnamed.SavedProduct;

public class ReportBugFragment extends HelpMvpBaseFragment {

	@Override
	public void initViews(View mView) {
		((TextView)findView(R.id.report_bug_email)).setText(String.format(getResources().getString(R.string.email_support_text), getResources().getString(R.string.about_packagename)));
	}

	@Override
	public void onViewClick(View v) {
		if (v.getId() == R.id.send_mail) {
            sendFeedbackEmail();
        }
	}

	@Override
	public void initListener() {
		setClickListener(findView(R.id.send_mail));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_report_bug;
	}
	
	public final void sendFeedbackEmail() {
        // A mailto SENDTO intent limits the handlers to mail apps. Nothing happens when no
        // activity resolves it.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getResources().getString(R.string.email_text), null));
        if (mail.resolveActivity(getActivity().getPackageManager()) != null) {
            SavedProduct selected = new DeviceInfoProvider(getActivity()).getCurrentProduct();
            // With no saved product the selected-model line is left blank.
            String model = selected != null ? selected.getSubSeries() : "";
            // Each field sits on its own line after a leading newline, so the user can write above
            // the details.
            String content = '\n' + getString(R.string.native_device_model_text) + DeviceInfoReader.getModel() + '\n' + getString(R.string.selected_device_model_text) + model + '\n' + getString(R.string.app_version_text) + AppUtils.getVersionName(getActivity()) + '\n' + getString(R.string.os_version_text)
                    + Build.VERSION.RELEASE + '\n' + getString(R.string.language_text) + AppConfig.getLanguage();
            mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_text));
            mail.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(mail);
        }
    }

	@Override
	public void initData() {

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}	
}
