package com.lenovo.serviceit.domain;

/**
 * A storage volume: where it is mounted and whether it is mounted now.
 */
public class SDCardInfo {
    public String mountPoint;
    public boolean mounted;

    public SDCardInfo(String mountPoint, boolean mounted) {
        this.mountPoint = mountPoint;
        this.mounted = mounted;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public boolean isMounted() {
        return mounted;
    }
}
