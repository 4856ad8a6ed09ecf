/*
 * Reads one timing entry from a file's table in the file's byte order, taking four fields at byte
 * offsets 0, 4, 8 and 20 of the entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexedRecord extends TimingRecord {
    public IndexedRecord(ElfReader reader, ElfFile elfFile, long offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(elfFile.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // For example tableOffset 100, entrySize 24 and offset 2 give an entry start of 148.
        long start = elfFile.tableOffset + offset * elfFile.entrySize;
        this.startTime = reader.readWord(buffer, start);
        this.endTime = reader.readWord(buffer, start + 4);
        this.elapsed = reader.readWord(buffer, start + 8);
        this.count = reader.readWord(buffer, start + 20);
    }
}
