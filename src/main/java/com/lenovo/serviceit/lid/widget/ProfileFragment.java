/*
 * Shows the user's profile and lets the user edit and save it. onSuccessCallback keeps the server
 * copy in mProfile and a clone in mEditProfile, and updateContentView fills the views from
 * mProfile. After that, the text watchers and the selection dialogs write every change into
 * mEditProfile only. The Edit button first switches to editing through edit(true); pressed again,
 * it validates with preCheck and POSTs mEditProfile in updateProfile, which copies it into
 * mProfile only on a success status. Cancel rebuilds mEditProfile and the candidates' Selected
 * flags from mProfile, and edit() posts StartEdit or StopEdit on the EventBus.
 */
package com.lenovo.serviceit.lid.widget;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.event.StartEdit;
import com.lenovo.serviceit.lid.event.StopEdit;
import com.lenovo.serviceit.lid.model.GetProfileParam;
import com.lenovo.serviceit.lid.model.GetProfileResult;
import com.lenovo.serviceit.lid.model.Profile;
import com.lenovo.serviceit.lid.model.ResponseState;
import com.lenovo.serviceit.lid.utils.InvalidTokenHandler;
import com.lenovo.serviceit.lid.utils.StatusUtils;
import com.lenovo.serviceit.lid.utils.Utils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.SPUtils;
import com.lenovo.serviceit.utils.StringUtils;
import unnamed.CustomDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.apache.http.HttpEntity;

public class ProfileFragment extends BaseFragment {
	private static final String TAG = ProfileFragment.class.getSimpleName();

	/**
	 * Last copy confirmed by the server, either loaded or just saved; the baseline for Cancel and
	 * onBackKey.
	 */
	private Profile mProfile;
	/**
	 * Working copy that every view writes into and that updateProfile sends; onBackKey compares it
	 * with mProfile.
	 */
	private Profile mEditProfile;
	/**
	 * Replaced by the server's lists in onSuccessCallback; the Selected flag marks the current
	 * choice, and updateContentView shows the first flagged entry.
	 */
	private ArrayList<GetProfileResult.Candidate> mLanguageList = new ArrayList<GetProfileResult.Candidate>();
	private ArrayList<GetProfileResult.Candidate> mCountryList = new ArrayList<GetProfileResult.Candidate>();

	// view
	private EditText mFirstName;
	private EditText mLastName;
	private EditText mAddress1;
	private EditText mAddress2;
	private EditText mCity;
	private EditText mState;
	private EditText mPostal;
	private TextView mLenovoId;
	private TextView mCountry;
	private TextView mLanguage;
	private Button mEdit;
	private Button mCancel;
	private View mFirstNameMandatory;
	private View mLastNameMandatory;
	/**
	 * Non-null only while the loading dialog is up; showLoading checks it so that only one dialog
	 * is created.
	 */
	private CustomDialog mLoading;

	@Override
	protected View generateContentView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_profile, null);
		// Views must be found here before updateContentView and edit() touch them.
		initEditText(view);
		initTextView(view);
		initButton(view);
		return view;
	}

	private void initEditText(View view) {
		mFirstName = (EditText) view.findViewById(R.id.first_name_value);
		mFirstName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// This also fires when updateContentView calls setText, which is why mEditProfile
				// is assigned before the views are filled; values are stored trimmed, so " Ann "
				// becomes "Ann".
				mEditProfile.FirstName = s.toString().trim();
			}
		});
		mLastName = (EditText) view.findViewById(R.id.last_name_value);
		mLastName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Skips the write while no profile has been loaded.
				if (mEditProfile != null) {
					mEditProfile.LastName = s.toString().trim();
				}
			}
		});
		mAddress1 = (EditText) view.findViewById(R.id.address_1_value);
		mAddress1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mEditProfile.Address1 = s.toString().trim();
			}
		});
		mAddress2 = (EditText) view.findViewById(R.id.address_2_value);
		mAddress2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mEditProfile.Address2 = s.toString().trim();
			}
		});
		mCity = (EditText) view.findViewById(R.id.city_value);
		mCity.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mEditProfile.City = s.toString().trim();
			}
		});
		mState = (EditText) view.findViewById(R.id.state_value);
		mState.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mEditProfile.StateProvince = s.toString().trim();
			}
		});
		mPostal = (EditText) view.findViewById(R.id.postal_value);
		mPostal.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mEditProfile.PostalZipCode = s.toString().trim();
			}
		});

	}

	private void initTextView(View view) {
		mLenovoId = (TextView) view.findViewById(R.id.lenovo_id_value);
		mCountry = (TextView) view.findViewById(R.id.country_value);
		mCountry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog receives the shared mCountryList, so the Selected flags changed in
				// the callback are the ones Cancel and updateContentView later read.
				SingleSelectDialog csd = new SingleSelectDialog(getActivity(),
						getActivity().getString(
								R.string.lenovo_id_country_select),
						mEditProfile.Country, mCountryList,
						new SingleSelectDialog.OnCandidateChangedListener() {

							@Override
							public void onSelected(GetProfileResult.Candidate selected) {
								Logger.d(TAG,
										"selected country: "
												+ selected.toString());
								mCountry.setText(selected.Text);
								mEditProfile.Country = selected.Value;
								// Leaves one flagged entry: the entry whose Value matches takes
								// the chosen candidate's flag and all others are cleared, so
								// picking B where A was flagged clears A.
								for (GetProfileResult.Candidate c : mCountryList) {
									if (c.Value.equals(selected.Value)) {
										c.Selected = selected.Selected;
									} else {
										c.Selected = false;
									}
								}
							}
						});
				csd.showDialog();
			}
		});
		mLanguage = (TextView) view.findViewById(R.id.language_value);
		mLanguage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SingleSelectDialog csd = new SingleSelectDialog(getActivity(),
						getActivity().getString(
								R.string.lenovo_id_language_select),
						mEditProfile.Language, mLanguageList,
						new SingleSelectDialog.OnCandidateChangedListener() {

							@Override
							public void onSelected(GetProfileResult.Candidate selected) {
								Logger.d(TAG,
										"selected language: "
												+ selected.toString());
								mLanguage.setText(selected.Text);
								mEditProfile.Language = selected.Value;
								// Same flag bookkeeping as for countries, applied to the language
								// list.
								for (GetProfileResult.Candidate c : mLanguageList) {
									if (c.Value.equals(selected.Value)) {
										c.Selected = selected.Selected;
									} else {
										c.Selected = false;
									}
								}
							}
						});
				csd.showDialog();
			}
		});
		mFirstNameMandatory = view.findViewById(R.id.first_name_mandatory);
		mLastNameMandatory = view.findViewById(R.id.last_name_mandatory);
	}

	/**
	 * Checks the working copy rather than the views, first name before last name, so only the
	 * first empty field gets a toast and focus. TextUtils.isEmpty treats null and "" alike, and
	 * the trimming watchers turn whitespace-only input into "".
	 */
	private boolean preCheck() {
		boolean valid = false;
		if (TextUtils.isEmpty(mEditProfile.FirstName)) {
			Toast.makeText(getActivity(),
					R.string.lenovo_id_first_name_could_not_be_empty,
					Toast.LENGTH_SHORT).show();
			mFirstName.requestFocus();
		} else if (TextUtils.isEmpty(mEditProfile.LastName)) {
			Toast.makeText(getActivity(),
					R.string.lenovo_id_last_name_could_not_be_empty,
					Toast.LENGTH_SHORT).show();
			mLastName.requestFocus();
		} else {
			valid = true;
		}
		return valid;
	}

	private void initButton(View view) {
		mEdit = (Button) view.findViewById(R.id.edit);
		mEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first-name field's enabled state is the editing flag, the same test
				// isEditing uses.
				if (mFirstName.isEnabled()) {
					if (preCheck()) {
						updateProfile();
					}
				} else {
					// The first press only enters editing mode; the next press validates and
					// saves.
					edit(true);
				}
			}
		});
		mCancel = (Button) view.findViewById(R.id.cancel);
		mCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Discards edits by recloning the saved profile before updateContentView, so the
				// watchers triggered by setText write into the fresh clone. The flags are
				// recomputed from mProfile's Language and Country values, e.g. the candidate whose
				// Value equals mProfile.Country becomes the only selected country.
				mEditProfile = mProfile.clone();
				if (mLanguageList != null) {
					for (GetProfileResult.Candidate c : mLanguageList) {
						c.Selected = c.Value.equals(mProfile.Language);
					}
				}
				if (mCountryList != null) {
					for (GetProfileResult.Candidate c : mCountryList) {
						c.Selected = c.Value.equals(mProfile.Country);
					}
				}
				updateContentView();
				edit(false);
			}
		});
	}

	@Override
	protected String getUrl() {
		return "https://support.vendor.example/us/en/api/vendorid/getprofile";
	}

	@Override
	protected HttpEntity getEntity() {
		GetProfileParam gpp = new GetProfileParam();
		gpp.email = SPUtils.getEmailAddress(getActivity());
		gpp.token = SPUtils.getToken(getActivity());
		// The body carries the stored email and token plus the language code from
		// StringUtils.getLanguage.
		gpp.iso = StringUtils.getLanguage();
		return Utils.generateEntity(gpp);
	}

	@Override
	protected void onSuccessCallback(ResponseInfo<String> response) {
		Logger.d(TAG, "onSuccessCallback: " + response.result);
		// getActivity is null once the fragment is detached, and the preference reads below need
		// it.
		if (getActivity() != null) {
			GetProfileResult gpr = new Gson().fromJson(response.result,
					GetProfileResult.class);
			mProfile = gpr.UserProfile;
			// Email and Token do not come from the reply; they are filled from preferences so the
			// clone carries them into the save request body.
			mProfile.Email = SPUtils.getEmailAddress(getActivity());
			mProfile.Token = SPUtils.getToken(getActivity());
			// Cloning before updateContentView keeps the baseline apart from the copy the watchers
			// write into.
			mEditProfile = mProfile.clone();
			mLanguageList = gpr.LanguageList;
			mCountryList = gpr.CountryList;
			updateContentView();
		}
	}

	@Override
	public boolean onBackKey() {
		boolean result = false;
		if (mProfile != null) {
			Logger.d(TAG, "mProfile: " + mProfile.toString());
			Logger.d(TAG, "mEditProfile: " + mEditProfile.toString());
		}
		// True only when a profile is loaded and the working copy differs from it by
		// Profile.equals; before the first load this always returns false.
		if (mProfile != null && !mEditProfile.equals(mProfile)) {
			result = true;
		}
		return result;
	}

	@Override
	public boolean isEditing() {
		return mFirstName.isEnabled() ? true : false;
	}

	private void showLoading() {
		// Cancelling the dialog also cancels the request in flight through mHttpHandler and clears
		// both references.
		if (mLoading == null) {
			mLoading = CustomDialog.showLoading(getActivity(), getActivity()
					.getString(R.string.lenovo_id_add),
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							if (mHttpHandler != null) {
								mHttpHandler.cancel();
								mHttpHandler = null;
							}
							mLoading = null;
						}
					});
		}
	}

	private void dismissLoading() {
		// The null check allows a call after the dialog was already cancelled and cleared.
		if (mLoading != null) {
			mLoading.dismiss();
			mLoading = null;
		}
	}

	private void updateProfile() {
		// The analytics event is sent before the activity check, so it is counted even when no
		// request follows.
		GAUtils.sendGAEvent(getActivity(), "Http Request", "Profile",
				"Update Profile", null);
		if (getActivity() != null) {
			showLoading();
			Logger.d(TAG, "updateProfile");
			String url = "https://support.vendor.example/us/en/api/vendorid/setprofile";
			Logger.d(TAG, "url: " + url);
			// The request is a UTF-8 JSON POST of the whole working copy, sent with a 30-second
			// timeout.
			RequestParams params = new RequestParams("UTF-8");
			params.addHeader("Content-Type", "application/json");
			params.setBodyEntity(Utils.generateEntity(mEditProfile));
			// log the request body without the session token
			Profile logProfile = mEditProfile.clone();
			// The token is cleared on a clone, so mEditProfile keeps it for this or a later save.
			logProfile.Token = null;
			Logger.d(TAG, "mEditProfile: " + new Gson().toJson(logProfile));
			HttpUtils http = new HttpUtils(30000);
			mHttpHandler = http.send(HttpRequest.HttpMethod.POST, url, params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException exception,
								String message) {
							Logger.e(TAG, "onFailure: " + message, exception);
							if (getActivity() != null) {
								dismissLoading();
								Toast.makeText(getActivity(),
										R.string.network_error,
										Toast.LENGTH_SHORT).show();
								mHttpHandler = null;
								// After a network failure the form stays in editing mode with the
								// edits intact, so the user can retry.
								edit(true);
							}
						}

						@Override
						public void onSuccess(ResponseInfo<String> response) {
							Logger.d(TAG, "onSuccess: " + response.result);
							if (getActivity() != null) {
								ResponseState rs = new Gson().fromJson(
										response.result, ResponseState.class);
								// Every reply that arrives while attached closes the loading
								// dialog and clears the handler before the status is examined.
								dismissLoading();
								mHttpHandler = null;
								if (StatusUtils.isSuccess(rs.StatusCode)) {
									Toast.makeText(getActivity(),
											R.string.lenovo_id_profile_saved,
											Toast.LENGTH_SHORT).show();
									// The saved copy becomes the new baseline, so onBackKey
									// reports no changes; cloning keeps later edits from altering
									// it.
									mProfile = mEditProfile.clone();
									edit(false);
								} else if (StatusUtils.isInvalidToken(rs.StatusCode)) {
									// For an invalid token, InvalidTokenHandler runs a login and
									// its callback calls updateProfile again with the same working
									// copy.
									new InvalidTokenHandler()
											.hanldeInvalidToken(getActivity(),
													new InvalidTokenHandler.LoginCallback() {

														@Override
														public void onSuccess() {
															updateProfile();
														}
													});
								} else {
									// Any other status shows the message StatusUtils maps from the
									// code, and the form stays in editing mode.
									Toast.makeText(
											getActivity(),
											StatusUtils.getErrorMsg(
													getActivity(),
													rs.StatusCode),
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					});
		}
	}

	/**
	 * Fills the views from mProfile, and each setText triggers the watchers that copy the trimmed
	 * text into mEditProfile.
	 */
	private void updateContentView() {
		if (getActivity() != null) {
			mEdit.setText(R.string.lenovo_id_profile_edit);
			mLenovoId.setText(mProfile.LenovoId);
			mFirstName.setText(mProfile.FirstName);
			mLastName.setText(mProfile.LastName);
			mAddress1.setText(mProfile.Address1);
			mAddress2.setText(mProfile.Address2);
			mCity.setText(mProfile.City);
			mState.setText(mProfile.StateProvince);
			mPostal.setText(mProfile.PostalZipCode);
			if (mCountryList != null) {
				// Shows the first flagged country; if none is flagged, the view keeps its earlier
				// text.
				for (GetProfileResult.Candidate c : mCountryList) {
					if (c.Selected) {
						mCountry.setText(c.Text);
						break;
					}
				}
			}
			if (mLanguageList != null) {
				for (GetProfileResult.Candidate c : mLanguageList) {
					if (c.Selected) {
						mLanguage.setText(c.Text);
						break;
					}
				}
			}
		}
	}

	/**
	 * Switches every input, the Cancel button and both mandatory markers together, so editing mode
	 * is read from any one field.
	 */
	private void edit(boolean edit) {
		mCancel.setEnabled(edit);
		mCancel.setVisibility(edit ? View.VISIBLE : View.GONE);
		mEdit.setText(edit ? R.string.lenovo_id_profile_save
				: R.string.lenovo_id_profile_edit);
		mFirstName.setEnabled(edit);
		mLastName.setEnabled(edit);
		mAddress1.setEnabled(edit);
		mAddress2.setEnabled(edit);
		mCity.setEnabled(edit);
		mState.setEnabled(edit);
		mPostal.setEnabled(edit);
		mCountry.setEnabled(edit);
		mLanguage.setEnabled(edit);
		mFirstNameMandatory.setVisibility(edit ? View.VISIBLE : View.GONE);
		mLastNameMandatory.setVisibility(edit ? View.VISIBLE : View.GONE);

		// Posted on every call, including Cancel and a successful save, so listeners on the bus
		// see each mode change.
		EventBus.getDefault().post(edit ? new StartEdit() : new StopEdit());
	}
}
