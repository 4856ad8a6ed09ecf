package unnamed;

/**
 * The product the user set as current, as DeviceInfoProvider stores it.
 */
public class SelectedProduct extends SavedProduct {
}
