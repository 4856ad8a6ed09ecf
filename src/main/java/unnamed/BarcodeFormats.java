/*
 * Constant, unmodifiable groups of ZXing barcode formats: eleven one-dimensional formats, QR Code
 * alone and Data Matrix alone.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

/**
 * Format groups that the account SDK's scanner (DecodeThread) decodes when its caller names none.
 */
public final class BarcodeFormats {
    /**
     * Wrapped as unmodifiable because the sets are shared statics; adding to one throws
     * UnsupportedOperationException, so a caller copies a set before changing it.
     */
    public static final Collection<BarcodeFormat> ONE_D_FORMATS = Collections.unmodifiableSet(EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
    public static final Collection<BarcodeFormat> QR_CODE_FORMATS =
            Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));
    public static final Collection<BarcodeFormat> DATA_MATRIX_FORMATS =
            Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.DATA_MATRIX));

    /**
     * Constants only, so the class is not instantiated.
     */
    private BarcodeFormats() {
    }
}
