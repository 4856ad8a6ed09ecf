/*
 * Runs the warranty check's scan flow against Robolectric's fake camera. openScanner taps the scan
 * button, takes the started CaptureActivity and fires surfaceCreated on the fake surface's
 * callbacks. frameShowing draws a QR code into a preview-sized buffer, and show pushes that buffer
 * through the shadow camera's preview callback. The tests then watch the view model's result
 * events and the warranty input field. They check which codes end the scan and fill in the serial,
 * and which are refused while scanning goes on. A stub web API answers the serial lookups for the
 * whole class.
 */
package com.lenovo.serviceit.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.stub.server.WebApiServer;
import com.lenovo.serviceit.support.warranty.WarrantyCheckFragment;
import com.lenovo.serviceit.support.warranty.WarrantyCheckTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.ScannerCameraManager;
import unnamed.LocaleStorage;

/** Scanning a serial number: the scanner decodes a QR code from its camera preview and hands the serial back. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    @Before
    public void setUp() {
        LocaleStorage.saveLocale(Locale.US);
        LocaleStorage.commitTmpLocale();
        // The camera permission is granted before each test, so the scanner opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The warranty check's scan button opens the scanner; its preview surface comes up. */
    static CaptureActivity openScanner(WarrantyCheckFragment warranty) throws Exception {
        warranty.requireView().findViewById(R.id.scan_button).performClick();
        CaptureActivity scanner = (CaptureActivity) AppHost.next(warranty.requireActivity(), 5);
        SurfaceView surface = scanner.findViewById(R.id.surfaceView);
        SurfaceHolder holder = surface.getHolder();
        // The fake holder only records callbacks, so calling surfaceCreated on each of them by
        // hand is what brings the preview up.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        AppHost.idle(0);
        return scanner;
    }

    /**
     * A camera preview frame (landscape, luminance first) that shows the given text as a QR code in
     * the middle of the scanner's frame.
     */
    static byte[] frameShowing(CaptureActivity scanner, String text) throws Exception {
        // configManager's resolution is the landscape preview size (w wide, h high) that the frame
        // buffer must match.
        ScannerCameraManager camera = scanner.cameraManager.manager;
        Point size = camera.configManager.getCameraResolution();
        int w = size.x;
        int h = size.y;
        // the scanner turns the frame upright (h wide, w high) and reads inside this rect
        Rect rect = camera.getCameraResolution();
        // The code takes four fifths of the rect's shorter side, in integer arithmetic. For
        // example, a 600 by 400 rect gives 400 * 4 / 5 = 320.
        int side = Math.min(rect.width(), rect.height()) * 4 / 5;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // A YUV 4:2:0 frame: w*h luminance bytes followed by half as many chroma bytes. For
        // example, 640 by 480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        // 0xFF luminance is white. Only the first w*h bytes are written below, so the chroma bytes
        // keep this fill.
        Arrays.fill(frame, (byte) 0xFF);
        // These corners centre the side-by-side code on the rect's centre.
        int left = rect.centerX() - side / 2;
        int top = rect.centerY() - side / 2;
        for (int py = 0; py < side; py++) {
            for (int px = 0; px < side; px++) {
                if (code.get(px, py)) {
                    // upright (x, y) comes from frame (y, h - 1 - x)
                    int ux = left + px;
                    int uy = top + py;
                    // Upright column ux becomes frame row h - 1 - ux, and upright row uy becomes
                    // frame column uy, with a row stride of w. With h = 480, ux = 0 and uy = 10
                    // this writes index 479 * w + 10. Zero luminance makes the module black.
                    frame[(h - 1 - ux) * w + uy] = 0;
                }
            }
        }
        return frame;
    }

    static void show(CaptureActivity scanner, byte[] frame) {
        // The shadow camera hands the frame to the preview callback the scanner registered.
        shadowOf(scanner.cameraManager.manager.camera).invokePreviewCallback(frame);
    }

    @Test
    public void scannedQrCodeFillsInTheSerialAndLooksItUp() throws Exception {
        WarrantyCheckFragment warranty = (WarrantyCheckFragment) WarrantyCheckTest.openLink("");
        CaptureActivity scanner = openScanner(warranty);
        show(scanner, frameShowing(scanner, "https://vendor.example/qrcode?sn=PF3ABC12&t=1"));
        // Finishing is the sign that the scanner accepted a serial. The following idle lets the
        // result reach the warranty fragment.
        assertTrue(AppHost.waitFor(scanner::isFinishing, 20));
        AppHost.idle(1);
        assertEquals("PF3ABC12", ((TextView) warranty.requireView().findViewById(R.id.input_edit)).getText().toString());
        // The lookup must use the serial taken from the sn parameter of the scanned address.
        assertTrue(AppHost.waitFor(() -> WarrantyCheckTest.pageLoaded(warranty, "sn=PF3ABC12"), 20));
    }

    @Test
    public void codesThatAreNoKnownSerialKeepScanning() throws Exception {
        WarrantyCheckFragment warranty = (WarrantyCheckFragment) WarrantyCheckTest.openLink("");
        CaptureActivity scanner = openScanner(warranty);
        List<Boolean> results = new ArrayList<>();
        // observeForever needs no lifecycle owner. It records each result's success flag in the
        // order results arrive.
        scanner.viewModel.getResultLiveData().observeForever(event -> results.add(event.success));
        // a code that holds no serial number, then one with a serial that the server does not know
        show(scanner, frameShowing(scanner, "HELLO"));
        assertTrue(AppHost.waitFor(() -> results.size() == 1, 20));
        show(scanner, frameShowing(scanner, "https://vendor.example/qrcode?sn=ZZ000000&t=1"));
        assertTrue(AppHost.waitFor(() -> results.size() == 2, 20));
        // Both codes are refused, the scanner stays open and the input stays empty.
        assertEquals(Arrays.asList(false, false), results);
        assertFalse(scanner.isFinishing());
        assertEquals("", ((TextView) warranty.requireView().findViewById(R.id.input_edit)).getText().toString());
        // the scanner asked the camera for further frames: the next code is read
        show(scanner, frameShowing(scanner, "MP1XYZ99"));
        assertTrue(AppHost.waitFor(scanner::isFinishing, 20));
        AppHost.idle(1);
        // A bare code with no address around it is taken as the serial as it stands.
        assertEquals("MP1XYZ99", ((TextView) warranty.requireView().findViewById(R.id.input_edit)).getText().toString());
    }

    @Test
    public void aCodeOfOnlyCommasIsRefusedAndScanningGoesOn() throws Exception {
        WarrantyCheckFragment warranty = (WarrantyCheckFragment) WarrantyCheckTest.openLink("");
        CaptureActivity scanner = openScanner(warranty);
        List<Boolean> results = new ArrayList<>();
        scanner.viewModel.getResultLiveData().observeForever(event -> results.add(event.success));
        // A code made only of commas yields one failed result, and the scanner stays open.
        show(scanner, frameShowing(scanner, ",,"));
        assertTrue(AppHost.waitFor(() -> results.size() == 1, 20));
        assertEquals(Arrays.asList(false), results);
        assertFalse(scanner.isFinishing());
    }
}
