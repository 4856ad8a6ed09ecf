/*
 * Assigns a ContainerState directly to a StateContainer's state field.
 */
package unnamed;

public final class StateAssigner {
    public static void assign(StateContainer container, ContainerState state) {
        container.state = state;
    }
}
