/*
 * Holds a byte array with its label, source, chunk list, optional byte range and flags. bitCount
 * is derived from the data when the payload is built but can be overwritten later, and tag,
 * errorCode and responseCode are filled in afterwards through setters.
 */
package unnamed;

import java.util.List;

public final class BinaryPayload {
    public final String label;
    public final String source;
    public final byte[] data;
    public final List<byte[]> chunks;
    public final int startByte;
    public final int endByte;
    public final int flags;
    public int bitCount;
    public Object tag;
    public Integer errorCode;
    public Integer responseCode;

    public BinaryPayload(byte[] data, String label, List<byte[]> chunks, String source) {
        // Both range ends default to -1, so hasRange is false for payloads built through the
        // shorter constructors.
        this(data, label, chunks, source, -1, -1, 0);
    }

    public BinaryPayload(byte[] data, String label, List<byte[]> chunks, String source, int flags) {
        this(data, label, chunks, source, -1, -1, flags);
    }

    /**
     * The range arguments come in the order endByte then startByte, the reverse of the field
     * order.
     */
    public BinaryPayload(byte[] data, String label, List<byte[]> chunks, String source, int endByte, int startByte, int flags) {
        this.data = data;
        // Eight bits per byte: a 3-byte array gives 24, and null data gives 0.
        this.bitCount = data == null ? 0 : data.length * 8;
        this.label = label;
        this.chunks = chunks;
        this.source = source;
        this.startByte = startByte;
        this.endByte = endByte;
        this.flags = flags;
    }

    public List<byte[]> getChunks() {
        return this.chunks;
    }

    public String getSource() {
        return this.source;
    }

    public int getBitCount() {
        return this.bitCount;
    }

    public Object getTag() {
        return this.tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getStartByte() {
        return this.startByte;
    }

    public int getEndByte() {
        return this.endByte;
    }

    public int getFlags() {
        return this.flags;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Zero counts as a set bound; only a negative value on either end means there is no range.
     */
    public boolean hasRange() {
        return this.startByte >= 0 && this.endByte >= 0;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * No check ties this value to data.length.
     */
    public void setBitCount(int bitCount) {
        this.bitCount = bitCount;
    }
}
