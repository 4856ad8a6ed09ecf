package unnamed;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements Reader {

  /**
   * Shared empty array for the pure-barcode path, where no corner points are located.
   */
  public static final BarcodePoint[] NO_POINTS = new BarcodePoint[0];

  public final Decoder decoder = new Decoder();

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @param image to decode
   * @return the decoded content together with its metadata
   * @throws NotFoundException if a Data Matrix code cannot be found
   * @throws FormatException if a Data Matrix code cannot be decoded
   */
  @Override
  public EncodedPayload decode(BinarizedBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    DecodedPayload payload;
    BarcodePoint[] points;
    // Only the presence of the hint matters, not its value; it skips the detector entirely.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractPureBits(image.getBlackMatrix());
      payload = decoder.decode(bits);
      points = NO_POINTS;
    } else {
      ResponseData result = new Detector(image.getBlackMatrix()).detect();
      payload = decoder.decode(result.getTarget());
      points = result.getEntries();
    }

    EncodedPayload result = new EncodedPayload(payload.getLabel(), payload.getData(), points, BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = payload.getChunks();
    if (byteSegments != null) {
      result.putAttribute(AttributeKey.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = payload.getSource();
    if (ecLevel != null) {
      result.putAttribute(AttributeKey.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // The identifier is "]d" followed by the decoder's flags.
    result.putAttribute(AttributeKey.SYMBOLOGY_IDENTIFIER, "]d" + payload.getFlags());
    return result;
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it.
   */
  public static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

    // Assumes an unrotated, unskewed code on a white border, so the extreme set bits bound the
    // whole symbol.
    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Module size is read from the run of dark pixels starting at the top-left corner.
    int moduleSize = measureModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    // Example: left 10, right 49 and moduleSize 4 give (49 - 10 + 1) / 4 = 10 columns. Integer
    // division drops partial modules.
    int matrixWidth = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Push in the "border" by half the module width so that we start
    // sampling in the middle of the module. Just in case the image is a
    // little off, this will help recover.
    int nudge = moduleSize / 2;
    // With moduleSize 4 each sample lands 2 pixels into its module, away from the module edges.
    top += nudge;
    left += nudge;

    // Now just read off the bits
    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + x * moduleSize, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Data Matrix's top edge alternates dark and light modules, so the first dark run along that row
   * is one module wide.
   */
  public static int measureModuleSize(int[] startPos, BitMatrix image) throws NotFoundException {
    int width = image.getWidth();
    int x = startPos[0];
    int y = startPos[1];
    // Measure width
    while (x < width && image.get(x, y)) {
      x++;
    }
    // A run reaching the image edge has no closing light pixel, so its width cannot be trusted.
    if (x == width) {
      throw NotFoundException.getNotFoundInstance();
    }
    int moduleSize = x - startPos[0];
    // Zero means the start pixel itself is not set.
    if (moduleSize == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    return moduleSize;
  }

}
