/*
 * Maps each DiagnoseHardware.DiagnoseItem to a newly built BaseChild test page, through one lazily
 * created shared factory. Group calls getChild once per row, the first time the row is expanded,
 * and keeps the page it gets back. The factory holds no state apart from its own instance, so
 * every call builds a separate child.
 */
package com.lenovo.serviceit.diagnose;

import unnamed.DiagnoseHardware;
import android.content.Context;

import com.lenovo.serviceit.diagnose.child.AudioJack;
import com.lenovo.serviceit.diagnose.child.Backlight;
import com.lenovo.serviceit.diagnose.child.BaseChild;
import com.lenovo.serviceit.diagnose.child.Battery;
import com.lenovo.serviceit.diagnose.child.Bluetooth;
import com.lenovo.serviceit.diagnose.child.CellularNetwork;
import com.lenovo.serviceit.diagnose.child.Display;
import com.lenovo.serviceit.diagnose.child.Flash;
import com.lenovo.serviceit.diagnose.child.FrontCamera;
import com.lenovo.serviceit.diagnose.child.Gps;
import com.lenovo.serviceit.diagnose.child.GravitySensor;
import com.lenovo.serviceit.diagnose.child.Microphone;
import com.lenovo.serviceit.diagnose.child.MultiTouch;
import com.lenovo.serviceit.diagnose.child.ProximitySensor;
import com.lenovo.serviceit.diagnose.child.RearCamera;
import com.lenovo.serviceit.diagnose.child.Receiver;
import com.lenovo.serviceit.diagnose.child.Speaker;
import com.lenovo.serviceit.diagnose.child.TouchScreen;
import com.lenovo.serviceit.diagnose.child.Vibration;
import com.lenovo.serviceit.diagnose.child.VolumeButton;
import com.lenovo.serviceit.diagnose.child.Wifi;
import com.lenovo.serviceit.utils.Logger;

/**
 * Singleton factory mapping a DiagnoseItem to its BaseChild page. Every call to getChild builds a
 * new child, so callers keep the instance they get if they want to reuse it.
 */
public class ChildFactory {

    public static final String TAG = ChildFactory.class.getSimpleName();
    /**
     * Set on the first instance() call and returned by every later call; nothing resets it.
     */
    private static ChildFactory mInstance;

    /**
     * Private, so the only way to get a factory is through instance().
     */
    private ChildFactory() {
    }

    public static ChildFactory instance() {
        if (mInstance == null) {
            mInstance = new ChildFactory();
        }
        return mInstance;
    }

    /**
     * Builds a new child on every call and passes the item along, so the child knows which test it
     * runs. mContext goes straight to the child's constructor.
     */
    public BaseChild getChild(Context mContext, DiagnoseHardware.DiagnoseItem type) {
        Logger.d(TAG, "getChildView by type: " + type);
        // Receiver is the fallback. Any item with no case below, such as PING or NFC, reaches
        // default and gets this Receiver. For listed items this Receiver is built first and then
        // replaced.
        BaseChild child = new Receiver(mContext,type);
        // Switching on an enum throws NullPointerException when type is null, so a null item never
        // returns a child.
        switch (type) {
            case Speaker:
                child = new Speaker(mContext, type);
                break;
            // Listed explicitly, although it builds the same kind of child as the fallback.
            case Receiver:
                child = new Receiver(mContext, type);
                break;
            case Microphone:
                child = new Microphone(mContext,type);
                break;
            case Vibration:
                child = new Vibration(mContext,type);
                break;
            case RearCamera:
                child = new RearCamera(mContext,type);
                break;
            case FrontCamera:
                child = new FrontCamera(mContext,type);
                break;
            case Display:
                child = new Display(mContext,type);
                break;
            // The enum constant is spelled BackLight, while the class is Backlight.
            case BackLight:
                child = new Backlight(mContext,type);
                break;
            case TouchScreen:
                child = new TouchScreen(mContext,type);
                break;
            case MultiTouch:
                child = new MultiTouch(mContext,type);
                break;
            case Battery:
                child = new Battery(mContext,type);
                break;
            case ProximitySensor:
                child = new ProximitySensor(mContext,type);
                break;
            case GravitySensor:
                child = new GravitySensor(mContext,type);
                break;
            case Wifi:
                child = new Wifi(mContext,type);
                break;
            case CellularNetwork:
                child = new CellularNetwork(mContext,type);
                break;
            case Gps:
                child = new Gps(mContext,type);
                break;
            case Bluetooth:
                child = new Bluetooth(mContext,type);
                break;
            case AudioJack:
                child = new AudioJack(mContext,type);
                break;
            case VolumeButton:
                child = new VolumeButton(mContext,type);
                break;
            case Flash:
                child = new Flash(mContext,type);
                break;
            // Leaves child as the Receiver built before the switch.
            default:
                break;
        }
        return child;
    }

}
