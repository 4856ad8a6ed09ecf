/*
 * Base class for items that play a sound and then ask the user. beginCheck calls play, which shows
 * a non-cancelable loading dialog while Utils plays the ringtone. On completion it dismisses the
 * dialog and opens the result dialog. That dialog's button calls beginCheck again, so a retry goes
 * through any subclass override, for example Microphone records again.
 */
package com.lenovo.serviceit.diagnose.child;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.ItemStatus;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.utils.Utils;
import com.lenovo.serviceit.utils.GAUtils;
import unnamed.CustomDialog;

/**
 * 播放铃音类的诊断项
 *
 */
public abstract class PlayRingtone extends SimpleChild {
	/**
	 * Null while no loading dialog is shown. showLoading and dismissLoading keep at most one
	 * dialog open.
	 */
	protected CustomDialog mLoading;

	public PlayRingtone(Context context, DiagnoseItem type) {
		super(context, type);
	}
	
	@Override
	protected void beginCheck() {
		play();
		
		GAUtils.sendHardwareCheckBeginEvent(mContext, mType);
	}
	
	@Override
	protected ItemStatus getDiagnoseState() {
		return ItemStatus.Normal;
	}

	protected void play() {
		showLoading();
		Utils.playCheckRingtone(mContext, new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				
				dismissLoading();
				
				Utils.showResultDianlog(mContext, mType, new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Virtual dispatch makes the retry run the subclass's beginCheck, not
						// necessarily this one.
						beginCheck();
					}
				});
			}
		}, mType);
	}
	protected void showLoading() {
		// This guard stops a second loading dialog if play runs while one is still open.
		if (mLoading == null) {
			// mContext must be an Activity, or the cast fails.
			mLoading = CustomDialog.showUnCancelableLoading((Activity) mContext, mContext.getResources().getString(R.string.play_text));
		}
	}

	protected void dismissLoading() {
		if (mLoading != null) {
			mLoading.dismiss();
			mLoading = null;
		}
	}
}
