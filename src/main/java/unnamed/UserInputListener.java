/*
 * Callback that receives entered input and whether entry is reported complete.
 */
package unnamed;

public interface UserInputListener {

    void onInputComplete(String input, boolean isCompleted);
}
