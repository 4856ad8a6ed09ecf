/*
 * Crop screen: shows the image whose Uri arrives in the launching Intent's data, and on confirm
 * writes the clipped bitmap as a JPEG into the app cache directory. It then returns that file's
 * Uri as the result with RESULT_OK. Back and cancel finish without setting a result. onCreate
 * inflates the layout before bindViews, because bindViews looks up its views in that layout.
 */
package com.lenovo.serviceit.ui.myaccount.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.myaccount.widget.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.AppConfig;
import unnamed.LanguageWrapper;
import unnamed.Logger;

public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {
    public ClipViewLayout clipViewLayout;
    public ImageView iv_back;
    public TextView btCancel, btConfirm;

    public void bindViews() {
        clipViewLayout = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        btCancel = (TextView) findViewById(R.id.btCancel);
        btConfirm = (TextView) findViewById(R.id.btConfirm);

        iv_back.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
    }

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context with the language from AppConfig, so this screen's resources
        // follow the app's language setting.
        super.attachBaseContext(LanguageWrapper.wrap(context, AppConfig.getLanguage()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        clipViewLayout.setVisibility(View.VISIBLE);
        // The image is reloaded from the intent data on each resume, not only on creation.
        clipViewLayout.setImageSrc(getIntent().getData());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back || id == R.id.btCancel) {
            finish();
        } else if (id == R.id.btConfirm) {
            saveCroppedBitmap();
        }
    }

    public final void saveCroppedBitmap() {
        Bitmap bitmap = clipViewLayout.getClippedBitmap();
        // With no clipped bitmap, the method returns and the screen stays open with no result.
        if (bitmap == null) return;

        // The millisecond timestamp in the name gives each crop its own cache file, for example
        // cropped_1700000000000.jpg.
        File outputFile = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        Uri outputUri = Uri.fromFile(outputFile);

        if (outputUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(outputUri);
                if (outputStream != null) {
                    // JPEG quality 90 on the 0–100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException e) {
                Logger.error("ClipImageActivity : Cannot open file: " + outputUri, e);
            } finally {
                // The stream is closed in finally whether or not writing succeeded; a failed close
                // is only printed.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The caller reads the cropped file's Uri from the returned intent's data.
            Intent data = new Intent();
            data.setData(outputUri);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
