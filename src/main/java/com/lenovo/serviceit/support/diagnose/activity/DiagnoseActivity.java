/*
 * Hosts the hardware-test flow. The preference flag "before_hard" picks the screen: when false,
 * BeforeHardwareTestFragment is shown; when true, an orientation-specific test fragment is shown.
 * Both go into the flconfig container with arguments taken from the view model. The activity also
 * relays device signals onto the EventBus for the fragments: call-state changes become a
 * PHONE_STATE preference plus an ExitEvent, volume keys become IntBox values, IsoDep tag IDs
 * become hex strings in a StringHolder, and each pause posts an ErrorEvent. Listeners registered
 * from initView and onResume are released in onDestroy and onPause.
 */
package com.lenovo.serviceit.support.diagnose.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.SimpleViewModel;
import com.lenovo.serviceit.databinding.ActivityHardwareTestBinding;
import com.lenovo.serviceit.support.diagnose.fragment.BeforeHardwareTestFragment;
import com.lenovo.serviceit.support.diagnose.fragment.HardwareTestLandFragment;
import com.lenovo.serviceit.support.diagnose.fragment.HardwareTestPortFragment;

import unnamed.ActivityEvent;
import unnamed.BacklightObserver;
import unnamed.DestroyEvent;
import unnamed.DiagnoseActivityBase;
import unnamed.DialogHelper;
import unnamed.ErrorEvent;
import unnamed.ExitEvent;
import unnamed.HardwareTestItem;
import unnamed.HelpPreferences;
import unnamed.IntBox;
import unnamed.Logger;
import unnamed.PermissionUtils;
import unnamed.StringHolder;
import unnamed.ToggleEvent;
import de.greenrobot.event.EventBus;

public class DiagnoseActivity extends DiagnoseActivityBase {

    /**
     * Set by setPermissionCallback and consumed once by onRequestPermissionsResult for request
     * code 100.
     */
    public HardwareTestItem permissionCallback;

    public ActivityHardwareTestBinding binding;

    public SimpleViewModel viewModel;

    public BacklightObserver brightnessObserver;
    /**
     * Set from ToggleEvent; when true, volume keys are still posted as IntBox events but are not
     * passed on to the superclass.
     */
    public boolean keyConsumed;
    /**
     * Assigned in onResume only when NFC is supported and stays null otherwise, which onPause
     * checks before disabling dispatch.
     */
    public NfcAdapter nfcAdapter;
    /**
     * Holds the CallStateCallback registered on API 31+, typed as Object and cast back to
     * TelephonyCallback in onDestroy; stays null on older APIs or when READ_PHONE_STATE was not
     * held.
     */
    private Object callStateCallback;


    @Override
    public void initData() {

        // A bare child view attached only so its onConfigurationChanged runs on each configuration
        // change, logging the new width and refreshing screen metrics.
        binding.container.addView(new View(this) {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {

                super.onConfigurationChanged(newConfig);
                Logger.log("onScreenChanges-->" + newConfig.screenWidthDp);
                updateScreenMetrics();
            }
        });
    }

    @Override
    public void initView() {
        // Order matters: viewModel must exist before showCurrentFragment reads its arguments, and
        // binding must be inflated before setupToolbar and the fragment replacement use its views.
        viewModel = new ViewModelProvider(this).get(SimpleViewModel.class);
        binding = ActivityHardwareTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        showCurrentFragment();
        registerPhoneAndBrightnessListeners();

        // The check keeps a second initView call from registering this activity with the event bus twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }


    @Override
    public void onSettingsChanged(ActivityEvent event) {
        super.onSettingsChanged(event);

        // Re-runs fragment selection so the visible fragment matches the current flag and
        // orientation after the settings change.
        showCurrentFragment();
    }

    // Tool bar
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        binding.titleText.setText(getResources().getString(R.string.str_trouble_shooting));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_md_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * With the flag set, up-navigation leaves the test fragment for BeforeHardwareTestFragment by
     * clearing the flag; with it clear, the flag is written false again and the activity finishes.
     */
    private void onNavigationClick(View view) {

        if (HelpPreferences.getBoolean("before_hard")) {
            HelpPreferences.putBoolean("before_hard", false);
            showCurrentFragment();
        } else {
            HelpPreferences.putBoolean("before_hard", false);
            finish();
        }
    }


    /**
     * Flag true delegates to showHardwareTestFragment; flag false shows BeforeHardwareTestFragment
     * and makes the toolbar visible. replace drops whatever flconfig held, and
     * commitAllowingStateLoss lets this run after state has been saved, as from key or event
     * handlers, without throwing.
     */
    public final void showCurrentFragment() {

        // add fragment
        if (HelpPreferences.getBoolean("before_hard")) {
            showHardwareTestFragment();
        } else {

            Fragment fragment = new BeforeHardwareTestFragment();
            binding.toolbar.setVisibility(View.VISIBLE);

            Bundle args = viewModel.getArguments();
            if (args != null) {
                fragment.setArguments(args);
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.flconfig, fragment, logTag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Portrait gets HardwareTestPortFragment and every other orientation gets
     * HardwareTestLandFragment; a fresh instance is made on each call, so calling again after
     * rotation swaps the layout.
     */
    public final void showHardwareTestFragment() {
        Fragment fragment = null;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            fragment = new HardwareTestPortFragment();
        } else {

            fragment = new HardwareTestLandFragment();
        }

        Bundle args = viewModel.getArguments();
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flconfig, fragment, "TAG");
        ft.commitAllowingStateLoss();

    }

    // CallState Callback
    @RequiresApi(Build.VERSION_CODES.S)
    public class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        /**
         * Receives each call-state value; registerPhoneAndBrightnessListeners passes
         * handlePhoneState here.
         */
        public CallStateConsumer consumer;

        public CallStateCallback(CallStateConsumer consumer) {
            this.consumer = consumer;
        }

        @Override
        public void onCallStateChanged(int state) {
            consumer.accept(state);
        }
    }

    // Call State
    public final void registerPhoneAndBrightnessListeners() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // On API 31+ the callback is registered only when READ_PHONE_STATE is held; below that
        // PhoneStateListener is used. Both paths end in handlePhoneState.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                CallStateCallback callback = new CallStateCallback(this::handlePhoneState);
                callStateCallback = callback;
                telephonyManager.registerTelephonyCallback(getMainExecutor(), callback);
            }
        } else {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        // One observer watches both brightness level and brightness mode; true also reports
        // changes to descendant URIs.
        brightnessObserver = new BacklightObserver(null, this);
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, brightnessObserver);
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), true, brightnessObserver);
    }

    /**
     * Created at construction, so it exists both for listen() at registration and for LISTEN_NONE
     * in onDestroy on devices below API 31.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            handlePhoneState(state);
        }
    };

    /**
     * Offhook or ringing stores PHONE_STATE true and idle stores false; each of these three states
     * posts an ExitEvent, and any other value is ignored. Example: an incoming call gives RINGING,
     * so PHONE_STATE becomes true and subscribers to ExitEvent are told to leave.
     */
    public final void handlePhoneState(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                HelpPreferences.putBoolean("PHONE_STATE", true);
                EventBus.getDefault().post(new ExitEvent());
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                HelpPreferences.putBoolean("PHONE_STATE", false);
                EventBus.getDefault().post(new ExitEvent());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases what initView registered: the bus, the brightness observer, then the call-state
        // callback or listener matching the API branch used at registration.
        EventBus.getDefault().post(new DestroyEvent());
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        getContentResolver().unregisterContentObserver(brightnessObserver);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Null when the permission was missing at registration, so there is nothing to
            // unregister.
            if (callStateCallback != null) {
                telephonyManager.unregisterTelephonyCallback((TelephonyCallback) callStateCallback);
                callStateCallback = null;
            }
        } else {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    // NFC parse
    public final void handleNfcTag(Tag tag) {

        // An empty or null tag ID makes bytesToHex return null, and that null is still posted in
        // the StringHolder.
        String sn = bytesToHex(tag.getId());
        StringHolder stringHolder = new StringHolder();
        stringHolder.value = sn;

        EventBus.getDefault().post(stringHolder);
    }

    /**
     * Each byte becomes exactly two uppercase hex digits, so leading zeros are kept. Example:
     * {0x04, (byte) 0xA1}: 0x04 gives 0 and 4, "04"; 0xA1 is sign-extended to an int, but >>> 4
     * then & 0x0f still yields 10, and the low mask yields 1, "A1"; the result is "04A1". Null or
     * empty input returns null.
     */
    public final String bytesToHex(byte[] byteArray) {
        StringBuilder stringBuilder = new StringBuilder();
        if (byteArray == null || byteArray.length <= 0) {
            return null;
        }

        for (int index = 0; index < byteArray.length; index++) {
            // upper 4 bits
            int highBit = (byteArray[index] >>> 4) & 0x0f;
            // lower 4 bits
            int lowerBit = 0x0f & byteArray[index];
            // char HEX
            char[] hexArray = new char[2];
            hexArray[0] = Character.toUpperCase(Character.forDigit(highBit, 16));
            hexArray[1] = Character.toUpperCase(Character.forDigit(lowerBit, 16));
            System.out.println(hexArray);
            stringBuilder.append(hexArray);
        }

        return stringBuilder.toString();
    }

    /**
     * Replaces any earlier callback that has not yet received a result.
     */
    public void setPermissionCallback(final HardwareTestItem permissionCallback) {
        this.permissionCallback = permissionCallback;
    }


    // interface for Callstate

    public interface CallStateConsumer {
        void accept(int state);
    }

    // Whether key presses are consumed by the current test
    public void onEventMainThread(ToggleEvent event) {
        keyConsumed = event.enabled;
    }

    /**
     * With the flag set, every key is swallowed except KEYCODE_UNKNOWN and unconsumed volume keys,
     * and a first Back press returns to BeforeHardwareTestFragment instead of leaving. With the
     * flag clear, only volume keys get extra handling. When keyConsumed is false, volume-down
     * posts IntBox(1) and then, through the fall-through, IntBox(0) as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (HelpPreferences.getBoolean("before_hard")){
            switch (keyCode){
                case KeyEvent.KEYCODE_UNKNOWN:
                    return super.onKeyDown(keyCode, event);
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    EventBus.getDefault().post(new IntBox(1));
                    if (keyConsumed) return true;
                    // falls through
                case KeyEvent.KEYCODE_VOLUME_UP:
                    EventBus.getDefault().post(new IntBox(0));
                    if (keyConsumed) return true;
                    return super.onKeyDown(keyCode, event);
                case KeyEvent.KEYCODE_BACK:
                    // Only the first press acts, so holding Back does not re-run the switch on
                    // each repeat.
                    if (event.getRepeatCount() == 0) {
                        HelpPreferences.putBoolean("before_hard", false);
                        showCurrentFragment();
                    }
                    break;
            }
            return true;
        }else {

            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    EventBus.getDefault().post(new IntBox(1));
                    if (keyConsumed) return true;
                    // falls through
                case KeyEvent.KEYCODE_VOLUME_UP:
                    EventBus.getDefault().post(new IntBox(0));
                    if (keyConsumed) return true;
                    break;
            }
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Foreground dispatch enabled in onResume delivers discovered tags here, because its
        // pending intent targets this activity with FLAG_ACTIVITY_SINGLE_TOP.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

        if (tag != null) {
            handleNfcTag(tag);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // ErrorEvent is posted on every pause, before foreground dispatch is turned off; dispatch
        // must not stay enabled while the activity is paused.
        EventBus.getDefault().post(new ErrorEvent());
        if (nfcAdapter != null) nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The callback is one-shot. Its result is true only if every entry in grantResults is
            // granted, and it is cleared afterwards. Empty results mean the request was cancelled.
            case 100:
                if (permissionCallback != null) {
                    boolean granted = grantResults.length > 0;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                    permissionCallback.onPermissionResult(granted);
                    permissionCallback = null;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dispatch is enabled on each resume and disabled in onPause. FLAG_MUTABLE lets the system
        // add the tag extra to the intent, and the tech list limits dispatch to tags offering
        // IsoDep.
        if (DialogHelper.isNfcSupported()) {
            NfcManager nfcManager = (NfcManager) HelpApp.getInstance().getSystemService(NFC_SERVICE);
            nfcAdapter = nfcManager.getDefaultAdapter();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE);
            IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
            String[][] techList = new String[][]{new String[]{IsoDep.class.getName()}};
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{filter}, techList);
        }

    }

}
