/*
 * Reads the fixed fields of a 32-bit ELF file header through an ElfReader, in the byte order the
 * caller gives. It hands the reader and itself to the 32-bit structure, table and segment objects
 * it creates.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader32 extends ElfHeader {
   public final ElfReader reader;

   public ElfHeader32(boolean bigEndian, ElfReader reader) throws IOException {
      this.bigEndian = bigEndian;
      this.reader = reader;
      // One 4-byte scratch buffer, set to the file's byte order, serves every read; 4 bytes covers
      // the widest field here, a 32-bit word.
      ByteBuffer buffer = ByteBuffer.allocate(4);
      buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      // ELF32 header fields at their fixed offsets
      this.type = reader.readHalf(buffer, (long)0x10);

      this.phoff = reader.readWord(buffer, (long)0x1C);
      this.shoff = reader.readWord(buffer, (long)0x20);

      this.phentsize = reader.readHalf(buffer, (long)0x2A);
      this.phnum = reader.readHalf(buffer, (long)0x2C);
      this.shentsize = reader.readHalf(buffer, (long)0x2E);

      this.shnum = reader.readHalf(buffer, (long)0x30);
      this.shstrndx = reader.readHalf(buffer, (long)0x32);
   }


   @Override
   public ElfStructure readSection(long shOffset, int shSize) throws IOException {
      return new ElfStructure32(this.reader, this, shOffset, shSize);
   }

   @Override
   public ElfSection readTable(long offset) throws IOException {
      return new IndexedRecord(this.reader, this, offset);
   }

   @Override
   public Timestamped readSegment(int index) throws IOException {
      return new ElfRecord32(this.reader, this, index);
   }

}
