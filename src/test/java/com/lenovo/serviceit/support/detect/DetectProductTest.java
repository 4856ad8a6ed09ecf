/*
 * Tests the dialog that offers the product detected from the device's brand and model when the
 * main screen starts with none chosen. startMain writes Build.BRAND and MODEL by reflection, marks
 * the home tour as done and starts MainActivity. detectDialog then polls the fragment manager for
 * the dialog's tag. Confirming makes the detected product current, also after the activity is
 * recreated with the dialog on screen. Cancelling stores nothing and stops later offers, and a
 * brand that is not recognised gets no offer.
 */
package com.lenovo.serviceit.support.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.portal.MainViewModel;

import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActivityStackManager;
import unnamed.DeviceInfoProvider;
import unnamed.GuideHelper;
import unnamed.PreferenceUtils;
import unnamed.SelectedProduct;

/** On a maker's device with no product chosen, the main screen offers the detected product. */
@RunWith(RobolectricTestRunner.class)
public class DetectProductTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class and is stopped after the last.
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    private static MainActivity startMain(String brand) throws Exception {
        // Build's fields are static finals, so ReflectionHelpers writes them; each test passes its
        // own brand, so no test depends on another's value.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "ProBook 14");
        // the home tour was finished on an earlier start
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), GuideHelper.PREF_TOUR, false);
        return (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static DialogFragment detectDialog(MainActivity main) {
        // A lambda cannot assign a local, so a one-element array carries the found fragment out of
        // the poll; if no dialog appears within 20 the method returns null.
        DialogFragment[] dialog = new DialogFragment[1];
        // The tag must match the one the main screen uses when it shows the dialog.
        AppHost.waitFor(() -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("detectProductDialog")) != null, 20);
        return dialog[0];
    }

    @Test
    public void confirmingTheDetectedProductMakesItCurrent() throws Exception {
        MainActivity main = startMain("Lenovo");
        DialogFragment dialog = detectDialog(main);
        assertNotNull(dialog);
        // Runs pending work before the texts are read, so a name filled in after the dialog
        // appears is present.
        AppHost.idle(1);
        List<String> texts = AppHost.texts(dialog.getView());
        // The full text list is the failure message, so a miss shows everything the dialog
        // displayed.
        assertTrue(texts.toString(), texts.contains("ProBook 14 Gen 3"));
        dialog.getView().findViewById(R.id.tvDetectConfirm).performClick();
        AppHost.idle(1);
        // A new DeviceInfoProvider reads the selection afresh, so this checks what confirming
        // stored, not state held by the dialog.
        SelectedProduct current = new DeviceInfoProvider(main).getSelectedProduct();
        assertNotNull(current);
        assertEquals("laptops/probook-14-g3", current.ProductId);
    }

    @Test
    public void confirmingAfterTheMainScreenIsRecreatedMakesTheProductCurrent() throws Exception {
        MainActivity main = startMain("Lenovo");
        assertNotNull(detectDialog(main));
        // the system recreates the main screen (a theme change) while the dialog shows; the dialog is restored
        main.recreate();
        AppHost.idle(0);
        // The recreated activity is taken from the top of ActivityStackManager's stack; the
        // identity check proves it is a new instance, not the old one.
        MainActivity again = (MainActivity) ActivityStackManager.getInstance().getTopActivity();
        assertTrue(again != main);
        Fragment restored = null;
        // Takes the first DetectProductDialogFragment among the new activity's fragments; if none
        // was restored, restored stays null and the click below throws NullPointerException.
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (restored == null && f instanceof DetectProductDialogFragment) {
                restored = f;
            }
        }
        restored.getView().findViewById(R.id.tvDetectConfirm).performClick();
        AppHost.idle(1);
        // The selection is read through the new activity, since the restored dialog belongs to it.
        SelectedProduct current = new DeviceInfoProvider(again).getSelectedProduct();
        assertNotNull(current);
        assertEquals("laptops/probook-14-g3", current.ProductId);
    }

    @Test
    public void cancelledOnceItIsNotOfferedAgain() throws Exception {
        MainActivity main = startMain("motorola");
        DialogFragment dialog = detectDialog(main);
        dialog.getView().findViewById(R.id.tvDetectCancel).performClick();
        AppHost.idle(1);
        assertNull(new DeviceInfoProvider(main).getSelectedProduct());
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        // fetchProductsAsync returns null when nothing is to be offered; after a cancel it must be
        // null although this brand was offered the dialog.
        assertNull(model.fetchProductsAsync(new GuideHelper(main)));
    }

    @Test
    public void otherMakersDevicesAreNotDetected() throws Exception {
        MainActivity main = startMain("Pixel");
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        // No dialog is looked for here; the null result alone shows that this brand gets no offer.
        assertNull(model.fetchProductsAsync(new GuideHelper(main)));
    }
}
