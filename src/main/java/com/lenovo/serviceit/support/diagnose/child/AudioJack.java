/*
 * Diagnose check that shows whether a wired headset is plugged into the audio jack by swapping an
 * icon between a highlighted image and a plain one. createView must run before start, because
 * start and the broadcast receiver both draw into the icon it finds. start registers for
 * ACTION_HEADSET_PLUG broadcasts and also sets the icon from AudioManager's current state; stop
 * unregisters the receiver. The reported status is always Normal, whatever the jack state.
 */
package com.lenovo.serviceit.support.diagnose.child;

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
import unnamed.DiagnoseTestBase;

public class AudioJack extends DiagnoseTestBase {
  public ImageView icon;
  public AudioJackEventReceiver receiver;

  public AudioJack(Context context, DiagnoseHardware.DiagnoseItem item) {
    super(context, item);
  }

  @Override
  public void stop() {
    if (receiver != null) {
      context.unregisterReceiver(receiver);
      // Clearing the reference makes a second stop call a no-op instead of a second unregister,
      // which would throw IllegalArgumentException.
      receiver = null;
    }
  }

  @Override
  public void start() {
    super.start();
    receiver = new AudioJackEventReceiver();
    IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
    context.registerReceiver(receiver, filter);
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    icon.setImageResource(audioManager.isWiredHeadsetOn() ? R.drawable.ic_audio_jack_in_view_high_light : R.drawable.ic_audio_jack_in_view);
  }

  @Override
  public String getTitle() {
    return context.getString(R.string.hardware_audiojack_check_message);
  }

  @Override
  public DiagnoseHardware.ItemStatus getStatus() {
    return DiagnoseHardware.ItemStatus.Normal;
  }

  @Override
  public View createView(LayoutInflater layoutInflater) {
    View view = layoutInflater.inflate(R.layout.diagnose_child_audio_jack, null);
    icon = view.findViewById(R.id.icon);
    return view;
  }

  public class AudioJackEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
        // The state extra is 1 when a headset is plugged in and 0 when it is removed. A missing
        // extra leaves the icon unchanged.
        if (intent.hasExtra("state")) {
          icon.setImageResource(intent.getIntExtra("state", -1) == 1 ?
            R.drawable.ic_audio_jack_in_view_high_light :
            R.drawable.ic_audio_jack_in_view);
        }
      }
    }
  }
}
