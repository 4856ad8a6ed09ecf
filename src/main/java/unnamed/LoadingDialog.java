/*
 * Non-cancelable dialog that shows a "step/total" counter and a Lottie animation for each
 * diagnostic step. The total depends on the hardware: 5 steps with network, 4 with GPS but no
 * network, and 3 otherwise. onCreate inflates the views and sets the first counter. updateProgress
 * then changes the text, picks an asset name and loads it asynchronously, and applyComposition
 * plays it once it is loaded.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.lenovo.serviceit.R;

public class LoadingDialog extends Dialog implements DialogInterface.OnDismissListener {
    public LottieAnimationView lottieAnimationView;
    public TextView progressText;
    public Context context;
    /**
     * Asset name for the current step. It keeps its previous value when a step has no mapping, for
     * example "4" with neither network nor GPS, or "5" without network.
     */
    public String animation = "";

    public LoadingDialog(@NonNull Context context, int styleId) {
        super(context, styleId);
        this.context = context;
    }

    /**
     * Creates the dialog with the AwakenDialog style and shows it at once, so the caller gets a
     * dialog whose views are already inflated.
     */
    public static LoadingDialog showLoading(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.AwakenDialog);
        loadingDialog.show();
        return loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDimAmount(0.2f);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_loading_anim, null);
        setContentView(view);
        lottieAnimationView = view.findViewById(R.id.lottieAnimView);
        progressText = view.findViewById(R.id.tv_id);
        // Uses the same three-way check as updateProgress, so the first counter matches the totals
        // used later.
        if (DiagnoseHardware.isNetworkAvailable(context)) {
            progressText.setText("1/5");
        } else if (DiagnoseHardware.hasGps(context)) {
            progressText.setText("1/4");
        } else {
            progressText.setText("1/3");
        }
        setOnDismissListener(this);
        // With both flags set, back presses and outside touches are ignored, and the dialog closes
        // only through an explicit dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * type is the step number as text. For example, with "3" and network the counter shows "3/5"
     * and bluetooth.json loads; with GPS but no network it shows "3/4" and gps.json loads; with
     * neither it shows "3/3" and battery.json loads.
     */
    public void updateProgress(String type) {
        if (DiagnoseHardware.isNetworkAvailable(context)) {
            progressText.setText(type + "/5");
        } else if (DiagnoseHardware.hasGps(context)) {
            progressText.setText(type + "/4");
        } else {
            progressText.setText(type + "/3");
        }
        // Stops the previous step's animation before the next asset is loaded.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        if (type.equals("1")) {
            animation = "wifi.json";
        }
        if (type.equals("2")) {
            if (DiagnoseHardware.isNetworkAvailable(context)) {
                animation = "cellular_network.json";
            } else {
                animation = "bluetooth.json";
            }
        }
        if (type.equals("3")) {
            if (DiagnoseHardware.isNetworkAvailable(context)) {
                animation = "bluetooth.json";
            } else if (DiagnoseHardware.hasGps(context)) {
                animation = "gps.json";
            } else {
                animation = "battery.json";
            }
        }
        if (type.equals("4")) {
            if (DiagnoseHardware.isNetworkAvailable(context)) {
                animation = "gps.json";
            } else if (DiagnoseHardware.hasGps(context)) {
                animation = "battery.json";
            }
        }
        // Step 5 exists only with network, whether or not GPS is present, and shows the battery
        // asset.
        if (DiagnoseHardware.isNetworkAvailable(context)) {
            if (type.equals("5")) {
                animation = "battery.json";
            }
        }
        // The asset loads asynchronously, and the listener applies it later using whatever
        // animation holds at that moment.
        LottieCompositionFactory.fromAsset(context, animation)
                .addListener(composition -> applyComposition(composition));
    }

    public final void applyComposition(LottieComposition composition) {
        lottieAnimationView.setComposition(composition);
        lottieAnimationView.setAnimation(animation);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate, so lottieAnimationView is already set
        // before playAnimation is called.
        super.show();
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Guards against the animation view not being inflated yet.
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
    }
}
