package unnamed;

import android.os.Bundle;

/** One page of a tab + view pager screen: its title, fragment class and arguments. */
public class TabInfo {
    public String title;
    public Class<?> fragmentClass;
    public Bundle args;

    public TabInfo(String title, Class<?> fragmentClass, Bundle args) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
