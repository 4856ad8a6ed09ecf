/*
 * A property reference built either from a class and flags directly, or from a FunctionPointer.
 */
package unnamed;

public class ReflectiveProperty extends PropertyReference {
   public ReflectiveProperty(FunctionPointer owner, String name, String signature) {
      // The owner must be a ClassCall, since it is cast to one to get the owner class; the flag is
      // 0 for an InnerClassBean and 1 otherwise.
      super(((ClassCall)owner).getOwnerClass(), name, signature, !(owner instanceof InnerClassBean) ? 1 : 0);
   }

   @Override
   public Object get(Object receiver, Object offset) {
      this.getGetter();
      throw null;
   }

   public ReflectiveProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
