/*
 * Gives each thread its own value, built by the supplier on that thread's first get.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
  public SupplierThreadLocal(Supplier supplier) {
    this.supplier = supplier;
  }

  public final Supplier supplier;

  @Override
  public Object initialValue() {
    return supplier.get();
  }
}
