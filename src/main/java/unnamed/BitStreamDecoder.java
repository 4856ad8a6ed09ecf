/*
 * Turns a bit string into text by reading variable-width codes, first bit most significant, from a
 * BinaryBitmap. EncodingState holds the shared read position and current mode. decodeSegments
 * picks the alpha, iso646 or numeric-pair decoder for that mode. Each decoder advances the
 * position, appends to resultBuilder, and switches mode on a three-zero terminator or a latch
 * pattern. decode repeats decodeSegment runs, carrying a leftover digit between them, until a run
 * makes no progress.
 */
package unnamed;

public final class BitStreamDecoder {
    /**
     * Shared cursor: its size is the current bit position, and it also records the mode that
     * decodeSegments dispatches on.
     */
    public final EncodingState bitSource;
    public final BinaryBitmap bits;
    /**
     * Text of the run in progress; decodeSegment clears it and seeds it with any remnant before
     * the segment decoders append to it.
     */
    public final StringBuilder resultBuilder;

    public BitStreamDecoder(BinaryBitmap bits) {
        this.bitSource = new EncodingState();
        this.resultBuilder = new StringBuilder();
        this.bits = bits;
    }

    /**
     * Packs bits into an int, first bit highest; e.g. bits 1,0,1 give 4|1 = 5. Shift binds looser
     * than subtraction, so bit i gets weight 2^(numBits-i-1).
     */
    public static int readBits(BinaryBitmap bits, int position, int numBits) {
        int result = 0;
        for(int i = 0; i < numBits; ++i) {
            if (bits.get(position + i)) {
                result |= 1 << numBits - i - 1;
            }
        }
        return result;
    }

    /**
     * The bitSize argument is a start position. Each run's text is converted and appended, and a
     * leftover digit seeds the next run. The loop returns once a run ends where it began, so no
     * progress ends it rather than spinning.
     */
    public String decode(StringBuilder stringBuilder, int bitSize) throws NotFoundException, FormatException {
        String remnant = null;
        while (true) {
            DecodeResult result = decodeSegment(bitSize, remnant);
            String data = TextConverter.convert(result.getNewString());
            if (data != null) stringBuilder.append(data);
            remnant = result.isRemaining() ? String.valueOf(result.getRemainingValue()) : null;
            if (bitSize == result.getNewPosition()) return stringBuilder.toString();
            bitSize = result.getNewPosition();
        }
    }

    /**
     * Code 15 in 5 bits gives '$', and 5..14 give '0'..'9' (5+43 = 48). Otherwise 6 bits are read:
     * 32..57 give 'A'..'Z' (32+33 = 65), and 58..62 give * , - . /. Every position accepted by
     * isAlphanumericStart reaches one of these branches, so the throw only applies to unguarded
     * calls.
     */
    public final DecodedChar decodeAlphanumericChar(int offset) {
        int value = readBitsAt(offset, 5);
        if (value == 15) {
            return new DecodedChar(offset + 5, '$');
        }
        if (value >= 5 && value < 15) {
            return new DecodedChar(offset + 5, (char)(value + 43));
        }
        int character;
        value = readBitsAt(offset, 6);
        if (value >= 32 && value < 58) {
            return new DecodedChar(offset + 6, (char)(value + 33));
        }
        switch (value) {
            case 58:
                character = 42;
                break;
            case 59:
                character = 44;
                break;
            case 60:
                character = 45;
                break;
            case 61:
                character = 46;
                break;
            case 62:
                character = 47;
                break;
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + value);
        }
        return new DecodedChar(offset + 6, (char)character);
    }

    /**
     * An FNC1 char ends the step as finished without being appended. When no character starts, a
     * terminator switches to numeric mode, while the 0,0,1,0,0 latch switches to iso646 mode and
     * skips five bits, clamped to the end of the data.
     */
    public final DecodeStep decodeAlphanumericSegment() {
        while (this.isAlphanumericStart(this.bitSource.getSize())) {
            DecodedChar decodedValue = this.decodeAlphanumericChar(this.bitSource.getSize());
            this.bitSource.setSize(decodedValue.getNewPosition());
            if (decodedValue.isFNC1()) {
                return new DecodeStep(new DecodeResult(this.bitSource.getSize(), this.resultBuilder.toString()), true);
            }
            this.resultBuilder.append(decodedValue.getValue());
        }
        if (this.isTerminator(this.bitSource.getSize())) {
            this.bitSource.addBits(3);
            this.bitSource.setNumericMode();
        } else if (this.isAsciiStart(this.bitSource.getSize())) {
            if (this.bitSource.getSize() + 5 < this.bits.getSize()) {
                this.bitSource.addBits(5);
            } else {
                this.bitSource.setSize(this.bits.getSize());
            }
            this.bitSource.setIso646Mode();
        }
        return new DecodeStep();
    }

    /**
     * The mode is re-read each pass, so a switch made by one decoder picks the next one. The loop
     * ends when a step is finished or a pass consumes no bits.
     */
    public final DecodeResult decodeSegments() throws FormatException {
        DecodeStep step;
        boolean isFinished;
        int initialPosition;
        do {
            initialPosition = this.bitSource.getSize();
            if (this.bitSource.isAlphaMode()) {
                step = this.decodeAlphanumericSegment();
                isFinished = step.isFinished();
            } else if (this.bitSource.isIso646Mode()) {
                step = this.decodeSymbolSegment();
                isFinished = step.isFinished();
            } else {
                step = this.decodeByteSegment();
                isFinished = step.isFinished();
            }
        } while(initialPosition != this.bitSource.getSize() && !isFinished);
        return step.getDecodedInformation();
    }

    /**
     * Resetting the builder and cursor first keeps state from an earlier run out. The result is
     * rebuilt from the cursor and builder, keeping only the decoded result's remaining value; a
     * null result is allowed.
     */
    public DecodeResult decodeSegment(int offset, String remnant) throws FormatException {
        this.resultBuilder.setLength(0);
        if (remnant != null) this.resultBuilder.append(remnant);
        this.bitSource.setSize(offset);
        DecodeResult result = this.decodeSegments();
        return result != null && result.isRemaining() ? new DecodeResult(this.bitSource.getSize(), this.resultBuilder.toString(), result.getRemainingValue()) : new DecodeResult(this.bitSource.getSize(), this.resultBuilder.toString());
    }

    /**
     * An FNC1 first digit finishes the step and carries a non-FNC1 second digit forward as the
     * remaining value. An FNC1 second digit finishes after appending the first. A trailing zero
     * run switches to alpha mode and skips four bits.
     */
    public final DecodeStep decodeByteSegment() throws FormatException {
        NumericSegment segment;
        DecodeResult result;
        while (this.isSegmentContinuing(this.bitSource.getSize())) {
            segment = this.decodeNumericSegment(this.bitSource.getSize());
            this.bitSource.setSize(segment.getNewPosition());
            if (segment.isFirstDigitFNC1()) {
                DecodeResult result2;
                if (segment.isSecondDigitFNC1()) {
                    result2 = new DecodeResult(this.bitSource.getSize(), this.resultBuilder.toString());
                } else {
                    result2 = new DecodeResult(this.bitSource.getSize(), this.resultBuilder.toString(), segment.getSecondDigit());
                }
                return new DecodeStep(result2, true);
            }
            this.resultBuilder.append(segment.getFirstDigit());
            if (segment.isSecondDigitFNC1()) {
                result = new DecodeResult(this.bitSource.getSize(), this.resultBuilder.toString());
                return new DecodeStep(result, true);
            }
            this.resultBuilder.append(segment.getSecondDigit());
        }
        if (this.isNumericStart(this.bitSource.getSize())) {
            this.bitSource.setAlphaMode();
            this.bitSource.addBits(4);
        }
        return new DecodeStep();
    }

    /**
     * A 7-bit code minus 8 splits into base-11 digits 0..10: code 50 gives 42, so 42/11 = 3 and
     * 42%11 = 9. isSegmentContinuing admits only codes of at least 8, so no digit goes negative.
     * Near the end, 4 bits give 10,10 for 0 or v-1,10 for v, and the position jumps to the end.
     */
    public final NumericSegment decodeNumericSegment(int offset) throws FormatException {
        int totalBins = offset + 7;
        int value;
        if (totalBins > this.bits.getSize()) {
            value = readBitsAt(offset, 4);
            if (value == 0) {
                return new NumericSegment(this.bits.getSize(), 10, 10);
            }
            return new NumericSegment(this.bits.getSize(), value - 1, 10);
        }
        value = readBitsAt(offset, 7) - 8;
        return new NumericSegment(totalBins, value / 11, value % 11);
    }

    public int readBitsAt(int position, int numBits) {
        return readBits(this.bits, position, numBits);
    }

    /**
     * Fewer than three remaining bits never count as a terminator.
     */
    public final boolean isTerminator(int position) {
        int numBins = position + 3;
        if (numBins > this.bits.getSize()) return false;
        for(int bin = position; bin < numBins; ++bin) {
            if (this.bits.get(bin)) return false;
        }
        return true;
    }

    /**
     * Widens the read until a range matches. 7 bits map 64..89 to 'A'..'Z' (+1) and 90..115 to
     * 'a'..'z' (90+7 = 97). 8 bits map 232..252 to punctuation and space. These are exactly the
     * ranges isSymbolStart accepts.
     */
    public final DecodedChar decodeSymbolChar(int offset) throws FormatException {
        int value = readBitsAt(offset, 5);
        if (value == 15) {
            return new DecodedChar(offset + 5, '$');
        }
        if (value >= 5 && value < 15) {
            return new DecodedChar(offset + 5, (char)(value + 43));
        }
        value = readBitsAt(offset, 7);
        if (value >= 64 && value < 90) {
            return new DecodedChar(offset + 7, (char)(value + 1));
        }
        if (value >= 90 && value < 116) {
            return new DecodedChar(offset + 7, (char)(value + 7));
        }
        int character;
        switch(readBitsAt(offset, 8)) {
            case 232:
                character = 33;
                break;
            case 233:
                character = 34;
                break;
            case 234:
                character = 37;
                break;
            case 235:
                character = 38;
                break;
            case 236:
                character = 39;
                break;
            case 237:
                character = 40;
                break;
            case 238:
                character = 41;
                break;
            case 239:
                character = 42;
                break;
            case 240:
                character = 43;
                break;
            case 241:
                character = 44;
                break;
            case 242:
                character = 45;
                break;
            case 243:
                character = 46;
                break;
            case 244:
                character = 47;
                break;
            case 245:
                character = 58;
                break;
            case 246:
                character = 59;
                break;
            case 247:
                character = 60;
                break;
            case 248:
                character = 61;
                break;
            case 249:
                character = 62;
                break;
            case 250:
                character = 63;
                break;
            case 251:
                character = 95;
                break;
            case 252:
                character = 32;
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        return new DecodedChar(offset + 8, (char)character);
    }

    /**
     * Matches 0,0,1,0,0; if the data ends partway, the bits seen so far decide. Two remaining zero
     * bits return true, while no remaining bits return false.
     */
    public final boolean isAsciiStart(int position) {
        if (position + 1 > this.bits.getSize()) return false;
        for(int bin = 0; bin < 5; ++bin) {
            int currentPosition = bin + position;
            if (currentPosition >= this.bits.getSize()) return true;
            if (bin == 2) {
                if (!this.bits.get(position + 2)) return false;
            } else if (this.bits.get(currentPosition)) return false;
        }
        return true;
    }

    /**
     * True for four zero bits, or for a shorter all-zero run that reaches the end of the data.
     */
    public final boolean isNumericStart(int position) {
        if (position + 1 > this.bits.getSize()) return false;
        for(int i = 0; i < 4; ++i) {
            int currentPosition = i + position;
            if (currentPosition >= this.bits.getSize()) return true;
            if (this.bits.get(currentPosition)) return false;
        }
        return true;
    }

    /**
     * 6-bit codes 16..31 repeat the 5-bit range 8..15, so the new codes are 32..62, the same set
     * decodeAlphanumericChar handles.
     */
    public final boolean isAlphanumericStart(int position) {
        if (position + 5 > this.bits.getSize()) return false;
        int alphaHeader = readBitsAt(position, 5);
        if (alphaHeader >= 5 && alphaHeader < 16) return true;
        if (position + 6 > this.bits.getSize()) return false;
        alphaHeader = readBitsAt(position, 6);
        return alphaHeader >= 16 && alphaHeader < 63;
    }

    /**
     * Same flow as decodeAlphanumericSegment, except that the latch returns to alpha mode.
     */
    public final DecodeStep decodeSymbolSegment() throws FormatException {
        while (this.isSymbolStart(this.bitSource.getSize())) {
            DecodedChar decodedValue = this.decodeSymbolChar(this.bitSource.getSize());
            this.bitSource.setSize(decodedValue.getNewPosition());
            if (decodedValue.isFNC1()) {
                return new DecodeStep(new DecodeResult(this.bitSource.getSize(), this.resultBuilder.toString()), true);
            }
            this.resultBuilder.append(decodedValue.getValue());
        }
        if (this.isTerminator(this.bitSource.getSize())) {
            this.bitSource.addBits(3);
            this.bitSource.setNumericMode();
        } else if (this.isAsciiStart(this.bitSource.getSize())) {
            if (this.bitSource.getSize() + 5 < this.bits.getSize()) {
                this.bitSource.addBits(5);
            } else {
                this.bitSource.setSize(this.bits.getSize());
            }
            this.bitSource.setAlphaMode();
        }
        return new DecodeStep();
    }

    /**
     * With seven bits left, a pair follows unless the first four bits are zero; with fewer, four
     * bits suffice for the short form.
     */
    public final boolean isSegmentContinuing(int offset) {
        int lastPosition = offset + 7;
        if (lastPosition <= this.bits.getSize()) {
            for(int i = offset; i < offset + 3; ++i) {
                if (this.bits.get(i)) return true;
            }
            return this.bits.get(offset + 3);
        }
        lastPosition = offset + 4;
        return lastPosition <= this.bits.getSize();
    }

    public final boolean isSymbolStart(int position) {
        if (position + 5 > this.bits.getSize()) return false;
        int symbolHeader = this.readBitsAt(position, 5);
        if (symbolHeader >= 5 && symbolHeader < 16) return true;
        if (position + 7 > this.bits.getSize()) return false;
        symbolHeader = this.readBitsAt(position, 7);
        if (symbolHeader >= 64 && symbolHeader < 116) return true;
        if (position + 8 > this.bits.getSize()) {
            return false;
        } else {
            symbolHeader = this.readBitsAt(position, 8);
            return symbolHeader >= 232 && symbolHeader < 253;
        }
    }
}
