/*
 * Mutable encoder state pairing a running bit count with the current encoding mode; a new instance
 * starts at zero bits in NUMERIC mode.
 */
package unnamed;

public final class EncodingState {

    public int size;
    public Mode mode;

    public EncodingState() {
        this.size = 0;
        this.mode = Mode.NUMERIC;
    }

    public int getSize() {
        return size;
    }

    /**
     * Adds without any range check, so a negative argument lowers the count.
     */
    public void addBits(int bits) {
        this.size += bits;
    }

    public boolean isAlphaMode() {
        return mode == Mode.ALPHA;
    }

    public boolean isIso646Mode() {
        return mode == Mode.ISO_IEC_646;
    }

    public void setAlphaMode() {
        mode = Mode.ALPHA;
    }

    public void setIso646Mode() {
        mode = Mode.ISO_IEC_646;
    }

    public void setNumericMode() {
        mode = Mode.NUMERIC;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * There is no numeric query; numeric is the case where both isAlphaMode and isIso646Mode
     * return false.
     */
    public enum Mode {
        /** Use numeric encoding. */
        NUMERIC,
        /** Use alpha encoding. */
        ALPHA,
        /** Use ISO/IEC 646 encoding. */
        ISO_IEC_646
    }
}
