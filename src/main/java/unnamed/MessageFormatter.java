/*
 * Decodes information by running the general decoder's decodeAllCodes on a fresh buffer with the
 * fixed argument 5.
 */
package unnamed;

public final class MessageFormatter extends BarcodeEncoder {
    public MessageFormatter(BinaryBitmap bitmap) {
        super(bitmap);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {
        StringBuilder generalDecoder = new StringBuilder();
        return getGeneralDecoder().decodeAllCodes(generalDecoder, 5);
    }
}
