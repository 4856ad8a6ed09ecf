/*
 * Builds a form that lets the signed-in user register a product: three cascading spinners pick
 * category, series and subseries, and each lower level is loaded by an HTTP GET when the level
 * above is chosen. The form also has optional nickname, serial number and machine type fields.
 * Pressing Add either posts the product at once or, when a serial number is typed, first runs a
 * warranty check whose result can fill the machine type before posting. mAddState records the last
 * request step so the shared retry dialog repeats it. mProgressDialog and mHttpHandler hold the
 * current loading dialog and request. A successful add posts an AddProductDone event on EventBus
 * and clears the form.
 */
package com.lenovo.serviceit.lid.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.domain.SeriesList;
import com.lenovo.serviceit.domain.SubseriesList;
import com.lenovo.serviceit.domain.WarrantyCheck;
import com.lenovo.serviceit.lid.event.AddProductDone;
import com.lenovo.serviceit.lid.model.AddProductParam;
import com.lenovo.serviceit.lid.model.AddProductResult;
import com.lenovo.serviceit.lid.utils.StatusUtils;
import com.lenovo.serviceit.lid.utils.Utils;
import com.lenovo.serviceit.lid.utils.WarrantyCheckUtils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.SeriesComparator;
import com.lenovo.serviceit.utils.StringUtils;
import com.lenovo.serviceit.utils.SubseriesComparator;
import unnamed.CustomDialog;
import com.lenovo.serviceit.widget.dialog.RetryDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import unnamed.JsonUtils;

public class AddProductView extends BaseChildView {
	private static final String TAG = AddProductView.class.getSimpleName();
	/**
	 * Values for mAddState; the retry dialog acts only on SERIES, SUBSERIES and ADD, NONE is the
	 * starting value, and PRODUCT is not assigned in this class.
	 */
	private static final int ADD_PRODUCT_STATE_NONE = 0;
	private static final int ADD_PRODUCT_STATE_PRODUCT = 1;
	private static final int ADD_PRODUCT_STATE_SERIES = 2;
	private static final int ADD_PRODUCT_STATE_SUBSERIES = 3;
	private static final int ADD_PRODUCT_STATE_ADD = 4;

	private Context mContext;
	private HttpUtils mHttpUtils;
	private HttpHandler<String> mHttpHandler;

	/**
	 * Replaced by each parsed response; the spinner listeners map a spinner position p above 0 to
	 * element p - 1 of these lists.
	 */
	private SeriesList mSeriesList = new SeriesList();
	private SubseriesList mSubseriesList = new SubseriesList();
	private Spinner productSpinner;
	private Spinner seriesSpinner;
	private Spinner subseriesSpinner;
	private ArrayAdapter<String> productAdapter;
	private ArrayAdapter<String> seriesAdapter;
	private ArrayAdapter<String> subseriesAdapter;
	/**
	 * Backing lists of the three adapters; each keeps a "none" entry at index 0, which is why
	 * listeners subtract one from positions.
	 */
	private List<String> productList;
	private List<String> seriesList;
	private List<String> subseriesList;
	/**
	 * An empty string means nothing is chosen at that level; otherwise these hold the values sent
	 * to the server (the category name, or a series or subseries Key).
	 */
	private String mSelectedProduct = "";
	private String mSelectedSeries = "";
	private String mSelectedSubseries = "";
	private CustomDialog mProgressDialog;
	private int mAddState = ADD_PRODUCT_STATE_NONE;
	private Button mCancel;
	private EditText mSN;
	private EditText mMtm;
	private Button mAdd;

	public AddProductView(Context context) {
		mContext = context;
		initView();
		// Built after initView, with a timeout of 30000 ms; it is only used by the request
		// methods, which run later from listeners.
		mHttpUtils = new HttpUtils(30000);
	}

	private void initView() {
		// Must run before initSpinner and every findViewById below, since they all search the
		// inflated mView.
		mView = View.inflate(mContext, R.layout.activity_add_product_view, null);
		initSpinner();

		mCancel = (Button) mView.findViewById(R.id.cancel);
		mCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clearAllContent();
			}
		});
		
		mSN = (EditText) mView.findViewById(R.id.serial_number_value);
		// A ReplacementTransformationMethod only changes how the text is displayed, so the typed
		// text keeps its case; the Add handler therefore uppercases again.
		mSN.setTransformationMethod(new ReplacementTransformationMethod() {

			@Override
			protected char[] getOriginal() {
				return Constants.ORIGIN_LOWER_CASE;
			}

			@Override
			protected char[] getReplacement() {
				return Constants.DEST_UPPER_CASE;
			}
		});

		mMtm = (EditText) mView.findViewById(R.id.mtm_value);
		mMtm.setTransformationMethod(new ReplacementTransformationMethod() {

			@Override
			protected char[] getOriginal() {
				return Constants.ORIGIN_LOWER_CASE;
			}

			@Override
			protected char[] getReplacement() {
				return Constants.DEST_UPPER_CASE;
			}
		});

		mAdd = (Button) mView.findViewById(R.id.add);
		mAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Uppercased here because the transformation method above leaves the real text
				// unchanged.
				String sn = mSN.getText().toString().trim().toUpperCase(Locale.getDefault());
				String mt = mMtm.getText().toString().trim().toUpperCase(Locale.getDefault());

				// With no serial number, the warranty check is skipped and the product is posted
				// with only the spinner choices and fields.
				if (sn.length() == 0) {
					addProduct();
				} else {
					// The listener routes a result to handleWarrantyResult and a cancel to
					// dismissLoading; the loading dialog is shown only when this call returns
					// true.
					boolean result = WarrantyCheckUtils.checkWarranty(mContext,
							sn, mt, new WarrantyCheckUtils.OnCheckDoneListener() {

								@Override
								public void onWarranty(WarrantyCheck wc) {
									handleWarrantyResult(wc);
								}

								@Override
								public void onCancel() {
									dismissLoading();
								}
							});

					if (result) {
						mProgressDialog = CustomDialog.showLoading(mContext,
								mContext.getString(R.string.lenovo_id_checking_sn),
								new DialogInterface.OnCancelListener() {

									@Override
									public void onCancel(DialogInterface dialog) {
										// Cancelling stops any pending request and the warranty
										// check, and nulls mProgressDialog so addProduct and
										// dismissLoading don't reuse a dismissed dialog.
										if (mHttpHandler != null) {
											mHttpHandler.cancel();
											mHttpHandler = null;
										}
										WarrantyCheckUtils.cancelCheck();
										mProgressDialog = null;
									}
								});
					}
				}
			}
		});

		// Stays disabled until the subseries listener sees a real selection.
		mAdd.setEnabled(false);
	}

	/**
	 * Takes the message text from the first "error" message. With no error, it fills the machine
	 * type from the result and posts while the loading dialog is still open. An error whose first
	 * message has num "3" asks the user to type a machine type and enables that field. Any other
	 * error is shown as a toast, and one known server message is swapped for a localized string.
	 */
	private void handleWarrantyResult(WarrantyCheck warranty) {
		String errorMessage = "";

		for (int i = 0; i < warranty.xmlMessages.size(); i++) {
			WarrantyCheck.Message message = warranty.xmlMessages.get(i);
			if (message.type.equals("error")) {
				errorMessage = message.message;
				break;
			}
		}

		if (!TextUtils.isEmpty(errorMessage)) {
			dismissLoading();
			if (warranty.xmlMessages.get(0).type.equals("error")
					&& warranty.xmlMessages.get(0).num.equals("3")) {
				Logger.d(TAG, "warranty check need multi number");
				Toast.makeText(mContext, R.string.lenovo_id_please_input_mt,
						Toast.LENGTH_SHORT).show();
				mMtm.setEnabled(true);
			} else {
				Logger.d(TAG, "errorMessage: " + errorMessage);
				String errorTitle = errorMessage;
				if ("Machine Type and Serial Number Not Found in IBase.".equals(errorMessage)) {
					errorTitle = mContext.getString(R.string.warranty_check_error_message);
				}
				Toast.makeText(mContext, errorTitle,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// Prefers machineInfo.product and falls back to machineInfo.type only when product is
			// empty.
			mMtm.setText(TextUtils.isEmpty(warranty.machineInfo.product) ? warranty.machineInfo.type : warranty.machineInfo.product);
			// mProgressDialog is still open here, so addProduct retitles it instead of creating a
			// new one.
			addProduct();
		}
	}

	@Override
	public boolean onBackKey() {
		return false;
	}

	@Override
	public boolean isEditing() {
		return false;
	}

	/**
	 * Used by the Cancel button and after a successful add; it disables Add again because the
	 * subseries choice is reset to "none".
	 */
	private void clearAllContent() {
		mAdd.setEnabled(false);
		productSpinner.setSelection(0);
		productAdapter.notifyDataSetChanged();
		resetSeriesList();
		resetSubseriesList();
		((EditText)mView.findViewById(R.id.nick_name_value)).setText("");
		mSN.setText("");
		mMtm.setText("");
	}

	private void initSpinner() {
		productList = new ArrayList<String>();
		// The order must match the product array in the listener below, because the spinner
		// position indexes that array directly.
		productList.add(mContext.getString(R.string.setting_category_none));
		productList
				.add(mContext
						.getString(R.string.setting_category_desktops_and_all_in_ones));
		productList.add(mContext
				.getString(R.string.setting_category_laptops_and_netbooks));
		productList.add(mContext
				.getString(R.string.setting_category_monitors_and_projectors));
		productList.add(mContext.getString(R.string.setting_category_servers));
		productList.add(mContext.getString(R.string.setting_category_phones));
		productList.add(mContext.getString(R.string.setting_category_tablets));
		productList
				.add(mContext.getString(R.string.setting_category_workstations));

		seriesList = new ArrayList<String>();
		seriesList.add(mContext.getString(R.string.setting_category_none));

		subseriesList = new ArrayList<String>();
		subseriesList.add(mContext.getString(R.string.setting_category_none));

		productAdapter = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_spinner_item, productList);
		productAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		seriesAdapter = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_spinner_item, seriesList);
		seriesAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		subseriesAdapter = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_spinner_item, subseriesList);
		subseriesAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		productSpinner = (Spinner) mView
				.findViewById(R.id.product_not_found_spinner1);
		productSpinner.setFocusableInTouchMode(false);
		productSpinner.setAdapter(productAdapter);

		seriesSpinner = (Spinner) mView
				.findViewById(R.id.product_not_found_spinner2);
		seriesSpinner.setFocusable(false);
		seriesSpinner.setAdapter(seriesAdapter);

		subseriesSpinner = (Spinner) mView
				.findViewById(R.id.product_not_found_spinner3);
		subseriesSpinner.setFocusableInTouchMode(false);
		subseriesSpinner.setAdapter(subseriesAdapter);

		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Position 0 is "none", so both lower levels are cleared instead of loaded.
				if (position == 0) {
					mSelectedProduct = "";
					resetSeriesList();
					resetSubseriesList();
				} else {
					// Server-side product names, indexed like the spinner entries
					String[] product = new String[] { "None",
							"Desktops and all in ones",
							"Laptops and netbooks",
							"Monitors and projectors", "Servers", "Phones",
							"Tablets", "Workstations" };
					// For example, position 2 picks "Laptops and netbooks", which getSeriesList
					// sends as the product query value.
					mSelectedProduct = product[position];
					getSeriesList();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		seriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (position == 0) {
					mSelectedSeries = "";
					resetSubseriesList();
				} else {
					// position - 1 skips the "none" entry; updateSeriesSpinner sorts Series before
					// building the display list, so both share one order.
					mSelectedSeries = mSeriesList.Series.get(position - 1).Key;
					getSubseriesList();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		subseriesSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						if (position == 0) {
							mSelectedSubseries = "";
							// Add is enabled only while a real subseries is selected.
							mAdd.setEnabled(false);
						} else {
							mSelectedSubseries = mSubseriesList.SubSeries
									.get(position - 1).Key;
							mAdd.setEnabled(true);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
	}

	/**
	 * Marks the step as SERIES for retries, shows a cancellable loading dialog and fetches the
	 * series for mSelectedProduct. On success the response is parsed into mSeriesList and the
	 * spinner is filled; on failure or a bad parse a retry dialog is shown.
	 */
	private void getSeriesList() {
		GAUtils.sendGAEvent(mContext, "Http Request", "Product", "Get Series", null);
		
		Logger.d(TAG, "getSeriesList");
		mAddState = ADD_PRODUCT_STATE_SERIES;
		mProgressDialog = CustomDialog.showLoading(mContext,
				mContext.getString(R.string.xlistview_header_hint_loading),
				new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface arg0) {
						mHttpHandler.cancel();
						// Going back to position 0 fires the product listener, which clears the
						// series and subseries lists.
						productSpinner.setSelection(0);
					}
				});

		String url = "http://support.vendor.example/us/en/api/esupportservice/GetSeriesByProduct?product="
				+ mSelectedProduct;
		// Spaces in the category become %20; for example "Laptops and netbooks" becomes
		// "Laptops%20and%20netbooks".
		url = url.replaceAll(" ", "%20");

		Logger.d(TAG, "url: " + url);

		mHttpHandler = mHttpUtils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						// The retry button calls getSeriesList again because mAddState is still
						// SERIES.
						showRetryDialog(R.string.network_error,
								R.string.network_error_content);
						dismissLoading();
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String result = StringUtils
								.formatServerResponse(response.result);
						Logger.d(TAG, "result: " + result);

						// Set to null first, so a Gson exception leaves null and takes the
						// server-error branch below.
						mSeriesList = null;

						try {
							mSeriesList = new Gson().fromJson(result,
									SeriesList.class);
							Logger.d(TAG,
									"seriesList : " + mSeriesList);
						} catch (Exception e) {
						}

						// A null parse clears both lower levels and disables Add, so no stale
						// series stays selectable.
						if (mSeriesList == null) {
							mAdd.setEnabled(false);
							resetSeriesList();
							resetSubseriesList();
							showRetryDialog(R.string.server_error,
									R.string.server_error);
						} else {
							updateSeriesSpinner();
						}

						seriesAdapter.notifyDataSetChanged();

						dismissLoading();
					}
				});
	}

	/**
	 * Same flow as getSeriesList, but it adds the chosen series key to the query, marks the step
	 * as SUBSERIES and shows a loading dialog without a cancel listener.
	 */
	private void getSubseriesList() {
		Logger.d(TAG, "getSubseriesList");
		GAUtils.sendGAEvent(mContext, "Http Request", "Product", "Get Series", null);
		
		mAddState = ADD_PRODUCT_STATE_SUBSERIES;
		mProgressDialog = CustomDialog.showLoading(mContext,
				mContext.getString(R.string.xlistview_header_hint_loading),
				null);

		String url = "http://support.vendor.example/us/en/api/esupportservice/GetSeriesByProduct?product="
				+ mSelectedProduct + "&series=" + mSelectedSeries;
		url = url.replaceAll(" ", "%20");

		Logger.d(TAG, "url: " + url);

		mHttpHandler = mHttpUtils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						showRetryDialog(R.string.network_error,
								R.string.network_error_content);
						dismissLoading();
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String result = StringUtils
								.formatServerResponse(response.result);
						Logger.d(TAG, "result: " + result);

						// Nulled before parsing so a thrown exception leads to the null branch.
						mSubseriesList = null;

						try {
							mSubseriesList = new Gson().fromJson(result,
									SubseriesList.class);
						} catch (Exception e) {
						}

						if (mSubseriesList == null) {
							mAdd.setEnabled(false);
							resetSubseriesList();
							showRetryDialog(R.string.server_error,
									R.string.server_error);
						} else {
							updateSubseriesSpinner();
						}

						subseriesAdapter.notifyDataSetChanged();

						dismissLoading();
					}
				});
	}

	/**
	 * Marks the step as ADD and reuses an open loading dialog (the warranty path) or creates a
	 * cancellable one. It builds an AddProductParam from the account, the selections and the text
	 * fields, then posts it as JSON.
	 */
	private void addProduct() {
		GAUtils.sendGAEvent(mContext, "Http Request", "Product", "Add Product", null);
		Logger.d(TAG,"addProduct");
		mAddState = ADD_PRODUCT_STATE_ADD;
		if(mProgressDialog != null)
		{
			mProgressDialog.setTitle(R.string.xlistview_header_hint_loading);
		}
		else
		{
			mProgressDialog = CustomDialog.showLoading(mContext,
					mContext.getString(R.string.xlistview_header_hint_loading),
					new DialogInterface.OnCancelListener(){

				@Override
				public void onCancel(DialogInterface dialog) {
					if (mHttpHandler != null) {
						mHttpHandler.cancel();
						mHttpHandler = null;
					}
					WarrantyCheckUtils.cancelCheck();
					mProgressDialog = null;
				
				}
			});
		}

		String url = "https://support.vendor.example/us/en/api/vendorid/AddProduct";
		Logger.d(TAG,"url: "+url);
		
		RequestParams params = new RequestParams("utf-8");
		params.addHeader("Content-Type","application/json");				
		AddProductParam app = new AddProductParam();
		app.UserId = SPUtils.getAccountId(mContext);
		app.ProductType = mSelectedProduct;

		// Turns the selected series key into its DisplayName for the request; if no key matches,
		// the field keeps its default.
		for (int i = 0; i < mSeriesList.Series.size(); i++) {
			if (mSelectedSeries.equals(mSeriesList.Series.get(i).Key)) {
				app.ProductTypeSeries = mSeriesList.Series.get(i).DisplayName;
			}
		}

		// Same key-to-DisplayName lookup for the subseries.
		for (int i = 0; i < mSubseriesList.SubSeries.size(); i++) {
			if (mSelectedSubseries.equals(mSubseriesList.SubSeries.get(i).Key)) {
				app.ProductTypeSeriesSubseries = mSubseriesList.SubSeries
						.get(i).DisplayName;
			}
		}

		app.NickName = ((EditText)mView.findViewById(R.id.nick_name_value)).getText().toString().trim();

		app.SerialNumber = mSN.getText().toString().trim();
		app.MTM = mMtm.getText().toString().trim();

		// Logged before the token is set so it never reaches the log
		Logger.d(TAG, "AddProductParam: " + new Gson().toJson(app));
		app.Token = SPUtils.getToken(mContext);

		params.setBodyEntity(Utils.generateEntity(app));

		mHttpHandler = mHttpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException e, String json) {
						Logger.e(TAG, "onFailure", e);
						showRetryDialog(R.string.network_error,
								R.string.network_error_content);
						dismissLoading();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						String result = StringUtils.formatServerResponse(info.result);
						Logger.d(TAG, "onSuccess: " + result);
						// A null parse shows a generic server error. A success status posts the
						// event, clears the form and confirms. Any other status shows its mapped
						// message, except an invalid-token status, which gets no toast here.
						AddProductResult apr = JsonUtils.fromJson2(result, AddProductResult.class);
						if (apr == null) {
							Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_SHORT).show();
						} else if (StatusUtils.isSuccess(apr.StatusCode)) {
							EventBus.getDefault().post(new AddProductDone(apr.Product));
							clearAllContent();
							Toast.makeText(mContext, R.string.lenovo_id_added, Toast.LENGTH_SHORT).show();
						} else if (!StatusUtils.isInvalidToken(apr.StatusCode)) {
							Toast.makeText(mContext,
									StatusUtils.getErrorMsg(mContext, apr.StatusCode),
									Toast.LENGTH_SHORT).show();
						}
						
						// Runs for every outcome, so the loading dialog never stays open after a
						// response.
						dismissLoading();
					}
				});
	}

	/**
	 * Nulling the field lets the next request create a fresh dialog and makes repeated calls
	 * harmless.
	 */
	private void dismissLoading() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	/**
	 * The retry button reruns the step stored in mAddState; for NONE or PRODUCT it does nothing.
	 */
	private void showRetryDialog(int title, int error) {
		RetryDialog retryDialog = new RetryDialog(mContext);
		retryDialog.showDialog(mContext.getString(title),
				mContext.getString(error), null, null,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mAddState == ADD_PRODUCT_STATE_SERIES) {
							getSeriesList();
						} else if (mAddState == ADD_PRODUCT_STATE_SUBSERIES) {
							getSubseriesList();
						} else if (mAddState == ADD_PRODUCT_STATE_ADD) {
							addProduct();
						}
					}
				});
	}

	private void updateSeriesSpinner() {
		// Both lists are reset because a new series list makes any earlier subseries invalid.
		resetSeriesList();
		resetSubseriesList();
		// Sorting before generateSeriesAdapterList keeps the spinner text in the same order as
		// mSeriesList.Series, which the listener indexes with position - 1.
		Collections.sort(mSeriesList.Series, new SeriesComparator());
		seriesList.addAll(mSeriesList.generateSeriesAdapterList());
		seriesAdapter.notifyDataSetChanged();
	}

	private void updateSubseriesSpinner() {
		resetSubseriesList();
		// The same ordering rule applies to the subseries listener's position - 1 lookup.
		Collections.sort(mSubseriesList.SubSeries, new SubseriesComparator());
		subseriesList.addAll(mSubseriesList.generateSubseriesAdapterList());
		subseriesAdapter.notifyDataSetChanged();
	}

	/**
	 * Leaves only the "none" entry and selects it, so mSelectedSeries is cleared through the
	 * listener.
	 */
	private void resetSeriesList() {
		seriesList.clear();
		seriesList.add(mContext.getString(R.string.setting_category_none));
		seriesSpinner.setSelection(0);
		seriesAdapter.notifyDataSetChanged();

	}

	private void resetSubseriesList() {
		subseriesList.clear();
		subseriesList.add(mContext.getString(R.string.setting_category_none));
		subseriesSpinner.setSelection(0);
		subseriesAdapter.notifyDataSetChanged();
	}
}
