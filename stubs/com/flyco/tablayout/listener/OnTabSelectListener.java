// Stand-in for FlycoTabLayout's OnTabSelectListener, which is not served here.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
