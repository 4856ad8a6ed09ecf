/*
 * Collects the dealer and purchase details for a proof-of-purchase upload: the purchase date,
 * dealer name, phone and address, the country of purchase, an invoice photo and a serial-number
 * photo. initViews finds the widgets and calls initData, which takes the PopInfo and
 * RegEmailConfig from the fragment arguments and builds the country list. Clicks reach
 * onViewClick. The two picture containers set imageType and open a camera/gallery chooser, and
 * onActivityResult then writes the chosen image to imagePath and stores that file in popInfo.
 * validateAndSubmit checks the fields in a fixed order, and submitPopInfo hands popInfo to
 * PopSubmitPresenter. The presenter's callbacks, onSubmitResponse and showError, close the loading
 * dialog and show a result dialog.
 */
package com.lenovo.serviceit.ui.service.pop;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.CustomDialog;
import unnamed.ApiError;
import unnamed.BasePopupHelper;
import unnamed.PopupWindowHelper;
import unnamed.CustomPopupWindow;
import unnamed.ImageUtils;
import unnamed.PopInfo;
import unnamed.RegEmailConfig;
import unnamed.SubmitResponse;
import com.lenovo.serviceit.account.myproducts.widget.SingleSelectDialog;
import unnamed.PopView;
import unnamed.JsonUtils;
import unnamed.PermissionUtils;
import unnamed.DensityUtils;
import unnamed.ScreenUtils;
import unnamed.PopSubmitPresenter;
import unnamed.AppConfig;

/**
 * 购机信息
 */
public class DealerInfoFragment extends HelpMvpBaseFragment implements View.OnClickListener, PopView {
    /**
     * Set in onAttach. Used for inflating dialogs, for the content resolver in getPathFromUri and
     * for permission checks.
     */
    public Context context;

    public Activity activity;

    /**
     * Created once in initData. It serves as "today" both for the date picker's start value and
     * for the future-date check, and it is not refreshed afterwards.
     */
    public Calendar calendar;

    /**
     * Last date picked in showPurchaseDatePicker. The month is zero-based, as in Calendar.
     */
    public int selectedYear, selectedMonth, selectedDay;

    public LinearLayout transparentLayout;

    public PopupWindowHelper popupWindow;

    /**
     * 10000 means the invoice picture and 2000 the serial picture (set in onViewClick). Every
     * check compares only against 10000, so any other value is treated as the serial picture.
     */
    public int imageType;

    /**
     * Destination file for the next camera or gallery image. generateImagePath sets it before each
     * request, and onActivityResult writes the JPEG there.
     */
    public String imagePath;

    public ImageView invoiceImage;

    public ImageView serialImage;

    public LinearLayout invoicePicLayout;

    public LinearLayout productPicLayout;

    public MaterialEditText purchaseDateEdit;

    public MaterialEditText dealerNameEdit;

    public MaterialEditText dealerPhoneEdit;

    public MaterialEditText dealerAddressEdit;

    public MaterialEditText purchaseCountryEdit;

    public TextView invoiceRequiredText;

    public TextView serialRequiredText;
    public ImageView pictureHelpImage;

    public RelativeLayout invoicePicContainer;

    public RelativeLayout serialPicContainer;

    public RelativeLayout headerLayout;

    /**
     * Upload payload. The pictures are set in onActivityResult, the country code in the country
     * selection dialog, and the text fields in submitPopInfo.
     */
    public PopInfo popInfo;

    /**
     * Comes from the fragment arguments and may be null. It supplies the country list and the
     * privacy statement shown by the header help button.
     */
    public RegEmailConfig regEmailConfig;

    public CustomDialog loadingDialog;

    /**
     * Holds the builder of the currently shown result dialog so its button can dismiss it. It is
     * set after show and removed on click, and because it is a thread-local, get returns it only
     * on the thread that set it or on threads that thread started later.
     */
    public ThreadLocal<CustomDialog.DialogBuilder> resultDialogBuilder = new InheritableThreadLocal<>();

    /**
     * Display texts in the same order as regEmailConfig.CountryOfPurchase, so one selection
     * position indexes both lists.
     */
    public ArrayList<String> countryNames;
    /**
     * Attached on every submit, then detached and set to null in onDestroy.
     */
    public PopSubmitPresenter presenter = new PopSubmitPresenter();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled picker or camera, returns here and
        // leaves popInfo and any earlier picture untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }

        // 1020 is the request code used by pickImageFromGallery.
        if (requestCode == 1020) { // 相册
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                Bitmap bitmap = null;
                try {
                    // The preview loads the gallery file directly. Separately the bitmap is
                    // decoded and re-saved as a quality-100 JPEG at imagePath, so the uploaded
                    // file is a copy in the image directory rather than the gallery original.
                    ImageView imageView = imageType == 10000 ? invoiceImage : serialImage;
                    Glide.with(getActivity()).load(new File(getPathFromUri(selectedImage))).into(imageView);
                    bitmap = ImageUtils.getBitmap(getPathFromUri(selectedImage));
                    FileOutputStream fos = new FileOutputStream(new File(imagePath));
                    try {
                        // 压缩率: 0-100, 100不压缩
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } finally {
                        fos.close();
                    }
                } catch (FileNotFoundException e) {
                    // Both failure paths return before popInfo is updated, so an image that could
                    // not be copied is never submitted, even though its preview may already be
                    // showing.
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // This runs only when the copy above succeeded.
                if (imageType == 10000) {
                    // Records the copy as the invoice picture, which satisfies the invoice check
                    // in validateAndSubmit, and hides the invoice layout.
                    popInfo.InVoicePic = new File(imagePath);
                    invoicePicLayout.setVisibility(View.GONE);
                } else {
                    popInfo.SerialPic = new File(imagePath);
                    productPicLayout.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 1010) { // 拍照
            if (imagePath != null) {
                Glide.with(getActivity()).load(new File(imagePath)).into(imageType == 10000 ? invoiceImage : serialImage);
                try {
                    // The whole file is decoded into memory before a FileOutputStream is opened on
                    // the same path. Opening the stream truncates the file, so the reverse order
                    // would lose the photo.
                    Bitmap bitmap = ImageUtils.getBitmap(imagePath);
                    FileOutputStream fos = new FileOutputStream(new File(imagePath));
                    try {
                        // 压缩率: 0-100, 100不压缩
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } finally {
                        fos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // This runs only when the re-encode above succeeded.
                if (imageType == 10000) {
                    popInfo.InVoicePic = new File(imagePath);
                    invoicePicLayout.setVisibility(View.GONE);
                } else {
                    popInfo.SerialPic = new File(imagePath);
                    productPicLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Detaches and drops the presenter. The null check makes a repeated call harmless.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the camera (request code 0) or gallery (request code 1) action once the user
        // answers the permission prompt.
        handlePermissionResult(requestCode, grantResults);
    }

    /**
     * The path is generated before the picker starts so that onActivityResult has a destination.
     * Its invoice_ or product_ prefix depends on imageType at this moment.
     */
    public final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        generateImagePath();
        startActivityForResult(intent, 1020);
    }

    /**
     * Copies the four text fields into popInfo; the country code was already stored when it was
     * selected. The loading dialog is shown and the presenter attached before submit, so its
     * callbacks can find this view and dismiss the dialog.
     */
    public final void submitPopInfo() {
        popInfo.PurchaseDate = purchaseDateEdit.getText().toString();
        popInfo.DealerName = dealerNameEdit.getText().toString();
        popInfo.DealerPhone = dealerPhoneEdit.getText().toString();
        popInfo.DealerAddress = dealerAddressEdit.getText().toString();

        showLoadingDialog();
        presenter.attachView(this);
        presenter.submit(popInfo, regEmailConfig, AppConfig.getLanguageCode().toLowerCase());
    }

    /**
     * Opens at the date held in calendar, with the picker's max date set to now. The listener also
     * compares against calendar and sets pop_purchase_date_error, which validateAndSubmit looks
     * for.
     */
    public final void showPurchaseDatePicker() {
        DatePickerDialog datePicker = new DatePickerDialog(context,
                DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;

                // Adds one to the zero-based month and zero-pads month and day, so year Y, month 8
                // and day 7 become "Y-09-07".
                purchaseDateEdit.setText(selectedYear + "-" + ((selectedMonth + 1) < 10 ? "0" + (selectedMonth + 1) : (selectedMonth + 1))
                        + "-" + (selectedDay < 10 ? "0" + selectedDay : selectedDay));

                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH);
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Compares year, then month, then day. Only a strictly later date gets the error,
                // and a date equal to calendar's day passes.
                if (selectedYear > currentYear) {
                    purchaseDateEdit.setError(getString(R.string.pop_purchase_date_error));
                } else if (selectedYear == currentYear) {
                    if (selectedMonth > currentMonth) {
                        purchaseDateEdit.setError(getString(R.string.pop_purchase_date_error));
                    } else if (selectedMonth == currentMonth) {
                        if (selectedDay > currentDay) {
                            purchaseDateEdit.setError(getString(R.string.pop_purchase_date_error));
                        }
                    }
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMaxDate(new Date().getTime());
        datePicker.show();
    }

    /**
     * Builds a non-cancelable dialog whose own button dismisses it. The dialog is kept in
     * loadingDialog so onSubmitResponse and showError can close it.
     */
    public final void showLoadingDialog() {
        View warrantyLoadingDialog = View.inflate(context, R.layout.pop_loading_dialog, null);
        TextView dialogSubmitTv = warrantyLoadingDialog.findViewById(R.id.dialog_submit_tv);
        dialogSubmitTv.setText(getString(R.string.pop_submit_loading));
        TextView btnDialogSubmit = warrantyLoadingDialog.findViewById(R.id.dialog_submit_btn);
        btnDialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setView(warrantyLoadingDialog);
        builder.setCancelable(false);
        builder.setTitle2(getResources().getString(R.string.warranty_upload_uploading));
        loadingDialog = builder.show();
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    public void showError(ApiError loginResponse) {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showSubmitResult(-1, getResources().getString(R.string.warranty_upload_submit_error));
    }

    /**
     * Shows the transparent layout while the bottom popup is open. The cancel row and the popup's
     * dismiss listener both hide it again.
     */
    public final void showImageChooser() {
        transparentLayout.setVisibility(View.VISIBLE);
        // 创建底部弹出的widow
        popupWindow.showPopupWindow(R.layout.window_upload_image, R.id.layout_root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new PopupWindowHelper.PopupWindowIntf() {

                    @Override
                    public void onViewCreated() {
                        // 设置窗口属性
                        TextView tvCamera = (TextView) popupWindow.contentView.findViewById(R.id.tv_camera);
                        TextView tvPhoto = (TextView) popupWindow.contentView.findViewById(R.id.tv_photo);
                        TextView tvCancel = (TextView) popupWindow.contentView.findViewById(R.id.tv_cancel);

                        // The camera and photo rows use this fragment as their listener and are
                        // handled by the tv_camera and tv_photo cases in onViewClick.
                        tvCamera.setOnClickListener(DealerInfoFragment.this);
                        tvPhoto.setOnClickListener(DealerInfoFragment.this);
                        tvCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                transparentLayout.setVisibility(android.view.View.GONE);
                            }
                        });
                    }
                }, new BasePopupHelper.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        transparentLayout.setVisibility(android.view.View.GONE);
                    }
                });
    }

    /**
     * Shows the image help layout as a focusable popup that closes on an outside touch, anchored
     * below the picture help icon.
     */
    public final void showPictureHelp() {
        ScreenUtils.init(activity);
        DensityUtils.dp2px(60.0f);
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(activity);
        builder.setContentView(R.layout.windows_image_help);
        builder.setFocusable(true);
        builder.setOutsideTouchable(true);
        builder.create().showAsDropDown(pictureHelpImage, 0, 0, Gravity.BOTTOM);
    }

    /**
     * Creates the empty target file and makes it writable for all, so the camera app can write to
     * it. An IOException here is ignored.
     */
    public final void takePhoto() {
        generateImagePath();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imgFile = new File(imagePath);
        try {
            imgFile.createNewFile();
            imgFile.setWritable(true, false);
        } catch (IOException e) {
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri uri = Uri.fromFile(imgFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, 1010);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, 1010);

        }

    }

    /**
     * Stops at the first failing check, so only one error shows per tap. The order is date, name,
     * phone, address, country, invoice picture, then serial picture.
     */
    public final void validateAndSubmit() {
        if (TextUtils.isEmpty(purchaseDateEdit.getText().toString())) {
            purchaseDateEdit.setError(getString(R.string.pop_purchase_date_required));
            return;
        }
        // Only the future-date error blocks here. Any other error text on the field, such as the
        // required message, is ignored once the field has text.
        if (!TextUtils.isEmpty(purchaseDateEdit.getError())) {
            if (purchaseDateEdit.getError().equals(getString(R.string.pop_purchase_date_error))) {
                return;
            }
        }
        if (TextUtils.isEmpty(dealerNameEdit.getText().toString())) {
            dealerNameEdit.setError(getString(R.string.pop_dealer_name_required));
            return;
        }
        if (TextUtils.isEmpty(dealerPhoneEdit.getText().toString())) {
            dealerPhoneEdit.setError(getString(R.string.pop_dealer_phone_required));
            return;
        }
        if (TextUtils.isEmpty(dealerAddressEdit.getText().toString())) {
            dealerAddressEdit.setError(getString(R.string.pop_dealer_address_required));
            return;
        }
        if (TextUtils.isEmpty(purchaseCountryEdit.getText().toString())) {
            purchaseCountryEdit.setError(getString(R.string.pop_purchase_country_required));
            return;
        }
        // The serial picture is checked only after an invoice picture exists. Each satisfied check
        // hides its required label again.
        if (popInfo.InVoicePic == null) {
            invoiceRequiredText.setVisibility(android.view.View.VISIBLE);
            return;
        } else {
            invoiceRequiredText.setVisibility(android.view.View.INVISIBLE);
            if (popInfo.SerialPic == null) {
                serialRequiredText.setVisibility(android.view.View.VISIBLE);
                return;
            } else {
                serialRequiredText.setVisibility(android.view.View.INVISIBLE);
            }
        }

        popInfo.PurchaseDate = purchaseDateEdit.getText().toString();
        popInfo.DealerName = dealerNameEdit.getText().toString();
        popInfo.DealerPhone = dealerPhoneEdit.getText().toString();

        submitPopInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pop_dealer_info;
    }

    @Override
    public void initListener() {
        invoicePicContainer.setOnClickListener(this);
        serialPicContainer.setOnClickListener(this);
        findView(R.id.bt_previous).setOnClickListener(this);
        findView(R.id.bt_submit).setOnClickListener(this);
        findView(R.id.picture_help).setOnClickListener(this);
        headerLayout.findViewById(R.id.pop_help).setOnClickListener(this);
        purchaseDateEdit.setOnClickListener(this);
        purchaseCountryEdit.setOnClickListener(this);
    }

    /**
     * Runs from initViews after the widgets are found. It replaces the PopInfo created there with
     * the one from the arguments.
     */
    @Override
    public void initData() {
        countryNames = new ArrayList<String>();

        popInfo = (PopInfo) getArguments().getSerializable("popInfo");
        regEmailConfig = (RegEmailConfig) getArguments().getSerializable("regEmailConfig");

        // countryNames stays empty when the config or its country list is missing.
        if (regEmailConfig != null && regEmailConfig.CountryOfPurchase != null) {

            for (int i = 0; i < regEmailConfig.CountryOfPurchase.size(); i++) {
                String strCountry = regEmailConfig.CountryOfPurchase.get(i).Text;
                countryNames.add(strCountry);
            }
        }

        calendar = Calendar.getInstance();

        // TYPE_NULL together with no focus makes the date and country fields behave as buttons
        // that open a picker or dialog through their click handlers. The focus listener opens the
        // picker if the field gains focus anyway.
        purchaseDateEdit.setInputType(InputType.TYPE_NULL);
        purchaseDateEdit.setFocusable(false);
        purchaseDateEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showPurchaseDatePicker();
                }
            }
        });
        purchaseCountryEdit.setInputType(InputType.TYPE_NULL);
        purchaseCountryEdit.setFocusable(false);
    }

    /**
     * A statusCode of "0" shows the success dialog, and any other code shows the server message. A
     * null parse result returns without any dialog. A parse error, or a null statusCode throwing
     * in equals, shows the failure dialog with an empty message.
     */
    public final void handleSubmitResponse(String body) {
        try {
            SubmitResponse response = JsonUtils.fromJson2(body, SubmitResponse.class);
            if (response == null) {
                return;
            }
            if (response.statusCode.equals("0")) {
                showSubmitResult(0, "");
            } else {

                showSubmitResult(-1, response.message);
            }
        } catch (Exception e) {
            e.printStackTrace();

            showSubmitResult(-1, "");
        }
    }

    /**
     * One-button dialog that shows msg under the help title.
     */
    public final void showHelpDialog(String msg) {
        new CustomDialog.DialogBuilder(activity).setTitle3(R.string.pop_help_title).setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * Produces "<image dir>/invoice_<millis>.jpg" when imageType is 10000, and "<image
     * dir>/product_<millis>.jpg" for any other value.
     */
    public final void generateImagePath() {
        imagePath = String.valueOf(System.currentTimeMillis()) + ".jpg";
        if (imageType == 10000) {
            imagePath = ImageUtils.getImageDir() + "/invoice_" + imagePath;
        } else {
            imagePath = ImageUtils.getImageDir() + "/product_" + imagePath;
        }
    }

    @Override
    public void initViews(View view) {
        purchaseDateEdit = (MaterialEditText) findView(R.id.et_purchase_date);
        dealerNameEdit = (MaterialEditText) findView(R.id.et_dealer_name);
        dealerPhoneEdit = (MaterialEditText) findView(R.id.et_dealer_phone);
        dealerAddressEdit = (MaterialEditText) findView(R.id.et_dealer_address);
        purchaseCountryEdit = (MaterialEditText) findView(R.id.et_country_purchase);
        invoicePicContainer = (RelativeLayout) findView(R.id.rl_invoice_pic);
        serialPicContainer = (RelativeLayout) findView(R.id.rl_serial_pic);
        transparentLayout = (LinearLayout) findView(R.id.layout_transparent);
        invoiceImage = (ImageView) findView(R.id.iv_invoice);
        serialImage = (ImageView) findView(R.id.iv_serial);
        invoicePicLayout = (LinearLayout) findView(R.id.ll_invoice_pic);
        productPicLayout = (LinearLayout) findView(R.id.ll_product_pic);
        invoiceRequiredText = (TextView) findView(R.id.invoice_required);
        serialRequiredText = (TextView) findView(R.id.serial_no_required);
        pictureHelpImage = (ImageView) findView(R.id.picture_help);
        headerLayout = (RelativeLayout) findView(R.id.header);
        // Colours the product-info icon gray and the dealer-info icon green in the header.
        headerLayout.findViewById(R.id.product_info_icon).setBackgroundResource(R.drawable.circle_gray);
        headerLayout.findViewById(R.id.dealer_info_icon).setBackgroundResource(R.drawable.circle_green);

        popupWindow = new PopupWindowHelper(activity); // PopupWindow
        // Placeholder object that initData replaces with the PopInfo from the arguments.
        popInfo = new PopInfo(); // PopInfo 用于上传

        initData();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                validateAndSubmit();
                break;
            case R.id.bt_previous:
                activity.finish();
                break;
            case R.id.picture_help:
                showPictureHelp();
                break;
            case R.id.rl_invoice_pic:
                // imageType is set before the chooser opens, so generateImagePath and
                // onActivityResult both target the invoice picture.
                imageType = 10000;
                showImageChooser();
                break;
            case R.id.rl_serial_pic:
                imageType = 2000;
                showImageChooser();
                break;
            case R.id.pop_help:
                // Uses the config's privacy statement, and falls back to pop_help_default when the
                // config is missing or the statement is empty.
                String msg = (regEmailConfig == null || TextUtils.isEmpty(regEmailConfig.PrivacyStatement)) ?
                        activity.getString(R.string.pop_help_default) : regEmailConfig.PrivacyStatement;
                showHelpDialog(msg);
                break;
            case R.id.et_purchase_date:
                showPurchaseDatePicker();
                break;
            case R.id.et_country_purchase:
                new SingleSelectDialog(context, countryNames, new SingleSelectDialog.SelectListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onItemSelected(int position) {
                        // The same position indexes the config's country list for the stored Value
                        // and countryNames for the shown text.
                        popInfo.PurchaseCountry = regEmailConfig.CountryOfPurchase.get(position).Value;
                        purchaseCountryEdit.setText(countryNames.get(position));
                    }
                }, R.string.pop_purchase_country).show();
                break;
            case R.id.tv_camera:
                // The camera needs both CAMERA and storage permission. Request code 0 lets
                // handlePermissionResult call takePhoto once they are granted. The chooser popup
                // is dismissed in either branch.
                if (PermissionUtils.hasAllPermissions(context, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    takePhoto();
                } else {
                    // 申请多个权限
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest
                            .permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_photo:
                // The gallery needs only storage permission. Request code 1 lets
                // handlePermissionResult call pickImageFromGallery.
                if (PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    pickImageFromGallery();
                } else {
                    // 申请权限
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigLoaded(RegEmailConfig pEDList) {

    }

    @Override
    public void onSubmitResponse(String body) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        handleSubmitResponse(body);
    }

    /**
     * Type 0 shows the success title and fixed success text and ignores msg. Any other type shows
     * the error title with msg, which may be empty. The button closes the dialog and, on success
     * only, finishes the activity.
     */
    public final void showSubmitResult(final int type, String msg) {
        final View warrantyFlowSubmitFinishDialog = View.inflate(context, R.layout
                .warranty_flow_submit_finish_dialog, null);
        TextView dialogSubmitTv = warrantyFlowSubmitFinishDialog.findViewById(R.id
                .dialog_submit_tv);
        TextView btnDialogSubmit = warrantyFlowSubmitFinishDialog.findViewById(R.id
                .dialog_submit_btn);
        btnDialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialogBuilder.get().dismiss();
                resultDialogBuilder.remove();

                if (type == 0) {
                    DealerInfoFragment.this.activity.finish();
                }
            }
        });

        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setView(warrantyFlowSubmitFinishDialog);
        builder.setCancelable(false);
        if (type == 0) {
            builder.setTitle2(getResources().getString(R.string.warranty_upload_submit_title_success));
            dialogSubmitTv.setText(getResources().getString(R.string.warranty_upload_submit_success));
        } else {
            builder.setTitle2(getResources().getString(R.string.warranty_upload_submit_title_error));

            dialogSubmitTv.setText(msg);
        }
        builder.show();
        // Stored only after show, so a tap on the button finds the builder through get.
        resultDialogBuilder.set(builder);
    }

    /**
     * Queries the content URI and reads the DATA column of the first row as a file path. It
     * returns "" when the fragment has no context.
     */
    public String getPathFromUri(Uri selectedImage) {
        if (context == null) {
            return "";

        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(selectedImage, null, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        cursor.moveToFirst();
        String picturePath = cursor.getString(column_index);
        cursor.close();

        return picturePath;
    }

    /**
     * Only grantResults[0] is checked, which is CAMERA for code 0 and storage for code 1. On
     * denial a toast appears only when no rationale should be shown, which is the case after the
     * user chose not to be asked again.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void handlePermissionResult(int requestCode, int[] grantResults) {
        // An interrupted permission request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限申请，可以调用相机
                takePhoto();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Toast.makeText(context, getResources().getString(R.string.request_permission), Toast
                        .LENGTH_SHORT).show();
                return;
            }
        }

        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限申请，可以打开相册
                pickImageFromGallery();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission
                    .WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(context, getResources().getString(R.string.request_permission), Toast
                        .LENGTH_SHORT).show();
            }
        }
    }
}
