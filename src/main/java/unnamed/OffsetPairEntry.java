/*
 * Reads one dynamic-section entry as two 8-byte values, tag then value, in the header's byte
 * order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetPairEntry extends ElfDynamicEntry {
  public OffsetPairEntry(ElfReader reader, ElfHeader header, long relativeOffset, int idx) throws IOException {
    // 16 bytes per entry, first 8 are tag, next 8 are value
    ByteBuffer data = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
    data.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Entries sit 16 bytes apart: index 3 at relative offset 0x100 starts at 0x130, so its value
    // is read from 0x138.
    long rangeOffset = relativeOffset + idx * 16;
    tag = reader.readLong(data, rangeOffset);
    value = reader.readLong(data, rangeOffset + 8L);
  }
}
