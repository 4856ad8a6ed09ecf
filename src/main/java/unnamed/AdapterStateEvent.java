package unnamed;

/**
 * The Bluetooth adapter changed to this BluetoothAdapter state.
 */
public class AdapterStateEvent {
    public int state;

    public AdapterStateEvent(int state) {
        this.state = state;
    }
}
