/*
 * One shared empty multimap over an empty map with size zero; readResolve makes deserialization
 * return that same instance.
 */
package unnamed;

public class EmptyImmutableMultimap extends BaseImmutableListMultimap<Object, Object> {
   static final EmptyImmutableMultimap INSTANCE = new EmptyImmutableMultimap();
   private static final long serialVersionUID = 0L;

   private EmptyImmutableMultimap() {
      super(BaseImmutableMap.of(), 0);
   }

   private Object readResolve() {
      return INSTANCE;
   }
}
