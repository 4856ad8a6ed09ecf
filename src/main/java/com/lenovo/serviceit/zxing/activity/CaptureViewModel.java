/*
 * Turns scanned barcode text into a serial number, sends it to the repository for verification and
 * reports the outcome as a QrEvent. One QrEvent instance is reused. handleResource fills it from
 * each repository result, and submitQrCode marks it failed when no serial can be extracted; both
 * publish it through resultLiveData, which CaptureActivity observes.
 */
package com.lenovo.serviceit.zxing.activity;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.Logger;
import unnamed.QrEvent;
import unnamed.Resource;
import unnamed.VerifyInputResult;
import unnamed.WarrantyRepository;

public class CaptureViewModel extends ViewModel {

    public MediatorLiveData<QrEvent> resultLiveData;
    public final WarrantyRepository repository;

    /**
     * The same object is mutated and republished, so a field that is not overwritten keeps its
     * earlier value; for example, result survives a later failure.
     */
    public final QrEvent result;

    public CaptureViewModel(WarrantyRepository repository) {
        this.repository = repository;
        resultLiveData = new MediatorLiveData<>();
        result = new QrEvent();
        // Every value emitted by the repository's verify result LiveData goes through
        // handleResource.
        resultLiveData.addSource(repository.getVerifyInputResult(), this::handleResource);
    }

    private void handleResource(Resource resource) {
        result.success = resource.isSuccess();
        if (resource.isSuccess()) {
            VerifyInputResult verifyInputResult = (VerifyInputResult) resource.getRes();
            if (verifyInputResult != null) {
                // result changes only on a success that carries a VerifyInputResult.
                result.result = verifyInputResult.getValue();
            }
        }
        resultLiveData.setValue(result);
    }


    /**
     * Extracts the serial number from the scanned text. From "…/qrcode?sn=ABC1234&m=1" it takes
     * "ABC1234" after "sn=" up to the next "&". With no "sn=", it takes the segment after
     * "qrcode/" up to the next "/", so "…/qrcode/PF12345X/x" gives "PF12345X". Text with a comma
     * yields its first part, and any other text is kept whole.
     */
    public final String extractSerialNumber(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.contains("/qrcode")) {
                if (value.contains("sn=")) {
                    String remainder = value.substring(value.indexOf("sn=") + 3);
                    String[] arr = remainder.split("&");
                    if (arr.length != 0) {
                        value = arr[0];
                    } else {
                        value = "";
                    }
                } else {
                    String remainder = value.substring(value.indexOf("qrcode/") + 7);
                    String[] arr = remainder.split("/");
                    if (arr.length != 0) {
                        value = arr[0];
                    } else {
                        value = "";
                    }
                }
            } else if (value.contains(",")) {
                String[] splitStr = value.split(",");
                value = splitStr.length != 0 ? splitStr[0] : "";
            }
            if (!TextUtils.isEmpty(value)) {
                int length = value.trim().length();
                // The length is measured after trimming, but the untrimmed value is returned; only
                // lengths 7, 8, 9, 10 and 15 pass, and anything else gives "".
                if (length == 7 || length == 8 || length == 10 || length == 15 || length == 9) {
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * 获取到条码扫描结果时调用。
     *
     * @param value 条码内容
     */
    public void submitQrCode(String value) {
        // An unusable code publishes a failure at once without calling the repository. Otherwise
        // the outcome arrives later through handleResource.
        String sn = extractSerialNumber(value);
        if (TextUtils.isEmpty(sn)) {
            Logger.logError("qr-->" + sn + ":not support this style");
            result.success = false;
            resultLiveData.setValue(result);
            return;
        }
        Logger.log("qr-->start to verify sn by api-->sn:" + sn);
        repository.verifyInput(sn);
    }

    /**
     * Exposes the mediator as MutableLiveData.
     */
    public MutableLiveData<QrEvent> getResultLiveData() {
        return resultLiveData;
    }
}
