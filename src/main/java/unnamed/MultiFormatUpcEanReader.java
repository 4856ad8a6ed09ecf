package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * A reader that can read all available UPC/EAN formats. If a caller wants to try to
 * read all such formats, it is most efficient to use this implementation rather than invoke
 * individual readers.
 */
public final class MultiFormatUpcEanReader extends BarcodeReader {

    /**
     * Shared zero-length array passed to toArray so the collection can size the result itself.
     */
    public static final UpcEanReader[] EMPTY_READER_ARRAY = new UpcEanReader[0];

    public final UpcEanReader[] readers;

    public MultiFormatUpcEanReader(Map<DecodeHintType,?> hints) {
        @SuppressWarnings("unchecked")
        Collection<BarcodeFormat> possibleFormats =
                hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<UpcEanReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // EAN-13 takes precedence. The UPC-A reader is added only when EAN-13 was not
            // requested, because the EAN-13 reader also reads UPC-A codes and decodeRow converts
            // them.
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new Ean13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UpcAReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new Ean8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcEReader());
            }
        }
        // Also reached when the hints name only formats outside this family.
        if (readers.isEmpty()) {
            readers.add(new Ean13Reader());
            // UPC-A is covered by EAN-13
            readers.add(new Ean8Reader());
            readers.add(new UpcEReader());
        }
        this.readers = readers.toArray(EMPTY_READER_ARRAY);
    }

    @Override
    public EncodedPayload decodeRow(int rowNumber, BinaryBitmap row, Map<DecodeHintType,?> hints) throws NotFoundException {

        // Compute this location once and reuse it on multiple implementations
        int[] startGuardPattern = UpcEanReader.findStartGuardPattern(row);
        // Readers are tried in insertion order and the first successful decode wins. Only
        // NotFoundSignal moves on to the next reader; other exceptions propagate.
        for (UpcEanReader reader : readers) {
            EncodedPayload result;

            try {
                result = reader.decodeRowWithStartRange(rowNumber, row, startGuardPattern, hints);
            } catch (NotFoundSignal ignored) {
                continue;
            }

            // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
            // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
            // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
            // Individually these are correct and their readers will both read such a code
            // and correctly call it EAN-13, or UPC-A, respectively.
            //
            // In this case, if we've been looking for both types, we'd like to call it
            // a UPC-A code. But for efficiency we only run the EAN-13 decoder to also read
            // UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
            // result if appropriate.
            //
            // But, don't return UPC-A if UPC-A was not a requested format!
            boolean ean13MayBeUPCA =
                    result.getOwner() == BarcodeFormat.EAN_13 &&
                    result.getName().charAt(0) == '0';
            Collection<BarcodeFormat> possibleFormats = hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
            boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

            // For example, EAN-13 "0123456789012" becomes UPC-A "123456789012", with the same
            // bytes, points and attributes.
            if (ean13MayBeUPCA && canReturnUPCA) {
                // Transfer the metadata across
                EncodedPayload resultUPCA = new EncodedPayload(result.getName().substring(1),
                        result.getBytes(),
                        result.getDescriptors(),
                        BarcodeFormat.UPC_A);
                resultUPCA.putAttributes(result.getAttributes());
                return resultUPCA;
            }
            return result;
        }
        // Reached when no reader decoded the row.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        for (UpcEanReader reader : readers) {
            reader.reset();
        }
    }

}
