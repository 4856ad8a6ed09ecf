/*
 * Holds one DiagnoseHardware.DiagnoseItem in a public, reassignable field set at construction.
 */
package unnamed;

public class CallbackHolder {
  public DiagnoseHardware.DiagnoseItem callback;

  public CallbackHolder(DiagnoseHardware.DiagnoseItem callback) {
    this.callback = callback;
  }
}
