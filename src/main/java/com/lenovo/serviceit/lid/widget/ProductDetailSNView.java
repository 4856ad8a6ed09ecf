/*
 * Shows one serial-number entry of a product as an inflated row whose nickname, machine type and
 * serial fields can be edited, saved to a server or deleted. The constructor picks the warranty
 * entry at the given position, keeps it as the saved state and edits a clone of it through text
 * watchers. Saving either sends an update at once (empty serial) or first runs a warranty lookup
 * whose result fills the machine type and status before the update request. Loading and
 * delete-confirm dialogs share one field, and results are announced through EventBus events for
 * the parent view.
 */
package com.lenovo.serviceit.lid.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ReplacementTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lenovo.serviceit.Constants;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.domain.WarrantyCheck;
import com.lenovo.serviceit.lid.event.DeleteProductDone;
import com.lenovo.serviceit.lid.event.DeleteSNDone;
import com.lenovo.serviceit.lid.event.StartEdit;
import com.lenovo.serviceit.lid.event.StopEdit;
import com.lenovo.serviceit.lid.model.DeleteAllProductParam;
import com.lenovo.serviceit.lid.model.DeleteProductParam;
import com.lenovo.serviceit.lid.model.ProductInfo;
import com.lenovo.serviceit.lid.model.ResponseParam;
import com.lenovo.serviceit.lid.model.UpdateProductParam;
import com.lenovo.serviceit.lid.model.WarrantyInfo;
import com.lenovo.serviceit.lid.utils.StatusUtils;
import com.lenovo.serviceit.lid.utils.Utils;
import com.lenovo.serviceit.lid.utils.WarrantyCheckUtils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.SPUtils;
import unnamed.CustomDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.Locale;
import unnamed.JsonUtils;

public class ProductDetailSNView {
	private static final String TAG = ProductDetailSNView.class.getSimpleName();
	
	private Context mContext;
	private View mView;
	/**
	 * Holds whichever dialog is up, loading or delete confirmation; null means none, and both
	 * showLoading and showDeleteConfirmDialog do nothing while it is set.
	 */
	private CustomDialog mCD;
	
	private Button mEdit;
	private Button mCancel;
	private TextView mDelete;
	
	private EditText mNickName;
	private EditText mMtm;
	private EditText mSerialNumber;
	private ImageView mWarrantyStatus;
	
	/**
	 * Saved state shown after load, cancel or a successful save; mEditWarrantyInfo below is the
	 * working copy the text watchers write into.
	 */
	private WarrantyInfo mWarrantyInfo;
	private WarrantyInfo mEditWarrantyInfo;
	private ProductInfo mProductInfo;
	/**
	 * In-flight update or delete request, kept so cancelling the loading dialog can abort it.
	 */
	private HttpHandler<String> mHttpHandler;

	public ProductDetailSNView(Context context, ProductInfo product, int position) {
		mProductInfo = product;
		mContext = context;
		mWarrantyInfo = mProductInfo.WarrantyList.get(position);
		// The clone must exist before updateContentView, because setting the field texts fires the
		// watchers, which write into this copy.
		mEditWarrantyInfo = mWarrantyInfo.clone();
		
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.product_list_child_sn_item, null);
		mWarrantyStatus = (ImageView) mView.findViewById(R.id.warranty_value);
		
		initEditText();
		initButton();
		updateContentView();
	}
	
	public View getView() {
		return mView;
	}
	
	private void initEditText() {
		mNickName = (EditText) mView.findViewById(R.id.nick_name_value);
		mNickName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Trimmed, so " Home " and "Home" give the same stored nickname.
				mEditWarrantyInfo.NickName = s.toString().trim();
			}
		});

		mMtm = (EditText) mView.findViewById(R.id.mtm_value);
		mMtm.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				s.toString().toUpperCase(Locale.getDefault()).subSequence(0, s.length());
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Stored uppercase, so typing "20ab" keeps "20AB" in the working copy even though
				// the field text stays lowercase.
				mEditWarrantyInfo.MachineType = s.toString().trim().toUpperCase(Locale.getDefault());
			}
		});
		// Transformation methods change only what is drawn; the Editable keeps the typed
		// characters, which is why the watchers uppercase separately.
		mMtm.setTransformationMethod(new ReplacementTransformationMethod(){

			@Override
			protected char[] getOriginal() {
				return Constants.ORIGIN_LOWER_CASE;
			}

			@Override
			protected char[] getReplacement() {
				return Constants.DEST_UPPER_CASE;
			}
			
		});
		
		mSerialNumber = (EditText) mView.findViewById(R.id.serial_number_value);
		mSerialNumber.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Changing the serial clears the machine type so a stale one is not sent with a
				// new serial; typing the saved serial back restores the saved machine type if it
				// has one.
				mEditWarrantyInfo.SerialNumber = s.toString().trim().toUpperCase(Locale.getDefault());
				if (!mEditWarrantyInfo.SerialNumber.equals(mWarrantyInfo.SerialNumber)) {
					mMtm.setText("");
				} else {
					if (!TextUtils.isEmpty(mWarrantyInfo.MachineType)) {
						mMtm.setText(mWarrantyInfo.MachineType);
					}
				}
			}
		});
		mSerialNumber.setTransformationMethod(new ReplacementTransformationMethod(){

			@Override
			protected char[] getOriginal() {
				return Constants.ORIGIN_LOWER_CASE;
			}

			@Override
			protected char[] getReplacement() {
				return Constants.DEST_UPPER_CASE;
			}
			
		});
	}
	
	private void initButton() {
		mEdit = (Button) mView.findViewById(R.id.function_left);
		mEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The nickname field's enabled state is the edit-mode flag: in edit mode this
				// button saves, otherwise it switches into edit mode.
				if (mNickName.isEnabled()) {
					// An empty serial skips the warranty lookup and sends empty machine type, date
					// and product, which updateProduct turns into warranty status "0".
					if (TextUtils.isEmpty(mEditWarrantyInfo.SerialNumber.trim())) {
						// Request the api to clear the mtm and warranty status in server
						updateProduct("", "", "");
					} else {
						// Returns whether a lookup was started; the loading dialog is shown only
						// in that case, and the listener continues in handleWarrantyResult or
						// dismisses it on cancel.
						boolean result = WarrantyCheckUtils.checkWarranty(
								mContext, 
								mEditWarrantyInfo.SerialNumber.trim(), 
								mMtm.getText().toString().trim(), 
								new WarrantyCheckUtils.OnCheckDoneListener() {
									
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
							showLoading(R.string.lenovo_id_checking_sn);
						}
					}
				} else {
					edit(true);
				}
			}
		});
		mCancel = (Button) mView.findViewById(R.id.function_middle);
		mCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel edit product
				mEditWarrantyInfo = mWarrantyInfo.clone();
				// Setting the texts fires the watchers again, so the working copy is rewritten
				// from the saved values before edit mode ends.
				updateContentView();
				edit(false);
			}
		});
		mDelete = (TextView) mView.findViewById(R.id.function_delete);
		mDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDeleteConfirmDialog();
			}
		});
	}
	
	private void updateContentView() {
		mNickName.setText(mWarrantyInfo.NickName);
		// The serial is set before the machine type because the serial watcher may clear or
		// rewrite the machine type field; setting the machine type last makes the saved value win.
		mSerialNumber.setText(mWarrantyInfo.SerialNumber.toUpperCase(Locale.getDefault()));
		mMtm.setText(mWarrantyInfo.MachineType.toUpperCase(Locale.getDefault()));
		if (TextUtils.isEmpty(mWarrantyInfo.WarrantyStatus)) {
			mWarrantyStatus.setVisibility(View.GONE);
		} else {
			// Status "1" shows the success icon; any other non-empty value shows the failure icon.
			mWarrantyStatus.setImageResource(mWarrantyInfo.WarrantyStatus.equals("1") ? R.drawable.self_success_icon : R.drawable.self_failure_icon);
			mWarrantyStatus.setVisibility(View.VISIBLE);
		}
	}
	
	private void edit(boolean isEditing) {
		mCancel.setEnabled(isEditing);
		mEdit.setText(isEditing ? R.string.lenovo_id_profile_save : R.string.lenovo_id_profile_edit);
		mNickName.setEnabled(isEditing);
		mSerialNumber.setEnabled(isEditing);
		mMtm.setEnabled(isEditing);
		// Tells other listeners whether an edit session is open.
		EventBus.getDefault().post(isEditing ? new StartEdit() : new StopEdit());
	}
	
	private void showLoading(int title) {
		// Reuses an open dialog instead of stacking a second one.
		if (mCD == null) {
			mCD = CustomDialog.showLoading(mContext, mContext.getString(title), 
					new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling the dialog aborts both a pending warranty lookup and a
							// pending HTTP request, then frees the shared dialog slot.
							WarrantyCheckUtils.cancelCheck();
							if (mHttpHandler != null) {
								mHttpHandler.cancel();
								mHttpHandler = null;
							}
							mCD = null;
						}
			});
		}
	}
	
	private void dismissLoading() {
		if (mCD != null) {
			mCD.dismiss();
			mCD = null;
		}
	}
	
	private void showDeleteConfirmDialog() {
		// Does nothing while a loading or confirm dialog is already showing.
		if (mCD == null) {
			mCD = new CustomDialog(mContext);
			mCD.setTitle(R.string.lenovo_id_delete);
			mCD.setMessage(R.string.lenovo_id_delete_confirm);
			mCD.setPositiveButton(mContext.getString(R.string.lenovo_id_delete), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cleared before deleteProduct so its showLoading call can create the loading
					// dialog in the freed slot.
					mCD = null;
					deleteProduct();
				}
			});
			
			mCD.setNegativeButton(mContext.getString(R.string.cancel), null);
			mCD.setCancelable(true);
			mCD.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					mCD = null;
				}
			});
			mCD.show();
		}
	}
	
	private void updateProduct(String mtm, String inDate, String product) {
		GAUtils.sendGAEvent(mContext, "Http Request", "Product", "Update Product", null);
		// After a warranty lookup the loading dialog is still open, so it is retitled rather than
		// replaced.
		if (mCD != null) {
			mCD.setTitle(R.string.lenovo_id_profile_save);
		} else {
			showLoading(R.string.lenovo_id_profile_save);
		}
		Logger.d(TAG, "updateProduct");
		String url = "https://support.vendor.example/us/en/api/vendorid/UpdateProduct";
		Logger.d(TAG, "url: " + url);
		HttpUtils http = new HttpUtils(30000);
		RequestParams params = new RequestParams("utf-8");
		params.addHeader("Content-Type", "application/json");
		// Built from the working copy so nickname and serial edits are sent; machine type, status
		// and product are then overridden from the arguments.
		UpdateProductParam upp = new UpdateProductParam(mEditWarrantyInfo);
		upp.UserId = SPUtils.getAccountId(mContext);
		upp.Token = SPUtils.getToken(mContext);
		upp.MTM = mtm;
		// Maps the lookup's date flag to a status code: "" gives "0", "Y" gives "1", and any other
		// value such as "N" gives "2".
		if (TextUtils.isEmpty(inDate)) {
			upp.WarrantyStatus = "0";
		} else {
			upp.WarrantyStatus = "Y".equals(inDate) ? "1" : "2";
		}
		upp.Product = product;
		Logger.d(TAG, "UpdateProductParam: " + upp.toString());
		params.setBodyEntity(Utils.generateEntity(upp));
		mHttpHandler = http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String message) {
				Logger.e(TAG, "onFailure: " + message, exception);
				dismissLoading();
				Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
				// On failure the dialog and handler are released and edit mode is kept so the user
				// can retry.
				mHttpHandler = null;
				mCD = null;
				edit(true);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Logger.d(TAG, "onSuccess: " + responseInfo.result);
				dismissLoading();
				ResponseParam rp = JsonUtils.fromJson2(responseInfo.result, ResponseParam.class);
				// An unparsable response shows a server error and leaves edit mode unchanged.
				if (rp == null) {
					Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_SHORT).show();
				} else if (StatusUtils.isSuccess(rp.StatusCode)) {
					Toast.makeText(mContext, R.string.lenovo_id_profile_saved, Toast.LENGTH_SHORT).show();
					mHttpHandler = null;
					mCD = null;
					// Only a successful save promotes the working copy to the saved state, so
					// onBackKey stops reporting changes.
					mWarrantyInfo = mEditWarrantyInfo.clone();
					edit(false);
				} else if (!StatusUtils.isInvalidToken(rp.StatusCode)) {
					Toast.makeText(mContext, StatusUtils.getErrorMsg(mContext, rp.StatusCode), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	private void deleteProduct() {
		GAUtils.sendGAEvent(mContext, "Http Request", "Product", "Delete Product", null);
		showLoading(R.string.lenovo_id_profile_save);
		Logger.d(TAG, "deleteProduct");
		String url;
		HttpUtils http = new HttpUtils(30000);
		RequestParams params = new RequestParams("utf-8");
		params.addHeader("Content-Type", "application/json");
		// Deleting the last serial of a product removes the whole subscription; otherwise only
		// this serial's entry is deleted by its Id.
		if (mProductInfo.WarrantyList.size() == 1) {
			url = "https://support.vendor.example/us/en/api/vendorid/DeleteSubScription";
			DeleteAllProductParam dpp = new DeleteAllProductParam(mProductInfo);
			dpp.Token = SPUtils.getToken(mContext);
			params.setBodyEntity(Utils.generateEntity(dpp));
		} else {
			url = "https://support.vendor.example/us/en/api/vendorid/DeleteProduct";
			DeleteProductParam dpp = new DeleteProductParam(mWarrantyInfo.Id);
			dpp.Token = SPUtils.getToken(mContext);
			params.setBodyEntity(Utils.generateEntity(dpp));
		}
		Logger.d(TAG, "url: " + url);
		
		mHttpHandler = http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String message) {
				Logger.e(TAG, "onFailure: " + message, exception);
				dismissLoading();
				Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
				mHttpHandler = null;
				mCD = null;
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Logger.d(TAG, "onSuccess: " + responseInfo.result);
				dismissLoading();
				ResponseParam rp = JsonUtils.fromJson2(responseInfo.result, ResponseParam.class);
				if (rp == null) {
					Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_SHORT).show();
				} else if (StatusUtils.isSuccess(rp.StatusCode)) {
					Toast.makeText(mContext, R.string.lenovo_id_product_deleted, Toast.LENGTH_SHORT).show();
					mHttpHandler = null;
					mCD = null;
					// The event type tells the parent whether to drop the whole product or just
					// this serial row.
					if (mProductInfo.WarrantyList.size() == 1) {
						EventBus.getDefault().post(new DeleteProductDone(mProductInfo));
					} else {
						EventBus.getDefault().post(new DeleteSNDone(mWarrantyInfo));
					}
				} else if (!StatusUtils.isInvalidToken(rp.StatusCode)) {
					Toast.makeText(mContext, StatusUtils.getErrorMsg(mContext, rp.StatusCode), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	public boolean onBackKey() {
		Logger.d(TAG, "mProduct: " + mWarrantyInfo.toString());
		Logger.d(TAG, "mEditProduct: " + mEditWarrantyInfo.toString());
		// True when the working copy differs from the saved state, meaning there are unsaved
		// edits.
		return !mEditWarrantyInfo.equals(mWarrantyInfo);
	}
	
	private void handleWarrantyResult(WarrantyCheck warranty) {
		String errorMessage = "";
		// Keeps the text of the first message whose type is "error"; later errors are ignored.
		for (int i = 0; i < warranty.xmlMessages.size(); i++) {
			WarrantyCheck.Message message = warranty.xmlMessages.get(i);
			if (message.type.equals("error")) {
				errorMessage = message.message;
				break;
			}
		}
		if (!TextUtils.isEmpty(errorMessage)) {
			dismissLoading();
			// When the first message is an error numbered "3", the lookup needs a machine type, so
			// focus moves to that field instead of showing the error text.
			if (warranty.xmlMessages.get(0).type.equals("error")
					&& warranty.xmlMessages.get(0).num.equals("3")) {
				Logger.d(TAG, "warranty check need multi number");
				Toast.makeText(mContext, R.string.lenovo_id_please_input_mt,
						Toast.LENGTH_SHORT).show();
				mMtm.requestFocus();
			} else {
				Logger.d(TAG, "errorMessage: " + errorMessage);
				String errorTitle = errorMessage;
				// This one server message is replaced by a localized string; other error texts are
				// shown as received.
				if ("Machine Type and Serial Number Not Found in IBase."
						.equals(errorMessage)) {
					errorTitle = mContext
							.getString(R.string.warranty_check_error_message);
				}
				Toast.makeText(mContext, errorTitle, Toast.LENGTH_SHORT).show();
			}
		} else {
			// Prefers the product name and falls back to the machine type; setting the text also
			// updates the working copy through the watcher.
			mMtm.setText(TextUtils.isEmpty(warranty.machineInfo.product)
					? warranty.machineInfo.type : warranty.machineInfo.product);
			if (TextUtils.isEmpty(warranty.entitleInfo.inDate)) {
				mWarrantyStatus.setVisibility(View.GONE);
			} else {
				mWarrantyStatus.setImageResource("Y".equals(
						warranty.entitleInfo.inDate) ? R.drawable.self_success_icon
						: R.drawable.self_failure_icon);
				mWarrantyStatus.setVisibility(View.VISIBLE);
			}
			// Sends the machine type, date flag and product from the lookup; the dialog stays open
			// and is retitled by updateProduct.
			updateProduct(warranty.machineInfo.type,
					warranty.entitleInfo.inDate,
					warranty.machineInfo.product);
		}
	}
	
	public boolean isEditing() {
		// Uses the nickname field's enabled state, the same flag the edit button checks.
		return mNickName.isEnabled();
	}
}
