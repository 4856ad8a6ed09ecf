/*
 * Hosts a web page whose URL comes from the "PARAMS_URL_CommonWebFragment" argument, with an
 * empty-state view whose retry reloads it, and answers the page's file inputs. onShowFileChooser
 * stores the WebView callback and opens a gallery/camera dialog; the choice starts an activity
 * with request code 10000 or 10001, and onActivityResult hands the outcome to handleChooserResult,
 * which passes URIs back. cameraImageFile carries the camera output path from launchCamera to that
 * result. Each path out of the chooser (cancel, missing permission, failed launch, non-OK result,
 * delivered result) calls the stored callback and clears it.
 */
package com.lenovo.serviceit.supportweb;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.FileProvider;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentXWebHtmlBinding;
import com.lenovo.serviceit.supportweb.core.CommonMultiWebFragment;

import java.io.File;

import unnamed.FileChooserHandler;
import unnamed.FileUtils;
import unnamed.LoginStatusHolder;
import unnamed.PermissionUtils;
import unnamed.ScreenshotUtils;
import unnamed.StatusBarUtils;

public class XWebFragment extends CommonMultiWebFragment<FragmentXWebHtmlBinding> implements FileChooserHandler {

	public EmptyViewConfigurator emptyView;

	public ValueCallback<Uri> uploadMessage;
	/**
	 * Pending multi-URI callback from onShowFileChooser; non-null while the page waits for a file
	 * choice.
	 */
	public ValueCallback<Uri[]> uploadMessageArray;
	/**
	 * Output file of the last camera launch, read back by handleChooserResult to build the
	 * returned URI.
	 */
	public File cameraImageFile;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_x_web_html;
	}

	@Override
	public void initViews(View rootView) {
		super.initViews(rootView);

		// The stub is null once inflated, so the empty layout is inflated only on the first pass.
		ViewStub viewStub = getBinding().vsEmptyViewStub.getViewStub();
		if (null != viewStub) {
			viewStub.setLayoutResource(getEmptyStubLayoutId());
			viewStub.inflate();
		}

		View viewById = rootView.findViewById(getEmptyStubId());
		// emptyView stays null when the view is not an EmptyViewConfigurator, and initObservers
		// then attaches no retry listener.
		if (null != viewById && viewById instanceof EmptyViewConfigurator) {
			this.emptyView = (EmptyViewConfigurator) viewById;
		}

		StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
	}

	@LayoutRes
	public int getEmptyStubLayoutId() {
		return R.layout.view_empty_stub;
	}

	@IdRes
	public int getEmptyStubId() {
		return R.id.emptyStub;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// When handleBackPress returns false the activity is closed.
		boolean isCanGoBack = handleBackPress();
		if (isCanGoBack) {
			forwardToShop(getPageTitle());
		} else {
			requireActivity().finish();
		}
	}

	@Override
	public boolean isBackPressEnabled() {
		return true;
	}

	@Override
	public boolean needsEventBus() {
		return true;
	}

	@Override
	public void initObservers() {
		if (null != emptyView) {
			// Retry reruns initData, which reads the URL argument again and reloads it.
			emptyView.setEmptyClickListener(this::onEmptyRetry);
		}
	}

	@Override
	public void initData() {
		super.initData();
		BaseBundle bundle = getArguments();
		if (null != bundle) {
			rootUrl = bundle.getString("PARAMS_URL_CommonWebFragment");
		}
		// Loads even without arguments, using whatever rootUrl already holds.
		loadUrlOrBlank(rootUrl);
	}

	@Override
	public EmptyViewConfigurator getEmptyStateView() {
		return emptyView;
	}

	@Override
	public ProgressBar getProgressBar() {
		return getBinding().progressBar;
	}

	@Override
	public FrameLayout getWebContainer() {
		return getBinding().flWebView;
	}

	@Override
	public void configureWebView(WebView webView) {
		super.configureWebView(webView);
		webChromeClient.setFileChooserListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result, such as backing out of the picker or camera, answers both pending
		// callbacks with null.
		if (resultCode != Activity.RESULT_OK) {
			clearPendingUploads();
			return;
		}
		if (requestCode == 10000 || requestCode == 10001) {
			// Results for these codes are dropped when no page is waiting.
			if (uploadMessage == null && uploadMessageArray == null) {
				return;
			}
			Uri result = data == null ? null : data.getData();
			// The multi-URI callback takes precedence; the single-URI one receives only
			// data.getData().
			if (uploadMessageArray != null) {
				handleChooserResult(requestCode, resultCode, data);
			} else if (uploadMessage != null) {
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			}
		}
	}

	public void onEventMainThread(LoginStatusHolder holder) {
		reload2();
	}

	private void onEmptyRetry(View view) {
		initData();
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		this.uploadMessageArray = filePathCallback;
		showFileChooser();
		// Returning true tells WebView this fragment will answer filePathCallback.
		return true;
	}

	public final void showFileChooser() {
		showChooserDialog();
	}

	public static void cancelUpload(final XWebFragment fragment) {
		fragment.clearPendingUploads();
	}

	public final void clearPendingUploads() {
		if (uploadMessage != null) {
			uploadMessage.onReceiveValue(null);
			uploadMessage = null;
		}
		if (uploadMessageArray != null) {
			uploadMessageArray.onReceiveValue(null);
			uploadMessageArray = null;
		}
	}

	public final void handleChooserResult(int requestCode, int resultCode, final Intent data) {
		if (this.uploadMessageArray == null) {
			return;
		}
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK) {
			if (data == null || requestCode == 10001) {
				// A camera request, or no intent data, means the picture came from the camera
				results = new Uri[1];
				// Rebuilds the same FileProvider URI that launchCamera passed as EXTRA_OUTPUT.
				results[0] = FileProvider.getUriForFile(requireActivity(), "com.lenovo.serviceit.fileProvider", cameraImageFile);
			} else {
				String dataString = data.getDataString();
				final ClipData clipData = data.getClipData();
				// Multiple picks arrive as ClipData, one URI per item, so three chosen images give
				// a three-element array.
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						final ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				// A data string, when present, replaces any ClipData array with a single URI.
				if (dataString != null)
					results = new Uri[]{Uri.parse(dataString)};
			}
		}
		// results stays null when the result was not OK, which WebView treats as no file chosen.
		this.uploadMessageArray.onReceiveValue(results);
		this.uploadMessageArray = null;
	}

	public final void launchGalleryPicker() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "文件选择"), 10000);
	}

	public final void launchCamera() {
		String path = ScreenshotUtils.getStoragePath() + "/avatar/";
		File avatarDir = FileUtils.ensureDir(path);
		// Each capture gets a new file named by the current millisecond time under the avatar
		// folder.
		cameraImageFile = new File(avatarDir, System.currentTimeMillis() + ".jpg");
		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The write grant lets the camera app write to the FileProvider URI given as EXTRA_OUTPUT.
		captureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		Uri uri = FileProvider.getUriForFile(requireActivity(), "com.lenovo.serviceit.fileProvider", cameraImageFile);
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(captureIntent, 10001);
	}

	public void showChooserDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				R.style.AwakenDialog);
		// Dismissing the dialog without a choice answers the page with null so it is not left
		// waiting.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				cancelUpload(XWebFragment.this);
			}
		});
		builder.setItems(new String[]{"gallery", "camera"}, this::onChooserItemSelected);
		builder.show();
	}

	public final void onChooserItemSelected(DialogInterface dialogInterface, int i) {
		// Item 0 is gallery; any other index is camera.
		if (0 == i) {
			if (PermissionUtils.requiresPermissionCheck() && !PermissionUtils.hasPermission(getActivity(),
					Manifest.permission.READ_EXTERNAL_STORAGE)) {
				HelpApp.showToast(getActivity(), R.string.request_permission);
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
				// The page is answered with null even while permission is requested, so the user
				// must pick again after granting.
				clearPendingUploads();
				return;
			}
			try {
				launchGalleryPicker();
			} catch (Exception e) {
				e.printStackTrace();
				HelpApp.showToast(getActivity(),
						R.string.request_permission);
				clearPendingUploads();
			}
		} else {
			if (PermissionUtils.requiresPermissionCheck() && !PermissionUtils.hasAllPermissions(getActivity(), new String[]{
					Manifest.permission.CAMERA,
					Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
				HelpApp.showToast(getActivity(),
						R.string.hardware_camera_not_available);
				// Request code 10 asks for camera and storage together; as in the gallery branch,
				// the pending upload is cancelled.
				requestPermissions(new String[]{
						Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
				clearPendingUploads();
				return;
			}
			try {
				launchCamera();
			} catch (Exception e) {
				e.printStackTrace();
				HelpApp.showToast(getActivity(),
						R.string.hardware_camera_not_available);
				clearPendingUploads();
			}
		}
	}
}
