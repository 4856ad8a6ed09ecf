package com.lenovo.serviceit.portal.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.serviceit.AccountHost;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.pop.activity.ProofOfPurchaseActivity;
import com.lenovo.serviceit.portal.pop.adapter.ShowImageAdapter;
import com.lenovo.serviceit.portal.pop.adapter.UploadImageAdapter;
import com.lenovo.serviceit.portal.pop.widgte.PopSerialNumView;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.AttachmentImage;
import unnamed.LocaleStorage;
import unnamed.ProductNavigator;
import unnamed.UploadState;

/** Proof of purchase: the invoice is uploaded and analysed, then the steps lead to its submission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProofOfPurchaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /**
     * The server is started again before every test, so a submission from an earlier test does not
     * count as a duplicate.
     */
    @Before
    public void chooseLocale() throws Exception {
        // a fresh stand-in: nothing submitted yet
        AppHost.startServer();
        // The saved locale is then committed. Every step below waits on the "United States" entry
        // in the country list.
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    /** Opens the proof of purchase from the main screen through its help:// link. */
    static ProofOfPurchaseActivity open() throws Exception {
        return open(AccountHost.mainScreen());
    }

    static ProofOfPurchaseActivity open(MainActivity main) throws Exception {
        // The activity the link starts is followed and cast. If another page opens, the cast
        // throws ClassCastException.
        ProductNavigator.navigate(main, "help://lap/pop");
        return (ProofOfPurchaseActivity) AppHost.next(main, 5);
    }

    /**
     * Each step is a fragment swapped into fragmentContainer, and this returns whichever one is
     * current.
     */
    static Fragment step(ProofOfPurchaseActivity pop) {
        return pop.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Picks a picture from the gallery through the step's image source dialog. */
    static void pickPicture(ProofOfPurchaseActivity pop, View button, String name) throws Exception {
        pickFile(pop, button, name, true);
    }

    static void pickFile(ProofOfPurchaseActivity pop, View button, String name, boolean picture) throws Exception {
        button.performClick();
        // Item 0 of the image source dialog is taken, and the pick it starts for a result is
        // captured so it can be answered below.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent pick = shadowOf(pop).getNextStartedActivityForResult().intent;
        // Writes a white 40 by 60 bitmap as a PNG to the cache directory. When picture is false,
        // the file is created but left empty (zero bytes).
        File file = new File(pop.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (OutputStream out = new FileOutputStream(file)) {
            if (picture) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Answers the pick with the file's URI, then idles so the step can handle the result.
        shadowOf(pop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.idle(1);
    }

    /** Taps a step's Next; the steps take one tap a second (PopStepOneFragment.isDoubleClick). */
    static void tapNext(View next) throws InterruptedException {
        // Waits a full second before each click, so two taps in a row are not rejected as a double
        // click.
        Thread.sleep(1000);
        next.performClick();
        AppHost.idle(1);
    }

    /**
     * Step one: the country list loads, the invoice is uploaded and analysed, the request asks for a
     * photo of the serial label, which is added and uploaded; then step two shows what was read.
     */
    static PopStepTwoFragment toStepTwo(ProofOfPurchaseActivity pop) throws Exception {
        PopStepOneFragment one = uploadInvoice(pop);
        // After analysis, the file the request asks for is the first row of otherFileList. Next
        // stays disabled until that file is added.
        View labelRow = one.getBinding().otherFileList.getChildAt(0);
        assertTrue(AppHost.texts(labelRow).contains("Photo of the serial number label"));
        assertFalse(one.getBinding().popTitle.nextButton.isEnabled());
        pickPicture(pop, labelRow.findViewById(R.id.btnAdd), "label.png");
        // The first Next uploads the label photo, and the view model's dirty flag turning true
        // marks the upload as done. The second Next moves on to step two.
        tapNext(one.getBinding().popTitle.nextButton);
        assertTrue(AppHost.waitFor(() -> pop.viewModel.getDirty(), 20));
        tapNext(one.getBinding().popTitle.nextButton);

        PopStepTwoFragment two = (PopStepTwoFragment) step(pop);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(two.requireView()).contains("Check the invoice details"), 20));
        // The first serial row comes from the analysed invoice. Its warranty lookup finishes
        // asynchronously, so the helper waits for it before returning.
        PopSerialNumView serial = (PopSerialNumView) two.getBinding().llSerialNumbers.getChildAt(0);
        assertTrue(AppHost.waitFor(serial::isWarrantyFound, 20));
        AppHost.idle(1);
        return two;
    }

    /** Step one up to the analysed invoice, when the request asks for one more file. */
    static PopStepOneFragment uploadInvoice(ProofOfPurchaseActivity pop) throws Exception {
        PopStepOneFragment one = (PopStepOneFragment) step(pop);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(one.requireView()).contains("United States"), 20));
        pickPicture(pop, one.getBinding().uploadBox, "invoice.png");
        tapNext(one.getBinding().popTitle.nextButton);
        // Waits for both the FINISH state and exactly one extra file row, so callers can safely
        // take row 0.
        assertTrue(AppHost.waitFor(() -> pop.viewModel.getState().getValue() == UploadState.FINISH
                && one.getBinding().otherFileList.getChildCount() == 1, 20));
        return one;
    }

    static void typeEmail(PopStepTwoFragment two, String email) {
        ((TextView) two.getBinding().popEmailAddress.findViewById(R.id.etInput)).setText(email);
        // Idles so the email's text watchers can update the Next button before the caller checks
        // it.
        AppHost.idle(1);
    }

    @Test
    public void invoiceIsAnalysedAndStepsLeadToSubmission() throws Exception {
        ProofOfPurchaseActivity pop = open();
        PopStepTwoFragment two = toStepTwo(pop);
        List<String> read = AppHost.texts(two.requireView());
        // Serial, warranty state, date, store and name are all read from the analysed invoice.
        assertTrue(read.toString(), read.containsAll(Arrays.asList("HA0TAB11", "In warranty", "2024-09-20", "Example Store", "Alex")));
        typeEmail(two, "alex.doe@example.com");
        two.getBinding().popTitle.nextButton.performClick();

        // the confirmed fields reach the server, and the last step sums them up
        assertTrue(AppHost.waitFor(() -> step(pop) instanceof PopStepThreeFragment, 20));
        // received gives what popSubmit got, as text. The test checks for substrings so it does
        // not depend on the body's layout.
        String sent = WebApiServer.received("popSubmit");
        assertTrue(sent, sent.contains("HA0TAB11") && sent.contains("alex.doe@example.com") && sent.contains("Example Store"));
        List<String> summary = AppHost.texts(step(pop).requireView());
        assertTrue(summary.toString(), summary.containsAll(Arrays.asList("HA0TAB11", "In warranty", "alex.doe@example.com")));
    }

    @Test
    public void invalidEmailAndUnknownSerialKeepTheRequestFromBeingSent() throws Exception {
        ProofOfPurchaseActivity pop = open();
        PopStepTwoFragment two = toStepTwo(pop);
        TextView submit = two.getBinding().popTitle.nextButton;
        // the contact email is required
        assertFalse(submit.isEnabled());
        // An address with no top-level domain makes the click show the email_invalid toast, and
        // step two stays in place.
        typeEmail(two, "alex.doe@example");
        submit.performClick();
        AppHost.idle(1);
        assertEquals(two.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(step(pop) instanceof PopStepTwoFragment);

        // a further serial that the server does not know
        typeEmail(two, "alex.doe@example.com");
        assertTrue(submit.isEnabled());
        // Adding a serial appends a second PopSerialNumView at index 1. The server reports
        // no_products_found for the unknown serial, and that unverified row keeps submit disabled
        // even though the email is valid.
        two.getBinding().tvAddSerialNumber.performClick();
        AppHost.idle(1);
        PopSerialNumView added = (PopSerialNumView) two.getBinding().llSerialNumbers.getChildAt(1);
        added.binding.etSerialNum.setText("ZZ000000");
        added.binding.btnSubmit.performClick();
        assertTrue(AppHost.waitFor(() -> two.getString(R.string.no_products_found).contentEquals(added.binding.tvTips.getText()), 20));
        assertFalse(added.isWarrantyFound());
        assertFalse(submit.isEnabled());
        // "[]" is what this test expects received to give when no submit reached the server.
        assertEquals("[]", WebApiServer.received("popSubmit"));
    }

    @Test
    public void invoiceOfAnAlreadySubmittedProductOpensTheDuplicateDialog() throws Exception {
        // Both requests start from the same main screen. The first one is submitted in full, so
        // the server holds a record of the product.
        MainActivity main = AccountHost.mainScreen();
        ProofOfPurchaseActivity first = open(main);
        PopStepTwoFragment two = toStepTwo(first);
        typeEmail(two, "alex.doe@example.com");
        two.getBinding().popTitle.nextButton.performClick();
        assertTrue(AppHost.waitFor(() -> step(first) instanceof PopStepThreeFragment, 20));
        // Closes the first flow before the second one opens from the same main screen.
        first.finish();

        // a second request with an invoice of the same product (HA0TAB11)
        ProofOfPurchaseActivity pop = open(main);
        PopStepOneFragment one = (PopStepOneFragment) step(pop);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(one.requireView()).contains("United States"), 20));
        pickPicture(pop, one.getBinding().uploadBox, "invoice.png");
        tapNext(one.getBinding().popTitle.nextButton);
        // The second invoice leads to DuplicateSubmissionDialog. The state becomes ERROR and the
        // flow stays on step one with the duplicate message.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DuplicateSubmissionDialog, 20));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(UploadState.ERROR, pop.viewModel.getState().getValue());
        assertEquals(one.getString(R.string.duplicate_submission_detected), one.getBinding().errorText.getText().toString());
        assertTrue(step(pop) instanceof PopStepOneFragment);
    }

    @Test
    public void emptyInvoiceFileFailsToUploadAndOffersRetry() throws Exception {
        ProofOfPurchaseActivity pop = open();
        PopStepOneFragment one = (PopStepOneFragment) step(pop);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(one.requireView()).contains("United States"), 20));
        // A zero-byte file named .pdf makes analysis fail with ANALYZE_FAILED. The failed layout
        // then shows with its retry button, and the step does not change.
        pickFile(pop, one.getBinding().uploadBox, "empty.pdf", false);
        tapNext(one.getBinding().popTitle.nextButton);
        assertTrue(AppHost.waitFor(() -> pop.viewModel.getState().getValue() == UploadState.ANALYZE_FAILED, 20));
        assertEquals(View.VISIBLE, one.getBinding().failedLayout.getVisibility());
        assertTrue(one.getBinding().uploadRetryButton.isShown());
        assertTrue(step(pop) instanceof PopStepOneFragment);
    }

    @Test
    public void aFailedAttachmentUploadIsSentAgainOnNext() throws Exception {
        ProofOfPurchaseActivity pop = open();
        PopStepOneFragment one = uploadInvoice(pop);
        // the label photo's upload fails: the picked file is gone by then
        pickPicture(pop, one.getBinding().otherFileList.getChildAt(0).findViewById(R.id.btnAdd), "label.png");
        // Deleting the picked file before Next makes its upload fail. idle(2) gives the failure
        // time to settle, and dirty stays false.
        File label = new File(pop.getCacheDir(), "label.png");
        assertTrue(label.delete());
        tapNext(one.getBinding().popTitle.nextButton);
        AppHost.idle(2);
        assertFalse(pop.viewModel.getDirty());

        // once the file is back, the next tap sends it again
        try (OutputStream out = new FileOutputStream(label)) {
            // Recreates the file at the same path, so the next tap can send the pending attachment
            // again.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tapNext(one.getBinding().popTitle.nextButton);
        assertTrue(AppHost.waitFor(() -> pop.viewModel.getDirty(), 20));
    }

    @Test
    public void imageStripsReportTheImagesTheyAreGiven() {
        // Two empty AttachmentImage objects are enough, since the check covers only the counts the
        // adapters report through their notifications.
        List<AttachmentImage> images = Arrays.asList(new AttachmentImage(), new AttachmentImage());
        ShowImageAdapter shown = new ShowImageAdapter();
        UploadImageAdapter editable = new UploadImageAdapter();
        int[] shownLength = AppHost.follow(shown);
        int[] editableLength = AppHost.follow(editable);
        shown.setImages(images);
        editable.setImages(images);
        assertEquals(2, shownLength[0]);
        assertEquals(2, editableLength[0]);
    }
}
