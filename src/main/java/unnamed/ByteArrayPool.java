/*
 * Keeps returned byte arrays for reuse, up to sizeLimit bytes in total. Each pooled array sits in
 * two lists: sizeOrder, sorted by length for best-fit lookup, and insertionOrder, oldest first for
 * eviction. currentSize holds the byte total, and every method synchronizes on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {

    public static final Comparator<byte[]> sizeComparator = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };

    public final List<byte[]> insertionOrder =
        new ArrayList<byte[]>();

    public final List<byte[]> sizeOrder =
        new ArrayList<byte[]>(64);

    public int currentSize = 0;

    public final int sizeLimit;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Hands out the shortest pooled array whose length is at least len, which may be longer than
     * requested, and removes it from both lists. If none is large enough, a new array is
     * allocated.
     */
    public synchronized byte[] getBuffer(int len) {
        for (int i = 0; i < sizeOrder.size(); i++) {
            byte[] buffer = sizeOrder.get(i);
            if (buffer.length >= len) {
                currentSize -= buffer.length;
                sizeOrder.remove(i);
                insertionOrder.remove(buffer);
                return buffer;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuffer(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        insertionOrder.add(buf);

        // When no equal length exists, binarySearch returns -(insertion point) - 1. Converting
        // that back keeps sizeOrder ascending.
        int pos = Collections.binarySearch(sizeOrder, buf, sizeComparator);
        if (pos < 0) {
            pos = -pos - 1;
        }
        sizeOrder.add(pos, buf);
        currentSize += buf.length;
        trimToSize();
    }

    public final synchronized void trimToSize() {
        // Evicts the oldest arrays first. Example: with a limit of 4096, holding 3000 and then
        // returning 2000 makes 5000, so the earlier 3000-byte array is dropped.
        while (currentSize > sizeLimit) {
            byte[] buf = insertionOrder.remove(0);
            sizeOrder.remove(buf);
            currentSize -= buf.length;
        }
    }
}
