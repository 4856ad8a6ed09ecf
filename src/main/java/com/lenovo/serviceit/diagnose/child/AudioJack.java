/*
 * Shows whether a wired headset is plugged in, as one of two images. show sets the image from
 * AudioManager's current state and registers a receiver for ACTION_HEADSET_PLUG that swaps the
 * image on each change; hide unregisters it. mImage is set in getFunctionView, so that must run
 * before show or any broadcast arrives.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.utils.Logger;

public class AudioJack extends InViewChild {
	private static final String TAG = AudioJack.class.getSimpleName();
	
	private AudioJackEventReceiver mReceiver;
	private ImageView mImage;

	public AudioJack(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		return DiagnoseHardware.ItemStatus.Normal;
	}

	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_audiojack_check_message);
	}
	
	@Override
	public void show() {
		super.show();
		// Each show registers a new receiver; hide releases the one stored here.
		mReceiver = new AudioJackEventReceiver();
		IntentFilter audioFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
		mContext.registerReceiver(mReceiver, audioFilter);
		
		AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		// Sets the image right away from the current wired-headset state rather than waiting for a
		// plug broadcast.
		mImage.setImageResource(am.isWiredHeadsetOn() ? R.drawable.audio_jack_plugged : R.drawable.audio_jack_unplugged);
	}

	@Override
	public void hide() {
		// The null check lets hide run before show, or twice, without unregistering a receiver
		// that is not registered.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}
	
	@Override
	protected View getFunctionView(LayoutInflater inflator) {
		View v = inflator.inflate(R.layout.diagnose_child_audio_jack, null);
		mImage = (ImageView) v.findViewById(R.id.icon);
		return v;
	}

	public class AudioJackEventReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.hasExtra("state")) {
				Logger.d(TAG, "AudioJackEventReceiver: " + intent.getIntExtra("state", -1));
				// Only state 1 shows plugged; 0, any other value, or the -1 default shows
				// unplugged.
				mImage.setImageResource(intent.getIntExtra("state", -1) == 1 ? R.drawable.audio_jack_plugged : R.drawable.audio_jack_unplugged);
			}
		}
	}
}
