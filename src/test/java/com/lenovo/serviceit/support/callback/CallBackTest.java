package com.lenovo.serviceit.support.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentStepOneBinding;
import com.lenovo.serviceit.databinding.FragmentStepThreeBinding;
import com.lenovo.serviceit.databinding.FragmentStepTwoBinding;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CustomDialog;
import unnamed.ProductNavigator;

/** Request a call back: the problem and product first (checked with the web API), then the contact steps. */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh server for the class; requests submitted by one test stay on it for the later
        // tests.
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    private static CallBackMainFragment open() throws Exception {
        return open(ServicePages.main());
    }

    /**
     * The caller may pass its own main screen, so a second request can start from the same one.
     */
    private static CallBackMainFragment open(MainActivity home) throws Exception {
        ProductNavigator.navigate(home, "help://lap/scheduleCallback");
        FragmentActivity page = (FragmentActivity) AppHost.next(home, 5);
        AppHost.idle(1);
        // the page has its own toolbar, so the router shows none
        assertEquals(View.GONE, ((SimpleActivity) page).toolbar.getVisibility());
        // ServicePages.shown fails unless fm_container holds CallBackMainFragment.
        return ServicePages.shown(page, CallBackMainFragment.class);
    }

    /** Step one with a known serial, then step two with "Call me now" and the first language picked. */
    private static FragmentStepTwoBinding toStepTwo(CallBackMainFragment main) {
        FragmentStepOneBinding one = main.stepOneFragment.getBinding();
        AutoCompleteTextView problem = one.i.binding.etContent;
        // The problem types arrive asynchronously, and pick reads entry 0, so the adapter must
        // hold at least one entry first.
        assertTrue(AppHost.waitFor(() -> problem.getAdapter() != null && problem.getAdapter().getCount() > 0, 20));
        // the user picks the first problem type from the list
        pick(problem);
        one.a.setText("PF3ABC12");
        one.l.performClick();
        assertTrue(AppHost.waitFor(() -> one.e.getVisibility() == View.VISIBLE, 20));
        assertEquals(View.GONE, one.d.getVisibility());
        assertTrue(AppHost.texts(one.e).toString(), AppHost.texts(one.e).contains("PF3ABC12"));

        // The toolbar's action button moves on from step one; currentStep counts from 0, so 1
        // means the second step is showing.
        main.getBinding().toolbarLayout.actionButton.performClick();
        AppHost.idle(1);
        assertEquals(1, main.currentStep);

        // how and in which language to be called
        FragmentStepTwoBinding two = main.stepTwoFragment.getBinding();
        // Waits for the "Call me now" text, then clicks its parent, the row that holds it.
        assertTrue(AppHost.waitFor(() -> find(two.rvCallMethod, "Call me now") != null, 20));
        ((View) find(two.rvCallMethod, "Call me now").getParent()).performClick();
        AutoCompleteTextView language = two.languageView.binding.etContent;
        // The language list also loads asynchronously and is picked the same way as the problem
        // type.
        assertTrue(AppHost.waitFor(() -> language.getAdapter() != null && language.getAdapter().getCount() > 0, 20));
        pick(language);
        return two;
    }

    @Test
    public void requestIsSubmittedAfterItsSteps() throws Exception {
        CallBackMainFragment main = open();
        submit(main, toStepTwo(main), "2015550123");
        // After sending, the action button reads as a close button.
        assertEquals(main.getString(R.string.close), main.getBinding().toolbarLayout.actionButton.getText().toString());
        // the web API keeps the request with what the user entered
        String kept = WebApiServer.received("callback");
        assertTrue(kept, kept.contains("2015550123") && kept.contains("PF3ABC12") && kept.contains("alex.doe@example.com"));
    }

    /** Steps two to four with the number, a description and the contact; returns once the request is sent. */
    private static void submit(CallBackMainFragment main, FragmentStepTwoBinding two, String telephone) {
        TextView action = main.getBinding().toolbarLayout.actionButton;
        // Step two's number and description; a valid number moves currentStep to 2.
        two.etTelephone.setText(telephone);
        two.etDescription.setText("Keyboard keys not responding");
        action.performClick();
        AppHost.idle(1);
        assertEquals(2, main.currentStep);

        FragmentStepThreeBinding three = (FragmentStepThreeBinding) main.stepThreeFragment.getBinding();
        // Step three's first name, last name and email; the next press moves to step 3 and the
        // third press sends.
        three.item1.binding.etContent.setText("Alex");
        three.item2.binding.etContent.setText("Doe");
        three.item3.binding.etContent.setText("alex.doe@example.com");
        action.performClick();
        AppHost.idle(1);
        assertEquals(3, main.currentStep);

        action.performClick();
        // Sending is asynchronous; the test waits for the submit result to be set, then requires
        // it to report success.
        assertTrue(AppHost.waitFor(() -> main.viewModel24.getSubmitResult().getValue() != null, 20));
        assertTrue(String.valueOf(main.viewModel24.getSubmitResult().getValue()), main.viewModel24.getSubmitResult().getValue().isSuccess());
        AppHost.idle(1);
    }

    @Test
    public void aSecondRequestFromTheSameNumberIsTurnedAway() throws Exception {
        MainActivity home = ServicePages.main();
        CallBackMainFragment first = open(home);
        submit(first, toStepTwo(first), "2015550188");
        // Finishing the first page lets the second request open from the same home screen as a new
        // activity.
        first.requireActivity().finish();

        // the number is checked when the user leaves its field; the web API knows its open request
        CallBackMainFragment main = open(home);
        FragmentStepTwoBinding two = toStepTwo(main);
        two.etTelephone.requestFocus();
        two.etTelephone.setText("2015550188");
        two.etTelephone.clearFocus();
        String youHave = main.getString(R.string.str_callback_you_have);
        // The duplicate number leads to a CustomDialog whose message must equal
        // str_callback_you_have; the wait covers the server round trip.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && youHave.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText()), 20));
        // its only button closes the request page
        ((CustomDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        assertTrue(main.requireActivity().isFinishing());
    }

    /** A tap on the first entry of a drop-down list. */
    private static void pick(AutoCompleteTextView field) {
        // setText with filtering off fills the field without refiltering the list; the listener is
        // then called directly with position 0, as a tap on the first entry would, with parent and
        // view passed as null.
        field.setText(field.getAdapter().getItem(0).toString(), false);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null when none
     * does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void stepTwoKeepsAnInvalidNumber() throws Exception {
        CallBackMainFragment main = open();
        FragmentStepTwoBinding two = toStepTwo(main);
        // A five-digit number is rejected while the ten-digit numbers of the other tests pass;
        // currentStep stays at 1 and the telephone error shows str_callback_phone_error.
        two.etTelephone.setText("12345");
        two.etDescription.setText("Keyboard keys not responding");
        main.getBinding().toolbarLayout.actionButton.performClick();
        AppHost.idle(1);
        assertEquals(1, main.currentStep);
        assertEquals(View.VISIBLE, two.tvTelephoneError.getVisibility());
        assertEquals(main.getString(R.string.str_callback_phone_error), two.tvTelephoneError.getText().toString());
    }

    @Test
    public void stepOneKeepsAnEmptyOrUnknownSerial() throws Exception {
        CallBackMainFragment main = open();
        FragmentStepOneBinding one = main.stepOneFragment.getBinding();
        // Pressing the action button on an untouched form leaves currentStep at 0, and the
        // str_callback_required text is expected.
        main.getBinding().toolbarLayout.actionButton.performClick();
        AppHost.idle(1);
        assertEquals(0, main.currentStep);
        assertEquals(View.VISIBLE, one.r.getVisibility());
        assertEquals(main.getString(R.string.str_callback_required), one.r.getText().toString());

        // a serial that the web API does not know gets its message, and the form stays on input
        AutoCompleteTextView problem = one.i.binding.etContent;
        assertTrue(AppHost.waitFor(() -> problem.getAdapter() != null && problem.getAdapter().getCount() > 0, 20));
        pick(problem);
        one.a.setText("XX000000");
        one.l.performClick();
        // The wait covers the web API round trip; the expected message embeds the entered serial,
        // here XX000000.
        assertTrue(AppHost.waitFor(() -> one.r.getText().toString().contains("not valid"), 20));
        assertEquals("The serial number XX000000 is not valid", one.r.getText().toString());
        assertEquals(View.VISIBLE, one.d.getVisibility());
        assertEquals(View.GONE, one.e.getVisibility());
    }
}
