/*
 * Switches between navigation destinations by hiding and showing fragments instead of replacing
 * them, so a destination's fragment keeps its state once created. Each fragment is tagged with its
 * destination id, found again by that tag on later visits, and added to the container only the
 * first time. Every navigate call hides all fragments in the manager, shows the target, marks it
 * primary and commits at once. The context, fragment manager and container id are public fields
 * that must be set before the first navigate call.
 */
package com.lenovo.serviceit.portal;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import unnamed.Logger;

/**
 * The name under which navigation graphs route destinations to this navigator.
 */
@Navigator.Name("keepFragment")
public class KeepStateNavigator extends FragmentNavigator {

    public Context context;
    public FragmentManager fragmentManager;
    public int containerId;

    @Nullable
    @Override
    public NavDestination navigate(@NonNull FragmentNavigator.Destination destination, @Nullable Bundle args, @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // The destination id as text becomes the fragment tag; for example, id 2131 gives tag
        // "2131", so repeat visits find the same instance.
        String tag = String.valueOf(destination.getId());
        Logger.info("KeepStateNavigator-->Navigate:" + destination.getLabel());
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        boolean initialNavigate = false;
        // The primary navigation fragment is the one shown by the previous call, and when there is
        // none this is the first navigation.
        Fragment currentFragment = fragmentManager.getPrimaryNavigationFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            initialNavigate = true;
        }

        // Reuse the fragment already added under this destination's tag
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        String className = destination.getClassName();
        if (fragment == null) {
            FragmentFactory factory = fragmentManager.getFragmentFactory();
            fragment = factory.instantiate(context.getClassLoader(), className);
            // Arguments are applied only to a new fragment; a reused one keeps the arguments it
            // was first given.
            fragment.setArguments(args);
        }

        // Hides every fragment the manager holds, not only the primary one, so the target is the
        // only one of them left shown.
        for (Fragment visibleFragment : fragmentManager.getFragments()) {
            transaction.hide(visibleFragment);
        }

        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment, tag);
        }

        transaction.show(fragment);
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // commitNow applies everything before returning, so the new primary fragment is in place
        // when navigate returns.
        transaction.commitNow();
        // Only the first navigation is reported as a destination change
        return initialNavigate ? destination : null;
    }

    public void setOnDestinationChangedListener(OnDestinationChangedListener listener) {
    }

    protected KeepStateNavigator() {
        // Passes no context, manager or container to the superclass; this class uses its own
        // public fields for those.
        super(null, null, 0);
    }

    public interface OnDestinationChangedListener {
    }

}
