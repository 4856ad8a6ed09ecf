/*
 * Shows a pull-to-refresh list of videos for the selected device model. The list comes from a
 * result cached through SPUtils or, when no result is cached, from an HTTP GET whose JSON body
 * Gson turns into a VideoResult. onCreate builds the views, and initXListView either takes the
 * cached list or starts getVideoList. handleVideoList then caches the result, gives it to the
 * adapter and closes the loading dialog. BaseListAdapter holds the full list and the filtered
 * view, and it does the searching, category filtering and title or release-date sorting. A failure
 * opens a retry dialog, a server error code opens a model-selection dialog, and either dialog can
 * close the screen when nothing has been loaded.
 */
package com.lenovo.serviceit.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ServiceItApp;
import com.lenovo.serviceit.adapter.BaseListAdapter;
import com.lenovo.serviceit.domain.BaseDataModel;
import unnamed.FilterOption;
import com.lenovo.serviceit.domain.Video;
import com.lenovo.serviceit.domain.VideoResult;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PhoneInfoUtils;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.utils.UrlUtils;
import com.lenovo.serviceit.widget.XListView;
import com.lenovo.serviceit.widget.dialog.CategoryFilterDialog;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.FeedbackDialog;
import com.lenovo.serviceit.widget.dialog.ModelSelectDialog;
import com.lenovo.serviceit.widget.dialog.RetryDialog;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pull-to-refresh calls onRefresh through the XListView listener; pulling up calls onLoadMore,
 * which does nothing.
 */
public class VideoActivity extends BaseSlidingMenuActivity implements XListView.IXListViewListener {

	private XListView mVideoListview;
	/**
	 * Holds the latest list from the cache or the server, and handleVideoList replaces it with
	 * each new result. Whether it is empty decides if a loading dialog appears and if closing a
	 * dialog finishes the screen.
	 */
	public List<BaseDataModel> mVideoList = new ArrayList<BaseDataModel>();
	private BaseListAdapter mXListViewAdapter;
	private FeedbackDialog feedbackDialog;
	/**
	 * Set only while the loading dialog is shown, which stops getVideoList from opening a second
	 * one and lets dismissLoadingDialog act once per dialog.
	 */
	private CustomDialog mCD;
	/**
	 * Handle of the latest xUtils request, so the dialog's cancel listener and onDestroy can abort
	 * it; each getVideoList call overwrites it.
	 */
	private HttpHandler mHttpHandler;
	/**
	 * Filled from the "keyword" extra or from the search box. It starts empty, so with no extra
	 * the adapter gets an empty key.
	 */
	private String mSearchText = "";

	/**
	 * The keyword is read before the list is built so initXListView can pass it to the adapter.
	 * initUI must run first because it inflates actualView, which initXListView searches.
	 */
	private void initViews() {
		Intent intent = getIntent();
		Bundle b = intent.getExtras();
		if (b != null) {
			mSearchText = b.getString("keyword");
		}

		initUI();
		initXListView();
	}

	/**
	 * The listeners set here call mXListViewAdapter, which is only created later in initXListView;
	 * they assume it exists by the time the user acts.
	 */
	private void initUI() {
		actualView = View.inflate(this, R.layout.activity_video, null);
		setMainView(actualView);
		setBackBtnVisible(true);
		setSearchBtnVisible(true);
		setCategoryBtnVisible(true);
		setTitle(getString(R.string.videos_title_text) + " " + ModelSelectDialog.getCurrentModel(this));

		// 在左边slide收回消失后继续操作
		mLeftMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {

			@Override
			public void onClosed() {
				// The list is reset only when no cached result is left after the menu closes: it
				// is cleared, the title is rebuilt with the current model and a fetch starts. If a
				// cache is present, nothing changes.
				VideoResult mVideoResult = SPUtils.getVideoObject(VideoActivity.this);
				if (mVideoResult == null) {
					mVideoList.clear();
					mXListViewAdapter.setTotalList(mVideoList);
					setTitle(getString(R.string.videos_title_text) + " " + ModelSelectDialog.getCurrentModel(VideoActivity.this));
					getVideoList();
				}
			}
		});

		initSortButtons();

		etSearchContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {

			}

			@SuppressLint("DefaultLocale")
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit refilters at once. The adapter gets a lower-cased key, while
				// mSearchText keeps the typed case.
				mSearchText = etSearchContent.getText().toString().trim();
				mXListViewAdapter.setSearchKey(mSearchText.toLowerCase());

			}
		});

		etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideInputMethod();
				}

				// Returning false lets the editor's default handling of the action continue after
				// the keyboard is hidden.
				return false;
			}

		});

	}

	private void hideInputMethod() {
		// 隐藏输入法
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			// HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
			im.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	/**
	 * 修改排序按钮
	 */
	private void initSortButtons() {
		// The title label and the release-date container each set the adapter's sort and then
		// restyle. The chosen one turns dark red and shows its underline; the other turns light
		// red and loses its underline.
		final RobotoRegularTextView tvTime = (RobotoRegularTextView) actualView.findViewById(R.id.video_sort_tv_title);
		final RobotoRegularTextView tvRelease = (RobotoRegularTextView) actualView.findViewById(R.id.video_sort_tv_release_date);

		LinearLayout llRelease = (LinearLayout) actualView.findViewById(R.id.video_sort_release_date_dev);

		// button change image
		final ImageView ivData = (ImageView) actualView.findViewById(R.id.video_sort_data_image);
		final ImageView ivTitle = (ImageView) actualView.findViewById(R.id.video_sort_title_image);
		
		tvTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The adapter changes its order first, so getSortOrder below reads the order just
				// applied and the arrow matches it.
				mXListViewAdapter.onTitleClick();

				tvTime.setTextColor(getResources().getColor(R.color.text_dark_red));
				actualView.findViewById(R.id.underline_title).setVisibility(View.VISIBLE);

				tvRelease.setTextColor(getResources().getColor(R.color.text_light_red));
				actualView.findViewById(R.id.underline_release_date).setVisibility(View.GONE);

				boolean mbAsc = false;
				if (mXListViewAdapter.getSortOrder() == BaseListAdapter.SortOrder.Ascending) {
					mbAsc = true;
				}

				// Alpha 255 marks the active sort arrow and 100 dims the other; only the active
				// arrow's image is swapped.
				ivTitle.setAlpha(255);
				ivData.setAlpha(100);

				if (mbAsc) {
					ivTitle.setImageResource(R.drawable.solution_sort_up);
				} else {
					ivTitle.setImageResource(R.drawable.solution_sort_down);
				}
			}
		});
		llRelease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mXListViewAdapter.onReleaseDateClick();

				tvRelease.setTextColor(getResources().getColor(R.color.text_dark_red));
				actualView.findViewById(R.id.underline_release_date).setVisibility(View.VISIBLE);

				tvTime.setTextColor(getResources().getColor(R.color.text_light_red));
				actualView.findViewById(R.id.underline_title).setVisibility(View.GONE);

				boolean mbAsc = false;
				if (mXListViewAdapter.getSortOrder() == BaseListAdapter.SortOrder.Ascending) {
					mbAsc = true;
				}
				ivTitle.setAlpha(100);
				ivData.setAlpha(255);

				if (mbAsc) {
					ivData.setImageResource(R.drawable.solution_sort_up);
				} else {
					ivData.setImageResource(R.drawable.solution_sort_down);
				}
			}
		});

		// Title starts as the active sort; onCreate dims the release-date arrow to match.
		tvTime.setTextColor(getResources().getColor(R.color.text_dark_red));
		actualView.findViewById(R.id.underline_title).setVisibility(View.VISIBLE);
		tvRelease.setTextColor(getResources().getColor(R.color.text_light_red));
		actualView.findViewById(R.id.underline_release_date).setVisibility(View.GONE);

	}

	private void initXListView() {
		mVideoListview = (XListView) actualView.findViewById(R.id.video_listview);
		mVideoListview.setContext(this);
		mVideoListview.setRefreshTime(SPUtils.getLastUpdateTime(VideoActivity.this));
		mVideoListview.setPullRefreshEnable(true);
		mVideoListview.setPullLoadEnable(true);
		mVideoListview.setXListViewListener(this);

		mVideoListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Position 0 is the XListView header, so one is subtracted. Tapping the first
				// video gives position 1, which maps to index 0 of the adapter's current, filtered
				// list. The bounds check ignores taps on the header or footer.
				position = position - 1;

				if (position < 0 || position >= mXListViewAdapter.getCurrentList().size()) {
					return;
				}

				if (mVideoList.size() != 0) {
					Intent intent = new Intent(VideoActivity.this, VideoPlayActivity.class);
					// The item is taken from the filtered list and cast to Video, which the player
					// screen reads as EXTRA_VIDEO.
					intent.putExtra("EXTRA_VIDEO", (Video) mXListViewAdapter.getCurrentList().get(position));
					startActivity(intent);
				}

				String title = mXListViewAdapter.getCurrentList().get(position).getTitle();
				GAUtils.sendGAEvent(VideoActivity.this, "Click", "Video", title, null);
				Logger.d(TAG, "video title: " + title);
			}
		});

		// A cached result fills the list with no request. Otherwise a fetch starts and the list
		// stays empty until handleVideoList fills it. On that path, this device's model becomes
		// the selected model if none is stored yet.
		VideoResult mVideoResult = SPUtils.getVideoObject(VideoActivity.this);
		if (mVideoResult != null) {
			mVideoList = mVideoResult.getVideolist();
		} else {
			getVideoList();

			// 设置当前选中model
			if (TextUtils.isEmpty(SPUtils.getSelectCurrentModel(VideoActivity.this))) {
				SPUtils.setSelectCurrentModel(VideoActivity.this, PhoneInfoUtils.getCompleteDeviceModel());
			}
		}

		// The same mVideoList instance is the adapter's source and its total list; setSearchKey
		// applies any keyword passed in.
		mXListViewAdapter = new BaseListAdapter(mVideoListview, VideoActivity.this, mVideoList, R.layout.video_list_item);
		mXListViewAdapter.setTotalList(mVideoList);
		mXListViewAdapter.setSearchKey(mSearchText);
		mVideoListview.setAdapter(mXListViewAdapter);
	}

	private void getVideoList() {
		GAUtils.sendGAEvent(this, "Http Request", "Video", "Video List", null);

		// The loading dialog is shown only when nothing is on screen yet. A refresh over a visible
		// list uses the header's own indicator instead.
		boolean isShowDialog = true;
		if (mVideoList != null && mVideoList.size() != 0) {
			isShowDialog = false;
		}

		// 取消加载对话框时中止请求并关闭此界面
		if (isShowDialog && mCD == null) {
			mCD = CustomDialog.showLoading(VideoActivity.this, getString(R.string.xlistview_header_hint_loading),
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							if (mHttpHandler != null) {
								mHttpHandler.cancel();
							}
							VideoActivity.this.finish();
						}
					});
		}

		// Every space in the built URL becomes %20 before the GET is sent.
		String url = UrlUtils.getVideoListUrl(VideoActivity.this, false).replaceAll(" ", "%20");

		// HTTP请求
		HttpUtils http = new HttpUtils();
		// Kept final so the callback knows whether this request opened the loading dialog;
		// onFailure shows the retry dialog only in that case.
		final boolean isLoading = isShowDialog;
		mHttpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The raw body is logged, but the text passed through
				// StringUtils.formatServerResponse is what Gson parses.
				String res = StringUtils.formatServerResponse(responseInfo.result);

				Logger.d(TAG, "result: " + responseInfo.result);

				try {
					// 解析 JSON
					Gson gson = new Gson();
					handleVideoList(gson.fromJson(res, VideoResult.class));
				} catch (Exception e) {
					// A parse exception, or any exception thrown inside handleVideoList, ends up
					// here. The dialog closes, a retry dialog appears and the header stops without
					// a new refresh time.
					dismissLoadingDialog();
					showErrorDialog();
					onLoad(false);
					return;
				}

				// Runs only after a successful parse, so the refresh time is updated only when
				// loading succeeded.
				onLoad(true);
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Closing the dialog and stopping the header happen on every failure, so a failed
				// pull-to-refresh does not leave the header spinning.
				dismissLoadingDialog();
				if (isLoading) {
					showErrorDialog();
				}

				onLoad(false);
			}
		});

		Logger.d(TAG, "url: " + url);

	}

	private void dismissLoadingDialog() {
		// The null check makes repeat calls harmless, and clearing mCD lets the next getVideoList
		// show a new dialog.
		if (mCD != null) {
			// This cancels Volley requests tagged with this activity; the xUtils request held in
			// mHttpHandler is cancelled from the dialog's cancel listener and in onDestroy.
			ServiceItApp.mRequestQueue.cancelAll(VideoActivity.this);
			mCD.dismiss();
			mCD = null;
		}
	}

	/**
	 * Shown when the server returns an error code. The first button refetches and retitles with
	 * the model now current; the second opens feedback.
	 */
	private void showModelSelectDialog() {
		ModelSelectDialog mDialog = new ModelSelectDialog(VideoActivity.this);
		mDialog.showDialog(R.string.product_not_found, R.string.product_not_found_search, R.string.product_not_found_feedback,
				new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Back closes the screen; returning false still lets the dialog handle
						// the key.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							VideoActivity.this.finish();
						}
						return false;
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						getVideoList();
						setTitle(getString(R.string.videos_title_text) + " " + ModelSelectDialog.getCurrentModel(VideoActivity.this));
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						showFeedbackDialog();
					}
				});
	}

	/**
	 * The first button finishes the screen only when nothing has loaded, so a failed refresh keeps
	 * a visible list. The second retries through getVideoList, and Back always finishes.
	 */
	private void showErrorDialog() {
		//弹出网络错误提示 
		RetryDialog errorDialog = new RetryDialog(VideoActivity.this);
		errorDialog.showDialog(getString(R.string.network_error), getString(R.string.network_error_content),
				new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							VideoActivity.this.finish();
						}
						return false;
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mVideoList == null || mVideoList.size() == 0) {
							VideoActivity.this.finish();
						}
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						getVideoList();
					}
				});
	}

	/**
	 * Kept in a field so onDestroy can dismiss it. Back or the button finishes the screen only
	 * when the list is empty.
	 */
	private void showFeedbackDialog() {
		feedbackDialog = new FeedbackDialog(VideoActivity.this);
		feedbackDialog.showDialog(true, 0, new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (mVideoList == null || mVideoList.size() == 0) {
						VideoActivity.this.finish();
					}
				}
				return false;
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mVideoList == null || mVideoList.size() == 0) {
					VideoActivity.this.finish();
				}
			}
		});

	}

	/**
	 * A non-empty errorcode wins over any list in the response. Otherwise the list, even an empty
	 * one, is cached, so later openings skip the network. The empty-list toast appears only from
	 * the second empty result on, because the flag is read before it is set to true.
	 */
	private void handleVideoList(VideoResult mVideoResult) {
		String errorCode = mVideoResult.getErrorcode();
		if (!TextUtils.isEmpty(errorCode)) {
			dismissLoadingDialog();
			showModelSelectDialog();
		} else {
			mVideoList = mVideoResult.getVideolist();

			if (mVideoList == null || mVideoList.size() == 0) {
				if (SPUtils.isAlreadyVideoEmptyFeedback(VideoActivity.this)) {
					Toast.makeText(VideoActivity.this, R.string.video_not_found, Toast.LENGTH_LONG).show();
				}
				SPUtils.setAlreadyVideoEmptyFeedback(VideoActivity.this, true);

				SPUtils.saveVideoObject(VideoActivity.this, mVideoResult);

			} else {
				SPUtils.saveVideoObject(VideoActivity.this, mVideoResult);
			}

			notifyAdapter(mVideoList);

			dismissLoadingDialog();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initViews builds the whole screen; the release-date arrow is then dimmed so title shows
		// as the active sort.
		initViews();

		((ImageView) actualView.findViewById(R.id.video_sort_data_image)).setAlpha(100);

	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; the cases below add this screen's actions.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.video_sort_title:
			mXListViewAdapter.onTitleClick();
			break;
		case R.id.video_sort_release_date:
			mXListViewAdapter.onReleaseDateClick();
			break;

		case R.id.top_search_iv:
			// The search icon gives way to the search box, which gets focus and the soft keyboard.
			setSearchBtnVisible(false);
			setSearchViewVisible(true);

			etSearchContent.requestFocus();
			imm.showSoftInput(etSearchContent, InputMethodManager.SHOW_IMPLICIT);
			GAUtils.sendGAEvent(VideoActivity.this, "Search", "Video", "Search", null);
			break;

		case R.id.top_search_del:
			// Clearing the text fires afterTextChanged, which resets the filter key to empty.
			etSearchContent.setText("");
			break;
		case R.id.top_category_iv:
			// The dialog starts from the adapter's current category list and writes the chosen set
			// back to it. The keyboard is hidden because the dialog takes the screen.
			CategoryFilterDialog dialog = new CategoryFilterDialog(this, mXListViewAdapter.getCategoryList(), new CategoryFilterDialog.CategoryChangeListener() {
				@Override
				public void onCategoryChanged(ArrayList<FilterOption> categories) {
					mXListViewAdapter.setCategorykeys(categories);
				}
			});
			dialog.showDialog(null, null);
			hideInputMethod();
			break;
		}

	}

	private void notifyAdapter(List<BaseDataModel> list) {
		// The first result creates the adapter; later ones swap the total list and redraw.
		if (mXListViewAdapter == null) {
			mXListViewAdapter = new BaseListAdapter(mVideoListview, VideoActivity.this, list, R.layout.video_list_item);
			mXListViewAdapter.setTotalList(list);
			mVideoListview.setAdapter(mXListViewAdapter);
		} else {
			mXListViewAdapter.setTotalList(list);
			mXListViewAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always refetches. It shows no loading dialog if the list already has items.
		getVideoList();
		GAUtils.sendGAEvent(VideoActivity.this, "Refresh", "Video", "", null);
	}

	@Override
	public void onLoadMore() {

	}

	/**
	 * 停止 "刷新中..." 更新时间
	 */
	private void onLoad(boolean success) {
		mVideoListview.stopRefresh(); // 让"刷新中..."消失
		mVideoListview.stopLoadMore();
		mVideoListview.setPullRefreshEnable(true);

		// Only a success stamps a new time, saved through SPUtils so the next opening shows it.
		// The format depends on the default locale's language: es, sl, el and ru put the day
		// first, uk puts the time first with a leading space, and any other language uses
		// year-month-day.
		if (success) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String sysLangage = Locale.getDefault().getLanguage();
			if ("es".equals(sysLangage) || "sl".equals(sysLangage) || "el".equals(sysLangage) || "ru".equals(sysLangage)) {
				sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			}
			if ("uk".equalsIgnoreCase(sysLangage)) {
				sdf = new SimpleDateFormat(" HH:mm:ss dd-MM-yyyy");
			}
			String currentTime = sdf.format(new Date());
			SPUtils.setLastUpdateTime(currentTime, VideoActivity.this);
			mVideoListview.setRefreshTime(currentTime);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the loading dialog and aborts any pending request; the feedback dialog is
		// dismissed only if it is still showing.
		dismissLoadingDialog();
		if (mHttpHandler != null) {
			mHttpHandler.cancel();
		}

		if (feedbackDialog != null) {
			if (feedbackDialog.mMainDialog != null && feedbackDialog.mMainDialog.isShowing()) {
				feedbackDialog.mMainDialog.dismiss();
				feedbackDialog = null;
			}
		}
	}

	/**
	 * Log tag shared by both response paths.
	 */
	private static final String TAG = VideoActivity.class.getSimpleName();

	// HTTP 请求监听器
	public class GetVideoListListener implements Response.Listener<String> {

		/**
		 * Volley listener with the same parse and handling as the xUtils onSuccess path. Here
		 * onLoad(true) follows the try block, so the refresh time is stamped after the error
		 * branch as well.
		 */
		@Override
		public void onResponse(String result) {
			String s = StringUtils.formatServerResponse(result);
			Logger.d(TAG, "result: " + s);

			try {
				// 解析 JSON
				Gson gson = new Gson();
				handleVideoList(gson.fromJson(s, VideoResult.class));
			} catch (Exception e) {
				dismissLoadingDialog();
				showErrorDialog();
			}

			onLoad(true);
		}

	}
}
