package unnamed;

/**
 * The older service screens name the service item ServiceOption; it is the same entry.
 */
public class ServiceOption extends ServiceItem {
}
