/*
 * Supplies the speaker-check prompt from string resources; everything else about this diagnostic
 * comes from BasePlayServiceActivity.
 */
package unnamed;

import android.content.Context;

import com.lenovo.serviceit.R;

public class SpeakerCheckTask extends BasePlayServiceActivity {
    public SpeakerCheckTask(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public String getMessage() {
        return this.context.getResources().getString(R.string.hardware_speaker_check_message);
    }
}
