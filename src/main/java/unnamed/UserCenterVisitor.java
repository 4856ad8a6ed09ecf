/*
 * Visitor callback that receives a UserCenterFragment instance.
 */
package unnamed;

import com.lenovo.serviceit.portal.me.UserCenterFragment;

public interface UserCenterVisitor {

  void visit(UserCenterFragment home);
}
