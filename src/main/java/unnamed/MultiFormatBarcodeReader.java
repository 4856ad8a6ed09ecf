/*
 * Builds an ordered list of one-dimensional readers from decode hints; decodeRow then tries them
 * in that order and returns the first result. POSSIBLE_FORMATS selects the readers. When it is
 * absent, or names none of the checked formats, all eight default readers are used instead. reset
 * forwards to every chosen reader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Tries each configured one-dimensional barcode reader in turn until one of them decodes the row.
 */

public final class MultiFormatBarcodeReader extends BarcodeReader {

    /**
     * This zero-length array is handed to toArray, which then allocates a correctly typed array of
     * the list's size.
     */
    public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];

    public final BarcodeReader[] readers;

    public MultiFormatBarcodeReader(Map<DecodeHintType, ?> hints) {
        Collection<BarcodeFormat> formats =
                hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        // Only the presence of the key matters: any non-null value turns on the check digit.
        boolean useCode39CheckDigit = hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
        Collection<BarcodeReader> readers = new ArrayList<>();
        if (formats != null) {
            // Any of the four UPC/EAN formats adds a single combined reader, which also receives
            // the hints.
            boolean addOneDReader =
                    formats.contains(BarcodeFormat.EAN_13) ||
                            formats.contains(BarcodeFormat.UPC_A) ||
                            formats.contains(BarcodeFormat.EAN_8) ||
                            formats.contains(BarcodeFormat.UPC_E);
            if (addOneDReader) {
                readers.add(new MultiFormatUpcEanReader(hints));
            }
            if (formats.contains(BarcodeFormat.CODE_39)) {
                readers.add(new Code39Reader(useCode39CheckDigit));
            }
            if (formats.contains(BarcodeFormat.CODE_93)) {
                readers.add(new Code93Reader());
            }
            if (formats.contains(BarcodeFormat.CODE_128)) {
                readers.add(new Code128Reader());
            }
            if (formats.contains(BarcodeFormat.ITF)) {
                readers.add(new ITFReader());
            }
            if (formats.contains(BarcodeFormat.CODABAR)) {
                readers.add(new CodabarReader());
            }
            if (formats.contains(BarcodeFormat.RSS_14)) {
                readers.add(new RSS14Reader());
            }
            if (formats.contains(BarcodeFormat.RSS_EXPANDED)) {
                readers.add(new RSSExpandedReader());
            }
        }
        // For example, if formats holds only types not tested above, the list stays empty and the
        // defaults apply. The default Code39Reader is built without the check-digit flag.
        if (readers.isEmpty()) {
            readers.add(new MultiFormatUpcEanReader(hints));
            readers.add(new Code39Reader());
            readers.add(new CodabarReader());
            readers.add(new Code93Reader());
            readers.add(new Code128Reader());
            readers.add(new ITFReader());
            readers.add(new RSS14Reader());
            readers.add(new RSSExpandedReader());
        }
        this.readers = readers.toArray(EMPTY_READERS);
    }

    @Override
    public EncodedPayload decodeRow(int rowNumber, BinaryBitmap row, Map<DecodeHintType, ?> hints)
            throws NotFoundException {

        // A reader that signals NotFoundSignal is skipped; any other exception escapes at once and
        // ends the loop.
        for (BarcodeReader reader : readers) {
            try {
                return reader.decodeRow(rowNumber, row, hints);
            } catch (NotFoundSignal re) {
                // continue
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        for (BarcodeReader reader : readers) {
            reader.reset();
        }
    }

}
