/*
 * A hardware diagnostic step that shows the media stream volume on a ProgressBar and lets EventBus
 * events change it. createView must run before start or the event handler, since both write to the
 * bar it finds. start posts ToggleEvent(true) and registers for events; stop posts
 * ToggleEvent(false) and unregisters. The volume values and the AudioManager are static, so all
 * instances share them, and each new instance replaces the manager.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lenovo.serviceit.R;
import de.greenrobot.event.EventBus;

public class VolumeDiagnoseItem extends DiagnoseTestBase {
  public ProgressBar volumeBar;
  public static int maxVolume;
  public static int currentVolume;
  public static AudioManager audioManager;
  
  public VolumeDiagnoseItem(Context context, DiagnoseHardware.DiagnoseItem item) {
    super(context, item);
    audioManager  = (AudioManager) this.context.getSystemService(
        Context.AUDIO_SERVICE);
  }
  
  @Override
  public void stop() {
    EventBus.getDefault().post(new ToggleEvent(false));
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
  
  @Override
  public void start() {
    super.start();
    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    volumeBar.setMax(maxVolume);
    
    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    volumeBar.setProgress(currentVolume);
    
    EventBus.getDefault().post(new ToggleEvent(true));
    // The check keeps repeated start calls from registering the same object twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }
  
  @Override
  public String getTitle() {
    return context.getString(R.string.hardware_volume_button_check_message);
  }
  
  @Override
  public DiagnoseHardware.ItemStatus getStatus() {
    return DiagnoseHardware.ItemStatus.Normal;
  }
  
  @Override
  public View createView(LayoutInflater inflater) {
    View parentView = inflater.inflate(R.layout.diagnose_child_volume_button, null);
    volumeBar = (ProgressBar)parentView.findViewById(R.id.volume);
    return parentView;
  }
  
  /**
   * EventBus finds and calls this on the main thread by its method name, which is why the unused
   * warning is suppressed.
   */
  @SuppressWarnings("unused")
  public void onEventMainThread(IntBox intBox) {
    
    // 0 raises the volume, 1 lowers it
    int k = intBox.value;
    if (k == 0) {
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
          AudioManager.FLAG_SHOW_UI);
    } else if (k == 1) {
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
          AudioManager.FLAG_SHOW_UI);
    }
    // Both values are reread after adjusting. With max 15 and volume 7, a value of 0 raises one
    // step and the bar then shows the reported 8 of 15. Values other than 0 or 1 only refresh the
    // bar.
    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    volumeBar.setMax(maxVolume);
    volumeBar.setProgress(currentVolume);
    
  }
}
