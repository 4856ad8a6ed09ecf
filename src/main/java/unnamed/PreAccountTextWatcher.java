/*
 * Text watcher for a binding screen. It enables the next button and shows the clear view only when
 * the watched text and the account input are both non-empty. Only onTextChanged acts.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PreAccountBindingActivity;

public class PreAccountTextWatcher implements TextWatcher {

    public final PreAccountBindingActivity activity;

    public PreAccountTextWatcher(PreAccountBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only the exact empty string counts as empty, so whitespace such as " " still enables the
        // button. Both fields are checked on every change.
        if (!"".equals(text.toString()) && !"".equals(PreAccountBindingActivity.getAccountInput(this.activity).getText().toString())) {
            PreAccountBindingActivity.getNextButton(this.activity).setEnabled(true);
            // The enabled and disabled states set different text colours, so both branches must be
            // kept in step.
            PreAccountBindingActivity.getNextButton(this.activity).setTextColor(Color.parseColor("#ffffff"));
            PreAccountBindingActivity.getClearView(this.activity).setVisibility(View.VISIBLE);
        } else {
            PreAccountBindingActivity.getNextButton(this.activity).setEnabled(false);
            PreAccountBindingActivity.getNextButton(this.activity).setTextColor(Color.parseColor("#42000000"));
            // INVISIBLE keeps the view's layout space, unlike GONE.
            PreAccountBindingActivity.getClearView(this.activity).setVisibility(View.INVISIBLE);
        }
    }

}
