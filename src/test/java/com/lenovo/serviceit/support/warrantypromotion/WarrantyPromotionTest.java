package com.lenovo.serviceit.support.warrantypromotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import unnamed.CustomDialog;
import unnamed.PromotionItem;

/** Warranty promotion: submit a serial with its purchase date and invoice, then see it among the submissions. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyPromotionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /** Each test starts with the stand-in's own submissions (one approved, one in review). */
    @Before
    public void freshData() throws Exception {
        AppHost.startServer();
    }

    /** The promotion link (help://lap/invoiceUpload), which one screen takes, starts the app; its main screen opens the promotion page. */
    static WarrantyPromotionMainFragment open() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("help://lap/invoiceUpload"));
        // Exactly one activity must answer the link, so starting it lands on one screen rather
        // than a chooser.
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, PackageManager.MATCH_DEFAULT_ONLY).size());
        // followTo walks the started activities until it reaches one of the given class, with a
        // limit of 20.
        Activity first = AppHost.followTo(AppHost.start(link), SimpleActivity.class, 20);
        ((CompoundButton) first.findViewById(R.id.cbTerms)).setChecked(true);
        first.findViewById(R.id.btn_set_default_local).performClick();
        Activity main = AppHost.followTo(first, MainActivity.class, 20);
        FragmentActivity page = AppHost.followTo(main, SimpleActivity.class, 20);
        // the page has its own toolbar, so the router shows none
        assertEquals(View.GONE, ((SimpleActivity) page).toolbar.getVisibility());
        // The promotion page is the router's container fragment, and it holds both the submit form
        // and the submissions list.
        return (WarrantyPromotionMainFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
    }

    static TextView input(View field) {
        return field.findViewById(R.id.inputView);
    }

    /** Taps the button that shows the given text. */
    static void tap(View view, String text) {
        // A match needs the same text and a view that is shown, so a hidden copy of the label is
        // passed over. contentEquals also accepts styled CharSequence text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
            // Returning ends only this branch, and sibling branches are still searched
            // depth-first.
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    static void confirm(WarrantyPromotionMainFragment main) {
        // Save sits in the fragment's own toolbar layout, so the search for it starts there and
        // not at the activity.
        main.requireView().findViewById(R.id.layoutToolbar).findViewById(R.id.save).performClick();
        // Lets the work posted by the click, such as validation errors or the send, run before
        // assertions.
        AppHost.idle(1);
    }

    /** Fills in the form: serial number, purchase date from the picker, invoice from the gallery. */
    static void fill(WarrantyPromotionMainFragment main, String serial) throws Exception {
        SubmitFragment submit = main.submitFragment;
        View form = submit.requireView();
        input(form.findViewById(R.id.serialNumberView)).setText(serial);
        input(form.findViewById(R.id.purchaseDateView)).performClick();
        // The click adds the date picker under the tag "date"; idling lets that fragment
        // transaction run before the lookup.
        AppHost.idle(1);
        DatePickerDialog picker = (DatePickerDialog) submit.getChildFragmentManager().findFragmentByTag("date");
        // The picker numbers months from 0, as Calendar does, so (2025, 2, 15) selects 15 March
        // 2025.
        picker.onDayOfMonthSelected(2025, 2, 15);
        // notifyOnDateListener hands the chosen date to the form's listener, which a direct
        // selection call alone does not do.
        picker.notifyOnDateListener();
        picker.dismiss();
        form.findViewById(R.id.invoiceImage).performClick();
        // The first item of the image source dialog starts the pick for a result that the test
        // answers below.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Activity activity = main.requireActivity();
        // The result must answer this very started intent, so receiveResult matches its request
        // code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File invoice = new File(activity.getCacheDir(), "invoice.png");
        // A 40 by 60 white bitmap saved as PNG gives the form a readable image file to attach.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (OutputStream out = new FileOutputStream(invoice)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(invoice)));
        AppHost.idle(1);
        // The remove button becomes visible only once an image is attached, which proves the
        // picked file was taken.
        assertEquals(View.VISIBLE, form.findViewById(R.id.removeImageButton).getVisibility());
    }

    static AvailableFragment availableList(WarrantyPromotionMainFragment main, int rows) {
        AvailableFragment available = main.availableFragment;
        // getView is null until the list fragment has created its view, so it is checked before
        // the adapter's row count.
        assertTrue(AppHost.waitFor(() -> available.getView() != null && available.adapter.getData().size() == rows, 20));
        return available;
    }

    @Test
    public void submitsInvoiceAndListsIt() throws Exception {
        WarrantyPromotionMainFragment main = open();
        View form = main.submitFragment.requireView();
        fill(main, "PF3ABC12");
        confirm(main);
        // the serial's model takes part in the promotion: the form is sent and the app says so
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing(), 20));
        CustomDialog tips = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(tips.getWindow().getDecorView()).contains(main.getString(R.string.str_warranty_tips)));
        // After a successful send the serial field is cleared.
        assertEquals("", input(form.findViewById(R.id.serialNumberView)).getText().toString());
        // Pressing the dialog's "view" action moves to the submissions list, where the new row
        // must appear.
        tap(tips.getWindow().getDecorView(), main.getString(R.string.str_warranty_to_view));

        // the submissions list now holds it, in review, beside the earlier two
        List<String> rows = new ArrayList<>();
        for (PromotionItem item : availableList(main, 3).adapter.getData()) {
            // Each row becomes "serial status", such as "PF3ABC12 In review", so containsAll
            // checks serial and status together regardless of row order.
            rows.add(item.getSerialNumber() + " " + item.getAuditMessage());
        }
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("PF3ABC12 In review", "PF3ABC12 Approved", "MP1XYZ99 In review")));
    }

    @Test
    public void emptyFormAndModelOutsideThePromotionAreRefused() throws Exception {
        WarrantyPromotionMainFragment main = open();
        View form = main.submitFragment.requireView();
        confirm(main);
        String required = main.getString(R.string.str_callback_required);
        // An empty form marks both text fields with the required message and shows the image
        // error, without sending anything.
        assertEquals(required, ((TextView) form.findViewById(R.id.serialNumberView).findViewById(R.id.errorText)).getText().toString());
        assertEquals(required, ((TextView) form.findViewById(R.id.purchaseDateView).findViewById(R.id.errorText)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.imageErrorText).getVisibility());

        // a tablet's serial: its model is not in the promotion's model list, so nothing is sent
        fill(main, "HA0TAB11");
        confirm(main);
        TextView serialError = form.findViewById(R.id.serialNumberView).findViewById(R.id.errorText);
        // The model check needs the server's answer, so the serial error is polled rather than
        // read at once.
        assertTrue(AppHost.waitFor(() -> main.getString(R.string.str_warranty_serial_error).contentEquals(serialError.getText()), 20));
        AppHost.idle(1);
        // Unlike a sent form, a refused one keeps the serial in its field.
        assertEquals("HA0TAB11", input(form.findViewById(R.id.serialNumberView)).getText().toString());
        // the submissions list holds only the two it had
        main.requireView().findViewById(R.id.tvAvailable).performClick();
        availableList(main, 2);
    }

    @Test
    public void submissionInReviewOpensItsDetailAndCanBeCancelled() throws Exception {
        WarrantyPromotionMainFragment main = open();
        main.requireView().findViewById(R.id.tvAvailable).performClick();
        RecyclerView rows = availableList(main, 2).requireView().findViewById(R.id.rv);
        // Idling lets the RecyclerView lay out its rows, so getChildCount sees both of them.
        AppHost.idle(1);
        View pending = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by their texts, because the order of the two submissions is not
            // fixed by the test.
            if (AppHost.texts(rows.getChildAt(i)).contains("MP1XYZ99")) {
                pending = rows.getChildAt(i);
            }
        }
        // Clicking the row's con view opens the detail as a new activity, which is reached through
        // AppHost.next.
        pending.findViewById(R.id.con).performClick();
        FragmentActivity page = (FragmentActivity) AppHost.next(main.requireActivity(), 5);
        PromotionDetailFragment detail = (PromotionDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        List<String> shown = AppHost.texts(detail.requireView());
        assertTrue(shown.toString(), shown.contains("MP1XYZ99"));
        assertTrue(shown.toString(), shown.contains("Gamer 16 Pro"));
        assertTrue(shown.toString(), shown.contains("06-01-2024"));

        // only a submission in review can be cancelled: Cancel, then Yes
        TextView cancel = detail.getBinding().titleBinding.titleText;
        assertEquals(detail.getString(R.string.cancel), cancel.getText().toString());
        cancel.performClick();
        CustomDialog confirm = (CustomDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), detail.getString(R.string.yes));
        // Confirming with Yes sends the cancel, and the detail page finishes once that is done.
        assertTrue(AppHost.waitFor(page::isFinishing, 20));
        // the list drops it
        List<String> left = AppHost.texts(availableList(main, 1).requireView().findViewById(R.id.rv));
        assertTrue(left.toString(), left.contains("PF3ABC12"));
        assertTrue(left.toString(), left.contains("Approved"));
    }

    /** A purchase period that runs from winter into summer time (one of its days has 23 hours) offers each of its days. */
    @Test
    public void purchasePeriodIntoSummerTimeHasEveryDay() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // In this zone March 2025 holds the change to summer time, so one day in the range lasts
        // only 23 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            WarrantyPromotionItemView date = open().submitFragment.requireView().findViewById(R.id.purchaseDateView);
            date.bindDateRange(date.fragmentManager, "2025-03-01", "2025-03-31");
            // The range is inclusive, from day 1 to day 31, giving 31 entries. The last must fall
            // on day 31, so across the short day no date is skipped or doubled.
            assertEquals(31, date.dateRange.length);
            assertEquals(31, date.dateRange[30].get(Calendar.DAY_OF_MONTH));
        } finally {
            // Restoring the zone in finally keeps later tests in the old default even when an
            // assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}
