/*
 * Keeps the confirm button of the third email-registration screen in step with two inputs. Only
 * onTextChanged does any work.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailThirdActivity;

public class ConfirmButtonWatcher implements TextWatcher {
    public final RegistByEmailThirdActivity activity;

    public ConfirmButtonWatcher(RegistByEmailThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so clearing the watched field disables the button at once,
        // whatever the password field holds.
        if ("".equalsIgnoreCase(s.toString())) {
            RegistByEmailThirdActivity.getConfirmButton(this.activity).setEnabled(false);
            RegistByEmailThirdActivity.getConfirmButton(this.activity).setTextColor(Color.parseColor("#42000000"));
        } else if (!"".equals(RegistByEmailThirdActivity.getPasswordEdit(this.activity).getText().toString())) {
            RegistByEmailThirdActivity.getConfirmButton(this.activity).setEnabled(true);
            RegistByEmailThirdActivity.getConfirmButton(this.activity).setSelected(true);
            RegistByEmailThirdActivity.getConfirmButton(this.activity).setTextColor(Color.parseColor("#ffffff"));
        } else {
            RegistByEmailThirdActivity.getConfirmButton(this.activity).setEnabled(false);
            RegistByEmailThirdActivity.getConfirmButton(this.activity).setTextColor(Color.parseColor("#42000000"));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
