package com.lenovo.serviceit.account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile page, opened from the signed-in me tab's header, with its data from the web API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private MainActivity main;
    private UserCenterFragment me;

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void signIn() throws Exception {
        AccountHost.freshServer();
        main = AccountHost.mainScreen();
        me = AccountHost.meTab(main);
        AccountHost.signInFromMeTab(main, me);
    }

    /** The profile page as a tap on the header opens it, once its rows show the loaded name. */
    private Activity openProfile(String shown) throws Exception {
        me.requireView().findViewById(R.id.tvSigninStatus).performClick();
        Activity page = AppHost.next(main, 5);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page.findViewById(R.id.recyclerView)).contains(shown), 10));
        return page;
    }

    private static EditText field(View view, String text) {
        if (view instanceof EditText && text.equals(((EditText) view).getText().toString())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anEditedNameIsSavedAndLoadedAgain() throws Exception {
        Activity page = openProfile("Alex");
        assertTrue(AppHost.texts(page.findViewById(R.id.recyclerView)).contains("Example Ltd"));

        page.findViewById(R.id.btnEdit).performClick();
        AppHost.idle(0);
        field(page.findViewById(R.id.recyclerView), "Alex").setText("Alexandra");
        page.findViewById(R.id.btnSave).performClick();
        assertTrue(AppHost.waitFor(() -> main.getString(R.string.profile_updated_hint).equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnEdit).getVisibility());

        page.finish();
        openProfile("Alexandra");
    }

    @Test
    public void anEmptyFirstNameIsNotSent() throws Exception {
        Activity page = openProfile("Alex");
        page.findViewById(R.id.btnEdit).performClick();
        AppHost.idle(0);
        field(page.findViewById(R.id.recyclerView), "Alex").setText("  ");
        page.findViewById(R.id.btnSave).performClick();
        AppHost.idle(1);

        assertEquals(View.VISIBLE, page.findViewById(R.id.btnSave).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.btnCancel).performClick();
        AppHost.idle(0);
        assertTrue(AppHost.texts(page.findViewById(R.id.recyclerView)).contains("Alex"));
    }
}
