package com.lenovo.serviceit.support.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.databinding.FragmentSurveyDialogBinding;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.LocaleStorage;
import unnamed.ServiceNavigator;

/** Survey: the floating survey button's dialog, sent to the survey URL with its screenshots. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void chooseLocale() {
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
    }

    /** Opens a page of the app, then the survey from its floating survey button; returns the dialog. */
    static SurveyDialogFragment openSurvey() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceNavigator.openPromotion(host, "promo-deals", "Deals");
        FragmentActivity page = (FragmentActivity) AppHost.next(host, 5);
        page.onWindowFocusChanged(true);
        ((CommonActivity) page).floatingController.endpoint.findViewById(R.id.tvSurveyEndpoint).performClick();
        AppHost.idle(1);
        return (SurveyDialogFragment) page.getSupportFragmentManager().findFragmentByTag("SurveyDialogFragment");
    }

    static <T extends Fragment> T step(SurveyDialogFragment dialog, Class<T> type) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static Uri picture(String name) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.parse(png.getAbsolutePath());
    }

    @Test
    public void surveyWithScreenshotIsSubmitted() throws Exception {
        SurveyDialogFragment dialog = openSurvey();
        SurveyStepOneFragment one = step(dialog, SurveyStepOneFragment.class);
        ((RadioButton) one.getBinding().radioGroup.getChildAt(0)).setChecked(true);
        AppHost.idle(1);
        SurveyStepTwoFragment two = step(dialog, SurveyStepTwoFragment.class);
        assertEquals(1, ((FragmentSurveyDialogBinding) dialog.getBinding()).viewPager.getCurrentItem());
        two.getBinding().etDescription.setText("The search is slow");
        // the picker hands back the chosen screenshot; it is uploaded before submit is allowed
        two.onImagesPicked("survey", Collections.singleton(picture("shot.png")));
        assertTrue(AppHost.waitFor(() -> two.getBinding().btnSubmit.isEnabled(), 10));
        two.getBinding().btnSubmit.performClick();
        assertTrue(AppHost.waitFor(() -> !dialog.isAdded(), 10));

        JsonObject sent = JsonParser.parseString(WebApiServer.received("survey")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(((RadioButton) one.getBinding().radioGroup.getChildAt(0)).getText().toString(), sent.get("surveyType").getAsString());
        assertEquals("The search is slow", sent.get("surveyDesc").getAsString());
        assertTrue(sent.get("screenShots").getAsString().contains("/files/survey/shot-"));
    }

    @Test
    public void moreThanFivePicturesAreRefused() throws Exception {
        SurveyDialogFragment dialog = openSurvey();
        SurveyStepTwoFragment two = step(dialog, SurveyStepTwoFragment.class);
        Set<Uri> six = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            six.add(picture("p" + i + ".png"));
        }
        two.onImagesPicked("survey", six);
        assertEquals(two.getString(R.string.str_at_most_five_pictures), ShadowToast.getTextOfLatestToast());
        assertTrue(two.viewModel.getImages().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnreadablePictureDoesNotStopTheSurvey() throws Exception {
        SurveyStepTwoFragment two = step(openSurvey(), SurveyStepTwoFragment.class);
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        two.onImagesPicked("survey", Collections.singleton(Uri.parse(broken.getAbsolutePath())));
        assertTrue(AppHost.waitFor(() -> two.getBinding().btnSubmit.isEnabled(), 10));
    }

    @Test
    public void bothPicturesCanBeRemovedOneAfterTheOther() throws Exception {
        SurveyStepTwoFragment two = step(openSurvey(), SurveyStepTwoFragment.class);
        two.onImagesPicked("survey", new HashSet<>(List.of(picture("a.png"), picture("b.png"))));
        assertTrue(AppHost.waitFor(() -> two.getBinding().btnSubmit.isEnabled(), 10));
        RecyclerView images = two.getBinding().rvImages;
        for (int i = 0; i < 2; i++) {
            images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
            AppHost.idle(1);
        }
        assertTrue(two.viewModel.getImages().isEmpty());
        assertTrue(two.imageAdapter.items.isEmpty());
    }

    @Test
    public void theAddCellComesBackWhenOneOfFivePicturesIsRemoved() throws Exception {
        SurveyStepTwoFragment two = step(openSurvey(), SurveyStepTwoFragment.class);
        Set<Uri> five = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            five.add(picture("f" + i + ".png"));
        }
        two.onImagesPicked("survey", five);
        // a row asks for its upload when it is bound, so the strip is scrolled through as a user would
        two.getBinding().rvImages.scrollToPosition(4);
        AppHost.idle(1);
        two.getBinding().rvImages.scrollToPosition(0);
        AppHost.idle(1);
        assertTrue(AppHost.waitFor(() -> two.getBinding().btnSubmit.isEnabled(), 10));
        int[] shown = AppHost.follow(two.imageAdapter);
        two.getBinding().rvImages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        AppHost.idle(1);
        // four pictures and, at the end again, the add cell, as the list on screen is told
        assertEquals(5, two.imageAdapter.getItemCount());
        assertEquals(5, shown[0]);
    }

    @Test
    public void aPictureWhoseUploadFailedIsSentAgain() throws Exception {
        SurveyStepTwoFragment two = step(openSurvey(), SurveyStepTwoFragment.class);
        // the web API can't be reached while the first picture is sent
        WebApiServer.stop();
        two.onImagesPicked("survey", Collections.singleton(picture("lost.png")));
        AppHost.idle(1);
        AppHost.startServer();
        // a second picture redraws the strip, and both are sent
        two.onImagesPicked("survey", Collections.singleton(picture("next.png")));
        assertTrue(AppHost.waitFor(() -> two.getBinding().btnSubmit.isEnabled(), 10));
        assertEquals(2, two.viewModel.getImages().size());
    }
}
