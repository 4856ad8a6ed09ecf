package com.lenovo.serviceit.account.myaddresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myaddresses.view.AddressItemText;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



/** The address book, opened from the signed-in me tab's "Addresses" tile, kept by the web API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * main and me are replaced in every setup. page is replaced each time openAddressBook runs,
     * including the second time within the edit test.
     */
    private MainActivity main;
    private UserCenterFragment me;
    private Activity page;

    /**
     * The server is stopped once after all the tests, although each test starts it in its setup.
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
        openAddressBook();
    }

    private void openAddressBook() throws Exception {
        RecyclerView tiles = me.requireView().findViewById(R.id.rvSecondLevel);
        // The tiles fill in after sign-in, so the test waits for the label before tapping it.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(tiles).contains("Addresses"), 10));
        AppHost.tapRow(tiles, "Addresses");
        // The address book opens as a new activity started from main; next gives that activity,
        // waiting up to 5.
        page = AppHost.next(main, 5);
        assertTrue(AppHost.waitFor(() -> shown().contains("Alex Doe"), 10));
    }

    /**
     * The texts of the whole window, not just the list, so the form, the list and the empty view
     * are all covered.
     */
    private java.util.List<String> shown() {
        return AppHost.texts(page.getWindow().getDecorView());
    }

    /** The form's row with the given label. */
    private static AddressItemText row(View view, String label) {
        // Searches depth-first and returns the first AddressItemText in child order whose tvKey
        // label matches exactly. It returns null when there is none.
        if (view instanceof AddressItemText
                && label.equals(((TextView) view.findViewById(R.id.tvKey)).getText().toString())) {
            return (AddressItemText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AddressItemText found = row(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void type(String label, String text) {
        AddressItemText row = row(page.getWindow().getDecorView(), label);
        // A row shows either a plain edit field or an auto-complete field. When editText is not
        // visible, autoCompleteTextView is used without any check of its own. An unknown label
        // makes row null, and this line then throws.
        TextView input = row.findViewById(R.id.editText).getVisibility() == View.VISIBLE
                ? row.findViewById(R.id.editText) : row.findViewById(R.id.autoCompleteTextView);
        input.setText(text);
        AppHost.idle(0);
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        AppHost.idle(1);
    }

    /** The add form, once its fields have come. */
    private void openAddForm() {
        tap(R.id.ivAddressAdd);
        assertTrue(AppHost.waitFor(() -> row(page.getWindow().getDecorView(), "Postal code") != null, 10));
    }

    @Test
    public void anAddedAddressJoinsTheList() {
        openAddForm();
        // Save starts disabled on the empty form and is enabled only after all seven fields below
        // are filled.
        assertFalse(page.findViewById(R.id.save).isEnabled());
        type("First name", "Sam");
        type("Last name", "Lee");
        type("Street address", "9 Harbour Road");
        type("City", "Raleigh");
        type("State/Province", "California");
        type("Postal code", "27601");
        type("Phone number", "+1 555 0199");
        assertTrue(page.findViewById(R.id.save).isEnabled());

        tap(R.id.save);
        assertTrue(AppHost.waitFor(() -> page.getString(R.string.address_added_hint).equals(ShadowToast.getTextOfLatestToast()), 10));
        assertTrue(AppHost.waitFor(() -> shown().contains("Sam Lee"), 10));
        // The list joins city, state and postal code with a country code. "Raleigh" plus
        // "California" plus "27601" therefore shows as "Raleigh,CA 27601 US", with the state
        // shortened and no space after the comma.
        assertTrue(shown().contains("Raleigh,CA 27601 US"));
    }

    @Test
    public void anEditedAddressIsKept() throws Exception {
        tap(R.id.ivEdit);
        assertTrue(AppHost.waitFor(() -> row(page.getWindow().getDecorView(), "Street address") != null, 10));
        type("Street address", "2 Example Way");
        tap(R.id.save);

        assertTrue(AppHost.waitFor(() -> page.getString(R.string.address_updated_hint).equals(ShadowToast.getTextOfLatestToast()), 10));
        assertTrue(shown().contains("2 Example Way"));
        // The edit replaces the street in place, so the old one must be gone rather than listed
        // beside the new one.
        assertFalse(shown().contains("1 Example Way"));
        // opened again, the list comes from the web API with the change
        page.finish();
        openAddressBook();
        assertTrue(AppHost.waitFor(() -> shown().contains("2 Example Way"), 10));
    }

    @Test
    public void aDeletedAddressLeavesTheList() {
        tap(R.id.tvDelete);
        // The delete tap opens a confirmation dialog. Its button is found among the dialog's
        // touchable views by the text "Delete".
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (View v : dialog.getTouchables()) {
            if (v instanceof TextView && "Delete".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        assertTrue(AppHost.waitFor(() -> !shown().contains("Alex Doe"), 10));
        assertEquals(page.getString(R.string.address_deleted_hint), ShadowToast.getTextOfLatestToast());
        // With the only address gone, the empty view takes the list's place and the add icon is
        // hidden.
        assertTrue(page.findViewById(R.id.addressEmptyView).isShown());
        assertFalse(page.findViewById(R.id.ivAddressAdd).isShown());
    }

    @Test
    public void aWrongPostalCodeKeepsSaveOffWithTheHint() {
        openAddForm();
        type("First name", "Sam");
        type("Last name", "Lee");
        type("Street address", "9 Harbour Road");
        type("City", "Raleigh");
        type("State/Province", "California");
        type("Phone number", "+1 555 0199");
        // Four digits, one short of the five the hint asks for. This field is typed last so that
        // its hint reflects the final value.
        type("Postal code", "2760");

        assertFalse(page.findViewById(R.id.save).isEnabled());
        TextView hint = row(page.getWindow().getDecorView(), "Postal code").findViewById(R.id.tvHint);
        assertEquals("Enter a 5-digit ZIP code", hint.getText().toString());
    }
}
