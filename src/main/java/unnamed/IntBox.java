/*
 * Mutable holder for one int, read and written through its public value field.
 */
package unnamed;

public class IntBox {
   public int value;

   public IntBox(int i) {
      this.value = i;
   }
}
