/*
 * Factory whose static create returns a new ServiceEntry each call.
 */
package unnamed;

public final class ServiceEntryFactory implements GeneratedFactory {
    public static ServiceEntry create() {
        return new ServiceEntry();
    }
}
