/*
 * Watches one field of the email registration screen and enables the submit button only when both
 * this field and the activity's other input are non-empty. An enabled button gets white text and a
 * disabled one gets translucent black text.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailThirdActivity;

public class RegistEmailTextWatcher implements TextWatcher {
	public final RegistByEmailThirdActivity activity;

	public RegistEmailTextWatcher(RegistByEmailThirdActivity registByEmailThirdActivity) {
		this.activity = registByEmailThirdActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// For an empty string, equalsIgnoreCase works like equals, so this is just a non-empty
		// check on the watched text.
		if (!"".equalsIgnoreCase(s.toString())) {
			if (!"".equals(RegistByEmailThirdActivity.getOtherInput(activity).getText().toString())) {
				RegistByEmailThirdActivity.getSubmitButton(activity).setEnabled(true);
				// Selected is set only on this path; the disabled paths leave it unchanged.
				RegistByEmailThirdActivity.getSubmitButton(activity).setSelected(true);
				RegistByEmailThirdActivity.getSubmitButton(activity).setTextColor(Color.parseColor("#ffffff"));
			} else {
				RegistByEmailThirdActivity.getSubmitButton(activity).setEnabled(false);
				RegistByEmailThirdActivity.getSubmitButton(activity).setTextColor(Color.parseColor("#42000000"));
			}

		} else {
			// The watched field is empty, so the other input is not checked.
			RegistByEmailThirdActivity.getSubmitButton(activity).setEnabled(false);
			RegistByEmailThirdActivity.getSubmitButton(activity).setTextColor(Color.parseColor("#42000000"));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
