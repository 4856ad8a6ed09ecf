/*
 * Forwards every click to handleClick on the verification view given at construction, ignoring
 * which view was clicked.
 */
package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.widget.LenovoIDVerificationView;

public class VerificationViewClickListener implements View.OnClickListener{
    public final LenovoIDVerificationView verificationView;

    public VerificationViewClickListener(LenovoIDVerificationView view) {
        this.verificationView = view;
    }

    @Override
    public void onClick(View v) {
        verificationView.handleClick();
    }
}
