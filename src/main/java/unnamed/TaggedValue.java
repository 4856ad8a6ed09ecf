package unnamed;

/**
 * Immutable pair of an EventBus3 key and an arbitrary value.
 */
public final class TaggedValue {
   public final EventBus3 key;
   public final Object value;

   public TaggedValue(EventBus3 key, Object value) {
      this.key = key;
      this.value = value;
   }
}
