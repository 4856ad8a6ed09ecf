/*
 * Factory whose create returns a new TicketViewModel on every call.
 */
package unnamed;

public final class ObjectFactory implements InstanceFactory {

    public static TicketViewModel create() {
        return new TicketViewModel();
    }
}
