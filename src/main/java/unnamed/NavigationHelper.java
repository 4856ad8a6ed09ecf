/*
 * Static navigation helpers: one runs a Navigation-component action only when its target can be
 * found from the current destination, and the other returns to the main activity.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public class NavigationHelper {
    /**
     * Returns silently when there is no current destination, the action is unknown there, or its
     * target is not a node of the enclosing graph, instead of letting navigate fail.
     */
    public static void navigateIfReachable(NavController navController, @IdRes int actionId, Bundle bundle) {
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) {
            return;
        }

        NavAction action = currentDestination.getAction(actionId);
        if (action == null) {
            return;
        }

        int currentGraphId = toIntOrZero(action.getDestinationId());
        NavGraph parentGraph =
                currentDestination instanceof NavGraph ? (NavGraph) currentDestination : currentDestination.getParent();
        if (currentGraphId != 0 && parentGraph != null && parentGraph.findNode(currentGraphId) != null) {
            navController.navigate(actionId, bundle);
        }
    }

    public static int toIntOrZero(Integer value) {
        // Null unboxes to 0, which navigateIfReachable treats as having no target.
        return value == null ? 0 : value;
    }

    /** Leaves the current screen for the main screen, dropping the screens above it. */
    public static void exitToHome(android.app.Activity activity) {
        android.content.Intent intent = new android.content.Intent(activity, com.lenovo.serviceit.MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity and SINGLE_TOP hands it the
        // intent instead of recreating it; finish then also closes the calling activity.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
