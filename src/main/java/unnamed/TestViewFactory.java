/*
 * Maps each DiagnoseItem to the controller that runs its test and returns a fresh instance on
 * every call, passing the context and the item itself to each constructor. The factory keeps no
 * state of its own: getInstance returns one lazily made shared object, and create does all the
 * work. An item that the switch does not list ends in an IllegalArgumentException, so callers must
 * pass only items that have a test.
 */
package unnamed;

import android.content.Context;

import com.lenovo.serviceit.support.diagnose.child.AudioJack;
import com.lenovo.serviceit.support.diagnose.child.Bluetooth;
import com.lenovo.serviceit.support.diagnose.child.Camera;
import com.lenovo.serviceit.support.diagnose.child.Display;
import com.lenovo.serviceit.support.diagnose.child.Microphone;
import com.lenovo.serviceit.support.diagnose.child.ProximitySensor;
import com.lenovo.serviceit.support.diagnose.child.Receiver;
import com.lenovo.serviceit.support.diagnose.child.TouchScreen;

/**
 * Builds the test of each hardware item; every call builds a new one.
 */
public class TestViewFactory {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TestViewFactory instance;

    public static TestViewFactory getInstance() {
        if (instance == null) {
            instance = new TestViewFactory();
        }
        return instance;
    }

    public AbstractViewController create(Context context, DiagnoseHardware.DiagnoseItem type) {
        // A null type throws NullPointerException here, because a switch on an enum reads its
        // ordinal.
        switch (type) {
            case Speaker:
                return new SpeakerCheckTask(context, type);
            case Receiver:
                return new Receiver(context, type);
            case Microphone:
                return new Microphone(context, type);
            case Vibration:
                return new VibrationDiagnoseItem(context, type);
            // Both camera items get the same controller class and differ only in the type passed
            // to it.
            case RearCamera:
            case FrontCamera:
                return new Camera(context, type);
            case Display:
                return new Display(context, type);
            case BackLight:
                return new BackLightCheckItem(context, type);
            case TouchScreen:
                return new TouchScreen(context, type);
            case MultiTouch:
                return new MultiTouchCheckItem(context, type);
            case Battery:
                return new BatteryDiagnoseItem(context, type);
            case ProximitySensor:
                return new ProximitySensor(context, type);
            case GravitySensor:
                return new GravityDiagnoseItem(context, type);
            case Wifi:
                return new WifiTest(context, type);
            case CellularNetwork:
                return new CellularTest(context, type);
            case Gps:
                return new GpsTest(context, type);
            case Bluetooth:
                return new Bluetooth(context, type);
            case AudioJack:
                return new AudioJack(context, type);
            case VolumeButton:
                return new VolumeDiagnoseItem(context, type);
            case Flash:
                return new CameraFlashController(context, type);
            case NFC:
                return new NfcDiagnoseView(context, type);
            default:
                // PING has no test; DiagnoseHardware never lists it.
                throw new IllegalArgumentException("No test for " + type);
        }
    }
}
