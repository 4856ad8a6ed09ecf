/*
 * Runs the live-chat flow under Robolectric against the test web API server, which is started once
 * for the class and stopped after its last test. The signed-in test selects a product, signs in
 * from the account tab and follows the chat link. It then fills the landing form, picks an inquiry
 * from a dialog and submits, then starts the recorded chat intent itself and checks the page's
 * URL. The signed-out test only checks that opening the landing page leads to LoginActivity.
 */
package com.lenovo.serviceit.support.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.oauth2.LoginActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.ServicePages;
import com.lenovo.serviceit.support.chat.fragment.ChatFragment;
import com.lenovo.serviceit.support.chat.fragment.ChatLandingFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.SimplePageType;
import unnamed.ProductNavigator;
import unnamed.ServiceNavigator;

/** Live chat: a signed-in user fills the chat form, which opens the chat page with the form's values. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // freshServer runs once before both tests, so they share one server; stopServer below ends
        // it after the last test.
        AccountHost.freshServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * Throws ClassCastException if the id names a view that is not an EditText, and
     * NullPointerException if form holds no view with that id.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void signedInUserStartsChatFromTheForm() throws Exception {
        // The product is chosen before the chat page opens, so the form's serial field is already
        // filled with this serial, as the assertion below checks.
        ServicePages.selectProduct("PF3ABC12", "laptops/probook-14-g3", "PCG");
        MainActivity main = ServicePages.main();
        AccountHost.signInFromMeTab(main, AccountHost.meTab(main));
        ProductNavigator.navigate(main, "help://lap/livechat");
        FragmentActivity page = (FragmentActivity) AppHost.next(main, 5);
        ChatLandingFragment landing = ServicePages.shown(page, ChatLandingFragment.class);
        // The form is shown only after the landing page has loaded, so the test polls up to 20
        // with waitFor instead of asserting at once.
        assertTrue(AppHost.waitFor(() -> landing.formView.getVisibility() == View.VISIBLE, 20));

        View form = landing.formView;
        type(form, R.id.et_first_name, "Alex");
        type(form, R.id.et_last_name, "Doe");
        type(form, R.id.et_email, "alex.doe@example.com");
        type(form, R.id.et_phone_num, "9195550100");
        type(form, R.id.et_issue, "Keyboard keys not responding");
        assertEquals("PF3ABC12", ((EditText) form.findViewById(R.id.et_imei)).getText().toString());
        // the inquiry is picked from the settings' options (the first is offered)
        form.findViewById(R.id.edit_inquiry).performClick();
        // The latest dialog is the inquiry chooser opened by the click above; OK accepts the first
        // offered option without choosing, which is why the field then reads "Technical support".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("Technical support", ((android.widget.TextView) form.findViewById(R.id.edit_inquiry)).getText().toString());
        form.findViewById(R.id.button_chat).performClick();
        // idle(1) lets the submit's posted work run, so the chat intent is recorded before it is
        // read.
        AppHost.idle(1);

        // Robolectric records started activities instead of launching them, so the test reads the
        // intent and starts the chat page itself through AppHost.start.
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(SimplePageType.CHAT.getValue(), chat.getIntExtra("BUNDLE_KEY_PAGE", -1));
        FragmentActivity chatPage = (FragmentActivity) AppHost.start(chat);
        ChatFragment web = ServicePages.shown(chatPage, ChatFragment.class);
        assertEquals(AppConfig.getBaseUrl() + "web/chat", web.rootUrl);
        // The landing page finishes once the chat page is started, so back does not return to the
        // filled form.
        assertTrue(page.isFinishing());
    }

    @Test
    public void signedOutUserIsAskedToSignIn() throws Exception {
        // No sign-in step runs in this test; the first activity the landing page starts must be
        // LoginActivity.
        FragmentActivity page = ServicePages.open(a -> ServiceNavigator.startSimplePage(a, SimplePageType.CHAT_LANDING));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
