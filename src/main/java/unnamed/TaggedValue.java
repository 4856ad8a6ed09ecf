package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Immutable pair of an EventBus key and an arbitrary value.
 */
public final class TaggedValue {
   public final EventBus key;
   public final Object value;

   public TaggedValue(EventBus key, Object value) {
      this.key = key;
      this.value = value;
   }
}
