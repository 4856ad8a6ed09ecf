/*
 * Keeps a process-wide record of open activities in a static Stack, reached through a lazily
 * created singleton. push appends, remove drops one entry, getTopActivity returns the most
 * recently pushed one, and finishAll finishes every non-null entry in push order before emptying
 * the stack.
 */
package unnamed;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {
    /**
     * Static, so every instance shares it; it stays null until the first push, which is why the
     * other methods check it for null.
     */
    public static Stack<Activity> activityStack;
    public static ActivityStackManager instance;

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加指定的Activity到堆栈中
     */
    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前堆栈中最后一个指定的Activity
     */
    public Activity getTopActivity() {
        if (activityStack == null) {
            Logger.debug("test-->activityStack is null:" + hashCode());
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束所有的Activity
     */
    public void finishAll() {
        if (activityStack == null) {
            return;
        }
        // Finishing does not take entries out here; the clear afterwards empties the stack in one
        // step.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public void remove(Activity activity){
        if(activity != null){
            activityStack.remove(activity);
        }
    }
}
