package com.lenovo.serviceit.diagnose.event;

public class PackageRemoved {
    /**
     * The removed application's package name.
     */
    public String packageName;

    /**
     * The package name is stored as given, without any validation.
     */
    public PackageRemoved(String packageName) {
        this.packageName = packageName;
    }
}
