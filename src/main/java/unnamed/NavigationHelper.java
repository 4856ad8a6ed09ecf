package unnamed;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public class NavigationHelper {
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
        return value == null ? 0 : value;
    }
}
