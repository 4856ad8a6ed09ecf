package com.lenovo.serviceit.account.profile.clip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.myaccount.widget.ClipViewLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.ClipImageBaseActivity;
import unnamed.Logger;

/**
 * Crops the picture whose URI arrives as the intent data to the avatar frame, and returns the URI
 * of a JPEG written to the cache directory.
 */
public class ClipImageActivity extends ClipImageBaseActivity implements View.OnClickListener {
    public ClipViewLayout clipViewLayout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_clip_image);
        clipViewLayout = findViewById(R.id.clipViewLayout1);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btCancel).setOnClickListener(this);
        findViewById(R.id.btConfirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
        clipViewLayout.setImageSrc(getIntent().getData());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btConfirm) {
            saveCroppedBitmap();
        } else {
            finish();
        }
    }

    /**
     * Each confirm writes a new file; without a cropped bitmap the screen stays open.
     */
    public final void saveCroppedBitmap() {
        Bitmap bitmap = clipViewLayout.getClippedBitmap();
        if (bitmap == null) {
            return;
        }
        File outputFile = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(outputFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.error("ClipImageActivity: cannot write " + outputFile, e);
            return;
        }
        Intent data = new Intent();
        data.setData(Uri.fromFile(outputFile));
        setResult(RESULT_OK, data);
        finish();
    }
}
