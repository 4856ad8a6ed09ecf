/*
 * Callback that receives a PopSubmitIssueDialogFragment through onSubmitIssue.
 */
package unnamed;

import com.lenovo.serviceit.portal.pop.PopSubmitIssueDialogFragment;

public interface SubmitIssueListener {
    void onSubmitIssue(PopSubmitIssueDialogFragment popSubmitIssueDialogFragment);
}
