// Stand-in for FlycoTabLayout's CustomTabEntity, which is not served here.
package com.flyco.tablayout.listener;

/** One tab: its title and its selected / unselected icon resources. */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
