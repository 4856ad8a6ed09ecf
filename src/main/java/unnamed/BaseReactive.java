package unnamed;

/**
 * Base class for sources that also consume items.
 *
 * @param <T> the item type
 */
public abstract class BaseReactive<T> extends BaseObservable<T> implements Observer2<T> {
    /**
     * Returns this instance if it is already serialized, otherwise wraps it
     * in a {@link SerializedSubscriber}.
     *
     * @return the serialized instance
     */
    public final BaseReactive<T> toSafe() {
        // Skips wrapping when already serialized, so repeated calls don't nest wrappers.
        if (this instanceof SerializedSubscriber) {
            return this;
        }
        return new SerializedSubscriber<T>(this);
    }
}
