/*
 * Robolectric tests cover the "Was this helpful?" view under a solution page and the presenter
 * that sends the answers. The stub web server keeps every request, and sent() finds one by a
 * field's value. The presenter test swaps the UI for a view that records calls. That test stops
 * the server to force a failure, then restarts it so the class's teardown still has a running
 * server to stop. The US locale is set before each test.
 */
package com.lenovo.serviceit.support.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.knowledge.solution.SolutionDetailFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.FeedbackMvpView;
import unnamed.HelpFeedbackPresenter;
import unnamed.LabelledValue;
import unnamed.LocaleStorage;
import unnamed.ServiceNavigator;

/** Feedback: "Was this helpful?" under a solution (FEEDBACK_URL) and the review dialog a "yes" opens. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Both calls run in this order before every test, so each one starts from the US locale.
     */
    @Before
    public void chooseLocale() {
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    /**
     * Opens solution "sol-101" and waits until the detail fragment has loaded its article. The
     * resize then shows the feedback view, which is returned for the test to tap.
     */
    static FeedbackView openFeedback() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.openSolutionDetail(host, "sol-101", "Keyboard not working");
        FragmentActivity page = (FragmentActivity) AppHost.next(host, 5);
        SolutionDetailFragment detail = (SolutionDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(AppHost.waitFor(() -> detail.detail != null, 10));
        // the article page reports its height (App.resize), which shows the feedback under it
        detail.resize(600f);
        AppHost.idle(1);
        return detail.getBinding().feedback;
    }

    /**
     * Parses everything the stub server received for one kind as a JSON array and returns the
     * first object whose field equals the value, or null if none does. An object without that key
     * throws NullPointerException here.
     */
    static JsonObject sent(String kind, String key, String value) {
        for (JsonElement e : JsonParser.parseString(WebApiServer.received(kind)).getAsJsonArray()) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void notHelpfulWithCommentIsSentAndOffersContact() throws Exception {
        FeedbackView feedback = openFeedback();
        feedback.findViewById(R.id.no_dev).performClick();
        ((EditText) feedback.findViewById(R.id.comment)).setText("Still broken");
        feedback.findViewById(R.id.feedback_button).performClick();
        // Sending runs asynchronously, so the server's log is polled.
        assertTrue(AppHost.waitFor(() -> sent("helpful", "IsHelped", "NO") != null, 10));
        JsonObject no = sent("helpful", "IsHelped", "NO");
        // pID carries the solution id given to openSolutionDetail.
        assertEquals("sol-101", no.get("pID").getAsString());
        assertEquals("Still broken", no.get("Comments").getAsString());
        // "no" offers the contact page
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.enter_chat_yes));
    }

    @Test
    public void helpfulAsksForAReviewWhoseCommentIsSent() throws Exception {
        FeedbackView feedback = openFeedback();
        feedback.findViewById(R.id.yes_dev).performClick();
        assertTrue(AppHost.waitFor(() -> sent("helpful", "IsHelped", "YES") != null, 10));
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review.isShowing());
        // an empty comment is not sent
        review.findViewById(R.id.dialogSubmit).performClick();
        assertTrue(review.isShowing());
        // not_really is chosen before typing, as in the limit test below.
        review.findViewById(R.id.not_really).performClick();
        ((EditText) review.findViewById(R.id.dialogEdit)).setText("More pictures please");
        review.findViewById(R.id.dialogSubmit).performClick();
        assertFalse(review.isShowing());
        // The dialog closes on submit, before the request reaches the server.
        assertTrue(AppHost.waitFor(() -> sent("reviewText", "text", "More pictures please") != null, 10));
        // the wait dialog of the sending closes by itself
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.waitFor(() -> !wait.isShowing(), 5));
    }

    @Test
    public void aReviewOverTheLimitLosesOnlyTheExcessOfTheTypedText() throws Exception {
        FeedbackView feedback = openFeedback();
        // "yes" opens the review dialog at once
        feedback.findViewById(R.id.yes_dev).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        review.findViewById(R.id.not_really).performClick();
        EditText edit = review.findViewById(R.id.dialogEdit);
        String before = "a".repeat(2990);
        edit.setText(before);
        // 20 characters typed at the end: the 10 over 3000 are cut from what was typed
        edit.setSelection(before.length());
        edit.getText().insert(before.length(), "b".repeat(20));
        assertEquals(before + "b".repeat(10), edit.getText().toString());
    }

    @Test
    public void sendingEndsTheWaitAndShowsAFailure() throws Exception {
        List<String> seen = new ArrayList<>();
        // The presenter runs without a screen. The anonymous view records each call in order, so
        // the sequence itself can be asserted.
        HelpFeedbackPresenter presenter = new HelpFeedbackPresenter();
        presenter.attachView(new FeedbackMvpView() {
            @Override
            public void showError(LabelledValue error) {
                seen.add("error");
            }

            @Override
            public void showWaitDailog() {
                seen.add("wait");
            }

            @Override
            public void hideWaitDailog() {
                seen.add("done");
            }
        });
        // Online, the call shows the wait, then hides it, and no error follows.
        presenter.submitFeedback("solution", "sol-101", "YES", "N/A");
        assertTrue(seen.toString(), AppHost.waitFor(() -> seen.contains("done"), 10));
        assertFalse(seen.contains("error"));

        // offline: the wait ends and the failure is shown
        seen.clear();
        // With the server down the request fails. The recorded order shows the wait is hidden
        // before the error is shown.
        WebApiServer.stop();
        try {
            presenter.submitFeedback("solution", "sol-101", "NO", "Still broken");
            assertTrue(seen.toString(), AppHost.waitFor(() -> seen.contains("error"), 20));
            assertEquals("[wait, done, error]", seen.toString());
        } finally {
            // Restarting in finally keeps the server up for the teardown and later tests, even
            // when an assertion fails.
            AppHost.startServer();
        }
    }
}
