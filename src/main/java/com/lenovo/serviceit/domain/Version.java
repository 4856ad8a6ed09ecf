/*
 * Holds the version service's answer, with one getter per field. toString shows the code, name and
 * path but leaves out the creation time and release note.
 */
package com.lenovo.serviceit.domain;

/**
 * The latest app version, as the version service answers it.
 */
public class Version {
    public String versionCode;
    public String versionName;
    public String createTime;
    public String releaseNote;
    public String path;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "Version{code=" + versionCode + ", name=" + versionName + ", path=" + path + "}";
    }
}
