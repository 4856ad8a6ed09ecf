/*
 * Hosts the diagnostics list screen. It builds one DiagnoseItemView per item from
 * DiagnoseModel.getItems for the current test mode. While the screen is alive, it watches call
 * state, screen brightness settings, NFC tags and volume keys, and turns each into an event object
 * passed to a90.c().b. Listeners and observers are registered in initView and removed in
 * onDestroy, and NFC foreground dispatch is enabled in onResume and disabled in onPause, so each
 * pair must stay matched. Other code sets testType and permissionCallback through the setters.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;

import java.util.Iterator;
import java.util.Map;

import unnamed.BrightnessObserver;
import unnamed.ConsumeVolumeEvent;
import unnamed.DiagnoseDestroyEvent;
import unnamed.DiagnoseItemView;
import unnamed.DiagnoseModel;
import unnamed.DiagnoseUtils;
import unnamed.NfcTagEvent;
import unnamed.PermissionCallback;
import unnamed.PhoneStateChangedEvent;
import unnamed.PreferenceHelper;
import unnamed.StatusBarHelper;
import unnamed.TestStartEvent;
import unnamed.VolumeButtonEvent;
import unnamed.ActivityPauseEvent;
import unnamed.a90;

public class DiagnoseActivity extends HelpMvpBaseActivity {
    public DiagnoseModel.TestType testType;
    /**
     * When true, onKeyDown swallows volume up and down presses after reporting them. It is set
     * only from a ConsumeVolumeEvent.
     */
    public boolean consumeVolumeKeys;
    /**
     * Single-use callback for permission request code 100. It is cleared after every result,
     * whether or not the permissions were granted.
     */
    public PermissionCallback permissionCallback;
    public Toolbar toolbar;
    /**
     * Mirrors call state into the PHONE_STATE preference: true while a call rings or is off hook,
     * false when idle. A PhoneStateChangedEvent follows each of these three states; any other
     * state value sends nothing.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    PreferenceHelper.putBoolean("PHONE_STATE", true);
                    a90.c().b(new PhoneStateChangedEvent());
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    PreferenceHelper.putBoolean("PHONE_STATE", true);
                    a90.c().b(new PhoneStateChangedEvent());
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    PreferenceHelper.putBoolean("PHONE_STATE", false);
                    a90.c().b(new PhoneStateChangedEvent());
                    break;
            }
        }
    };
    public NfcAdapter nfcAdapter;
    /**
     * Defaults to Simple. setupViews reads it once, so changing it later does not rebuild the
     * list.
     */
    public DiagnoseModel.TestMode testMode = DiagnoseModel.TestMode.Simple;
    public BrightnessObserver brightnessObserver;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setupStatusBar(this);
        setupViews();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // The brightness URI and the brightness mode URI both feed this one observer, so the
        // single unregister call in onDestroy removes both.
        brightnessObserver = new BrightnessObserver(null, this);
        this.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, brightnessObserver);
        this.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness_mode"), true, brightnessObserver);
        // d is called only when a90.c().a(this) returns false; onDestroy applies the same check
        // before calling f.
        if (!a90.c().a(this)) {
            a90.c().d(this);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DiagnoseActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_record;
    }

    @Override
    public void onViewClick(View view) {

    }

    public final void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText(getResources().getString(R.string.left_menu_diagnostics));
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        // Only the map keys are used. Each key becomes a full-width item view, appended to the
        // container in the map's iteration order.
        Map items = DiagnoseModel.getItems(testMode);
        for (Iterator iter = items.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            DiagnoseItemView itemView = new DiagnoseItemView(this, testMode, (DiagnoseModel.Item) entry.getKey());
            container.addView(itemView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The DiagnoseDestroyEvent is passed on first, then the guarded f call runs, then the
        // observer and the call-state listener from initView are removed.
        a90.c().b(new DiagnoseDestroyEvent());
        if (a90.c().a(this)) {
            a90.c().f(this);
        }
        this.getContentResolver().unregisterContentObserver(brightnessObserver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry an NFC tag extra are handled. Because onResume uses a single-top
        // PendingIntent, dispatched tags arrive here instead of starting a new instance.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null)
            handleNfcTag(tag);
    }

    public final void handleNfcTag(Tag tag) {
        // The tag ID travels in an NfcTagEvent as upper-case hex; a missing or empty ID gives a
        // null tagId.
        String tagId = bytesToHex(tag.getId());
        NfcTagEvent event = new NfcTagEvent();
        event.tagId = tagId;
        a90.c().b(event);
    }

    /**
     * Each byte becomes two upper-case hex digits, high nibble first; e.g. {0x1A, 0xF0} gives
     * "1AF0". The & 0x0F after >>> 4 removes the sign bits of negative bytes. Null or empty input
     * returns null, not an empty string.
     */
    public final String bytesToHex(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }

        char[] buffer = new char[2];
        for (int i = 0; i < src.length; i++) {
            buffer[0] = Character.toUpperCase(Character.forDigit((src[i] >>> 4) & 0x0F, 16));
            buffer[1] = Character.toUpperCase(Character.forDigit(src[i] & 0x0F, 16));
            System.out.println(buffer);
            stringBuilder.append(buffer);
        }

        return stringBuilder.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Counts as granted only when every entry in grantResults is PERMISSION_GRANTED; an
            // empty array leaves isAllow true. The callback is dropped afterwards either way, so a
            // denial simply discards it.
            case 100: {
                if (permissionCallback == null)
                    return;
                boolean isAllow = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isAllow = false;
                        break;
                    }
                }
                if (isAllow) {
                    permissionCallback.onPermissionGranted();
                }
                permissionCallback = null;
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the screen returns to the front, a TestStartEvent for the remembered testType is
        // sent only in Game mode, and only if DiagnoseUtils.canResumeTest allows it.
        if (testType != null && DiagnoseUtils.canResumeTest(testType)) {
            if (testMode == DiagnoseModel.TestMode.Game)
                a90.c().b(new TestStartEvent(testType));
        }
        if (DiagnoseUtils.isNfcAvailable()) {
            NfcManager nfcManager = (NfcManager) HelpApp.getInstance().getSystemService(Context.NFC_SERVICE);
            nfcAdapter = nfcManager.getDefaultAdapter();
            // Foreground dispatch sends tags with IsoDep technology back to this activity through
            // a single-top PendingIntent, so they land in onNewIntent. onPause switches it off
            // again.
            Intent intent = new Intent(this, DiagnoseActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent nfcPendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
            String[][] techList = new String[][]{new String[]{IsoDep.class.getName()}};
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, new IntentFilter[]{ndef}, techList);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        a90.c().b(new ActivityPauseEvent());
        if (nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys always produce a VolumeButtonEvent, 0 for up and 1 for down. Returning true
        // while consumeVolumeKeys is set stops the default volume handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                a90.c().b(new VolumeButtonEvent(0));
                if (consumeVolumeKeys)
                    return true;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                a90.c().b(new VolumeButtonEvent(1));
                if (consumeVolumeKeys)
                    return true;
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onEventMainThread(ConsumeVolumeEvent event) {
        consumeVolumeKeys = event.consume;
    }

    public void setTestType(DiagnoseModel.TestType type) {
        testType = type;
    }

    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }
}
