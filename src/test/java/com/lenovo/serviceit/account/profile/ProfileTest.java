package com.lenovo.serviceit.account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.profile.clip.ClipImageActivity;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import unnamed.CustomDialog;

/** The profile page, opened from the signed-in me tab's header, with its data from the web API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Replaced in each setup, so every test opens the profile from a newly signed-in me tab.
     */
    private MainActivity main;
    private UserCenterFragment me;

    /**
     * Stopped once after the class; aFailedSaveOffersRetryAndOk also stops it partway through its
     * own test.
     */
    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void signIn() throws Exception {
        AppHost.startServer();
        main = AccountHost.mainScreen();
        me = AccountHost.meTab(main);
        AccountHost.signInFromMeTab(main, me);
    }

    /** The profile page as a tap on the header opens it, once its rows show the loaded name. */
    private Activity openProfile(String shown) throws Exception {
        me.requireView().findViewById(R.id.tvSigninStatus).performClick();
        Activity page = AppHost.next(main, 5);
        // The rows fill in after the web API answers, so the wait uses the expected name as the
        // sign that loading has finished.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(page.findViewById(R.id.recyclerView)).contains(shown), 10));
        return page;
    }

    /**
     * Searches depth-first and returns the first EditText whose current content equals the text,
     * or null when there is none. In edit mode this is how the name field is found by the value it
     * was loaded with.
     */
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

    /** A tall screen, so that the list shows the interests below the edited basic information. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anEditedNameAndInterestAreSavedAndLoadedAgain() throws Exception {
        Activity page = openProfile("Alex");
        View rows = page.findViewById(R.id.recyclerView);
        assertTrue(AppHost.texts(rows).containsAll(Arrays.asList("Example Ltd", "Gaming", "Travel")));

        page.findViewById(R.id.btnEdit).performClick();
        AppHost.idle(1);
        // In edit mode the name row becomes an EditText holding "Alex". That field is found by its
        // value and overwritten.
        field(rows, "Alex").setText("Alexandra");
        // the interest's chip, tapped to drop it
        for (View chip : rows.getTouchables()) {
            // Each interest chip reads as the interest, two spaces and a multiplication sign.
            // Tapping the "Gaming" chip removes that interest from the edit.
            if (chip instanceof TextView && "Gaming  \u00d7".contentEquals(((TextView) chip).getText())) {
                chip.performClick();
            }
        }
        page.findViewById(R.id.btnSave).performClick();
        assertTrue(AppHost.waitFor(() -> main.getString(R.string.profile_updated_hint).equals(ShadowToast.getTextOfLatestToast()), 10));
        // After a successful save the page leaves edit mode, so the edit button is shown again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnEdit).getVisibility());

        page.finish();
        // The profile is reopened under the new name, so its rows must come back from the web API
        // with both changes.
        List<String> shown = AppHost.texts(openProfile("Alexandra").findViewById(R.id.recyclerView));
        assertTrue(shown.contains("Travel"));
        assertFalse(shown.contains("Gaming"));
    }

    /** The stand-in's birthday, 1990-04-12, shows as that day also west of UTC. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void theBirthdayShowsItsDayWestOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is process-wide, so the old zone is saved and restored in finally to
        // keep other tests unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            List<String> shown = AppHost.texts(openProfile("Alex").findViewById(R.id.recyclerView));
            // Takes the first text containing the year, or "" when there is none, which then fails
            // the check below.
            String birthday = shown.stream().filter(s -> s.contains("1990")).findFirst().orElse("");
            // A date read as midnight UTC and shown in New York moves back a day. For example,
            // 1990-04-12T00:00Z is 20:00 on 1990-04-11 there, so "11" would appear instead of
            // "12".
            assertTrue(shown.toString(), birthday.contains("12") && !birthday.contains("11"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anEmptyFirstNameIsNotSent() throws Exception {
        Activity page = openProfile("Alex");
        page.findViewById(R.id.btnEdit).performClick();
        AppHost.idle(0);
        // Two spaces, which is blank once trimmed.
        field(page.findViewById(R.id.recyclerView), "Alex").setText("  ");
        page.findViewById(R.id.btnSave).performClick();
        AppHost.idle(1);

        // The save is refused locally: the page stays in edit mode with save still shown, and no
        // toast appears because nothing was sent.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnSave).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Cancel drops the edit, so the loaded name shows again.
        page.findViewById(R.id.btnCancel).performClick();
        AppHost.idle(0);
        assertTrue(AppHost.texts(page.findViewById(R.id.recyclerView)).contains("Alex"));
    }

    /** A save that cannot reach the web API offers Retry and OK; OK closes the message. */
    @Test
    public void aFailedSaveOffersRetryAndOk() throws Exception {
        Activity page = openProfile("Alex");
        page.findViewById(R.id.btnEdit).performClick();
        AppHost.idle(0);
        // With the server gone before save is tapped, the request cannot reach the web API and the
        // app falls back to its error dialog.
        WebApiServer.stop();
        page.findViewById(R.id.btnSave).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10));
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.buttonLayout).toString(),
                AppHost.texts(dialog.buttonLayout).containsAll(Arrays.asList("Retry", "OK")));

        // leftButton is the button expected to close the dialog without retrying.
        dialog.leftButton.performClick();
        AppHost.idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPickedPictureIsCroppedShownAndSaved() throws Exception {
        Activity page = openProfile("Alex");
        page.findViewById(R.id.btnEdit).performClick();
        AppHost.idle(0);
        page.findViewById(R.id.ivEditAvatar).performClick();
        // Item 0 of the avatar chooser starts a gallery pick, which is captured below as the next
        // started activity.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppHost.idle(0);

        // the gallery hands back a picture, and the app has it cropped
        File picture = new File(page.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.idle(0);
        // Given the picked file, the app starts its crop screen. The test runs that screen itself,
        // confirms it, and passes the result back to the page.
        Intent crop = shadowOf(page).getNextStartedActivity();
        Activity clip = AppHost.start(crop);
        assertTrue(clip instanceof ClipImageActivity);
        clip.findViewById(R.id.btConfirm).performClick();
        shadowOf(page).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        AppHost.idle(1);

        ProfileFragment profile = (ProfileFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fm_container);
        Bitmap picked = profile.profileData.getAvatarBitmap();
        assertNotNull(picked);
        ImageView avatar = page.findViewById(R.id.ivProfileAvatar);
        // The avatar view must show the very bitmap object the fragment holds for saving, not a
        // copy.
        assertSame(picked, ((BitmapDrawable) avatar.getDrawable()).getBitmap());
        page.findViewById(R.id.btnSave).performClick();
        assertTrue(AppHost.waitFor(() -> main.getString(R.string.profile_updated_hint).equals(ShadowToast.getTextOfLatestToast()), 10));
    }
}
