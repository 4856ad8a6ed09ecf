/*
 * Text watcher that keeps the registration activity's submit button in step with two inputs: the
 * edited text and the activity's input field. Only onTextChanged acts; the other two callbacks do
 * nothing.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.AccountBindingRegistActivity;

public class RegistInputWatcher implements TextWatcher
{
	public final AccountBindingRegistActivity activity;
	public RegistInputWatcher(AccountBindingRegistActivity accountbindingregistactivity)
	{
		super();
		activity = accountbindingregistactivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both texts must be non-empty, and then the button is enabled, selected and given white
		// text. Otherwise it is disabled and given the other text color. For example, typing into
		// the watched field while the other field is empty keeps it disabled.
		if(!"".equals(s.toString())
				&& !"".equals(AccountBindingRegistActivity.getInputField(activity).getText().toString())){
			AccountBindingRegistActivity.getSubmitButton(activity).setEnabled(true);
			AccountBindingRegistActivity.getSubmitButton(activity).setSelected(true);
			AccountBindingRegistActivity.getSubmitButton(activity).setTextColor(Color.parseColor("#ffffff"));
		}else{
			AccountBindingRegistActivity.getSubmitButton(activity).setEnabled(false);
			AccountBindingRegistActivity.getSubmitButton(activity).setTextColor(Color.parseColor("#42000000"));
		}
	}
}
