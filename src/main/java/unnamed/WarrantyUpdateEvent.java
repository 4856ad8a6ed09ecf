package unnamed;

/**
 * Posted when a serial number's warranty was looked up or the serial rows changed.
 */
public class WarrantyUpdateEvent {
}
