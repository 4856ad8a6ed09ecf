/*
 * Diagnostic child item that shows whether a wired headset is plugged into the audio jack, with an
 * icon that follows plug and unplug broadcasts while the item runs. createView must run before
 * start, since start and the receiver both write to icon. start sets the icon from AudioManager
 * and registers a receiver for ACTION_HEADSET_PLUG; stop unregisters it and clears the field, so a
 * second stop does nothing. getStatus reports Normal whatever the jack state.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.child;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.serviceit.R;

import unnamed.DiagnoseChildItem;
import unnamed.DiagnoseModel;

public class AudioJack extends DiagnoseChildItem {
    public AudioJackEventReceiver receiver;
    public ImageView icon;

    public AudioJack(Context context, DiagnoseModel.DiagnoseItem diagnoseItem) {
        super(context, diagnoseItem);
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.hardware_audiojack_check_message);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.diagnose_child_audio_jack, null);
        icon = (ImageView) view.findViewById(R.id.icon);
        return view;
    }

    @Override
    public DiagnoseModel.Status getStatus() {
        return DiagnoseModel.Status.Normal;
    }

    @Override
    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
    /**
     * Inner class so it can reach icon; the headset-plug broadcast carries a "state" extra in
     * which 1 means plugged.
     */
    public class AudioJackEventReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                if (intent.hasExtra("state")) {
                    // Any value other than 1, including the -1 default, shows the unplugged icon.
                    int state = intent.getIntExtra("state", -1);
                    icon.setImageResource(state == 1 ? R.drawable.audio_jack_plugged : R.drawable.audio_jack_unplugged);
                }
            }
        }
    }
    @Override
    public void start() {
        super.start();
        // stop must come before the next start, because the field holds only the latest receiver
        // and stop unregisters only that one.
        receiver = new AudioJackEventReceiver();
        IntentFilter audioFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        context.registerReceiver(receiver, audioFilter);

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The icon is set right away from isWiredHeadsetOn instead of waiting for a broadcast to
        // arrive.
        icon.setImageResource(audioManager.isWiredHeadsetOn() ? R.drawable.audio_jack_plugged : R.drawable.audio_jack_unplugged);
    }
}
