/*
 * Key listener that reacts when the center D-pad key is released. It moves focus to the
 * registration activity's input field and asks the input method to show the soft keyboard there.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailActivity;

public class EmailEnterKeyListener implements View.OnKeyListener {

	public final RegistByEmailActivity activity;
	
    public EmailEnterKeyListener(RegistByEmailActivity activity)
    {
   	 this.activity=activity;
    }
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction()==KeyEvent.ACTION_UP&&keyCode==KeyEvent.KEYCODE_DPAD_CENTER){
			RegistByEmailActivity.getInputField(activity).requestFocus();
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(RegistByEmailActivity.getInputField(activity), InputMethodManager.SHOW_IMPLICIT);
		}
		// Returns false in every case, so the key event is not consumed and still reaches the
		// view's default handling.
		return false;
	}

}
