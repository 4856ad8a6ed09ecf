/*
 * Holds a barcode result: its text name, raw bytes, bit length, point descriptors, format and
 * timestamp. It also has an attributes map that starts out null and is filled on demand. The
 * constructors chain down to the six-argument one. Descriptors and attributes can still change
 * after construction.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class EncodedPayload {
   public BarcodePoint[] descriptors;
   public final byte[] bytes;
   public Map<AttributeKey, Object> attributes;
   public final String name;
   public final int bitLength;
   public final BarcodeFormat owner;
   public final long timestamp;

   public EncodedPayload(String name, byte[] bytes, BarcodePoint[] descriptors, BarcodeFormat owner) {
      // Stamps the payload with the current wall-clock time.
      this(name, bytes, descriptors, owner, System.currentTimeMillis());
   }

   public EncodedPayload(String name, byte[] bytes, BarcodePoint[] descriptors, BarcodeFormat owner, long timestamp) {
      // Derives the bit length from the byte count. For example, 3 bytes give 24 bits, and null
      // bytes give 0.
      this(name, bytes, bytes == null ? 0 : bytes.length * 8, descriptors, owner, timestamp);
   }

   public EncodedPayload(String name, byte[] bytes, int bitLength, BarcodePoint[] descriptors, BarcodeFormat owner, long timestamp) {
      this.name = name;
      this.bytes = bytes;
      this.bitLength = bitLength;
      this.descriptors = descriptors;
      this.owner = owner;
      this.attributes = null;
      this.timestamp = timestamp;
   }

   public BarcodeFormat getOwner() {
      return this.owner;
   }

   public byte[] getBytes() {
      return this.bytes;
   }

   public Map<AttributeKey, Object> getAttributes() {
      return this.attributes;
   }

   public BarcodePoint[] getDescriptors() {
      return this.descriptors;
   }

   public String getName() {
      return this.name;
   }

   /**
    * With no current descriptors, the given array is adopted as is, even when it is null.
    * Otherwise a non-empty array is appended after the old points: 2 existing plus 3 new gives a
    * 5-element array with the old ones first.
    */
   public void appendDescriptors(BarcodePoint[] newDescriptors) {
      BarcodePoint[] current = this.descriptors;
      if (current == null) {
         this.descriptors = newDescriptors;
      } else if (newDescriptors != null && newDescriptors.length > 0) {
         BarcodePoint[] merged = new BarcodePoint[current.length + newDescriptors.length];
         System.arraycopy(current, 0, merged, 0, current.length);
         System.arraycopy(newDescriptors, 0, merged, current.length, newDescriptors.length);
         this.descriptors = merged;
      }
   }

   /**
    * When no map exists yet, the caller's own map becomes the attributes map, so later
    * putAttribute calls write into it. Otherwise its entries are copied in, and duplicate keys
    * take the new values.
    */
   public void putAttributes(Map<AttributeKey, Object> newAttributes) {
      if (newAttributes != null) {
         Map<AttributeKey, Object> current = this.attributes;
         if (current == null) {
            this.attributes = newAttributes;
         } else {
            current.putAll(newAttributes);
         }
      }

   }

   public void putAttribute(AttributeKey key, Object value) {
      if (this.attributes == null) {
         // Created on first use as an EnumMap keyed by AttributeKey.
         this.attributes = new EnumMap<>(AttributeKey.class);
      }

      this.attributes.put(key, value);
   }

   @Override
   public String toString() {
      return this.name;
   }
}
