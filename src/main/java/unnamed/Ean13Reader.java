/*
 * Decodes the twelve data digits of an EAN-13 row and derives the leading digit from which pattern
 * set matched each of the first six.
 */
package unnamed;

public final class Ean13Reader extends UpcEanReader {
  public static final int[] FIRST_DIGIT_ENCODINGS = {
      0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
  };

  /**
   * Shared scratch widths for one digit, zeroed at the start of each decodeMiddle call.
   */
  public final int[] counters = new int[4];

  @Override
  public int decodeMiddle(BinaryBitmap row,
                             int[] startRange,
                             StringBuilder resultString) throws NotFoundException {
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int width = row.getSize();
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    // Stops early once rowOffset reaches width, so fewer than six digits can be appended. Each
    // match advances rowOffset by the sum of the four widths it measured.
    for (int x = 0; x < 6 && rowOffset < width; x++) {
      int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
      resultString.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      // A match at index 10 or above records a bit, with x=0 as the most significant. Such matches
      // at x=3 and x=5 give a mask of 4 + 1 = 5.
      if (bestMatch >= 10) {
        lgPatternFound |= 1 << (5 - x);
      }
    }

    determineFirstDigit(resultString, lgPatternFound);

    int[] middleRange = UpcEanReader.findGuardPattern(row, rowOffset, true, UpcEanReader.MIDDLE_PATTERN);
    rowOffset = middleRange[1];

    for (int x = 0; x < 6 && rowOffset < width; x++) {
      int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_PATTERNS);
      resultString.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    return rowOffset;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.EAN_13;
  }

  /**
   * Inserts at the front the index whose table entry equals the mask. If nothing matches it throws
   * NotFoundException, leaving resultString partly filled.
   */
  public static void determineFirstDigit(StringBuilder resultString,
                                          int lgPatternFound) throws NotFoundException {
    for (int d = 0; d < 10; d++) {
      if (lgPatternFound == FIRST_DIGIT_ENCODINGS[d]) {
        resultString.insert(0, (char) ('0' + d));
        return;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

}
