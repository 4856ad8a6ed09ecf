/*
 * Decodes a two-digit UPC/EAN extension from one row. decodeRow clears the shared buffer,
 * decodeMiddle reads two digits and checks their parity, and buildMetadata turns the result into
 * an issue number. Buffers are fields reused on each call, so one instance decodes one row at a
 * time.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * 实现EAN/UPC 2位扩展码的解析
 */
public final class UpcEanExtensionDecoder {

    public final int[] decodeCounts = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();


    /*
     * 解析2位的扩展码结果
     * row 位图数据的行
     * @param  extensionStartRange  Start and end x-coordinate of the extension at the left or right side of the row
     * @return {@link EncodedPayload} encapsulating the result of decoding an EAN/UPC extension
     */
    public EncodedPayload decodeRow(int rowNumber, BinaryBitmap row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder stringBuffer = resultBuilder;
        // Clears text left over from the previous row.
        stringBuffer.setLength(0);
        int end = decodeMiddle(row, extensionStartRange, stringBuffer);
        String resultString = stringBuffer.toString();
        Map<AttributeKey,Object> metadata = buildMetadata(resultString);
        BarcodePoint[] resultPoints = {
                new BarcodePoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
                new BarcodePoint(end, rowNumber)
        };
        EncodedPayload exception = new EncodedPayload(resultString,
                null, // no natural byte representation for these barcodes
                resultPoints,
                BarcodeFormat.UPC_EAN_EXTENSION);
        if (metadata != null) {
            exception.putAttributes(metadata);
        }
        return exception;
    }

    public static Map<AttributeKey,Object> buildMetadata(String rawUpcEanExtensionString) {
        //扩展码只支持2位时
        if (rawUpcEanExtensionString.length() != 2) {
            return null;
        }
        Map<AttributeKey,Object> metadata = new EnumMap<>(AttributeKey.class);
        metadata.put(AttributeKey.ISSUE_NUMBER, Integer.valueOf(rawUpcEanExtensionString));
        return metadata;
    }


    public final int decodeMiddle(BinaryBitmap row,
                             int[] startRange,
                             StringBuilder resultString) throws NotFoundException {

        int[] counters = decodeCounts;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int checkParity = 0;

        // A row that ends early leaves fewer than two digits, which the length check below
        // rejects.
        for (int x = 0; x < 2 && rowOffset < end; x++) {
            //解码当前位置的一位数字
            int bestMatch = UpcEanReader.decodeDigit(
                    row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);

            // Values 10 and above come from the second pattern set; mod 10 keeps only the digit.
            resultString.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit sets bit 1 and the second bit 0, so parity records which digits
                // used the second pattern set.
                checkParity |= 1 << (1 - x);
            }
            if (x != 1) {
                // Read off separator if not last
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }

        if (resultString.length() != 2) {
            // 错误：扩展码扫描结果要为2位
            throw NotFoundException.getNotFoundInstance();
        }

        // The value mod 4 must equal the parity: 12 % 4 = 0 requires both digits from the first
        // set, 13 % 4 = 1 requires only the second digit from the second set.
        if (Integer.parseInt(resultString.toString()) % 4 != checkParity) {
            //扩展码结果校验错误
            throw NotFoundException.getNotFoundInstance();
        }

        return rowOffset;
    }

}
