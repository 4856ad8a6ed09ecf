/*
 * A serializable list entry whose getters turn a missing title, display time, release date or
 * category list into empty values; only getImage passes null through.
 */
package com.lenovo.serviceit.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.FilterOption;

/**
 * An entry of the solution and video lists (field names as the list web services send them).
 */
public class BaseDataModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String image;
    public String displaytime;
    public String releasedate;
    public ArrayList<FilterOption> categorykeys = new ArrayList<FilterOption>();

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImage() {
        return image;
    }

    public String getDisplayTime() {
        return displaytime == null ? "" : displaytime;
    }

    public String getReleaseDate() {
        return releasedate == null ? "" : releasedate;
    }

    public List<FilterOption> getCategorykeys() {
        // When the field is null, a fresh empty list is returned, so adding to it stores nothing
        // on the entry.
        return categorykeys == null ? new ArrayList<FilterOption>() : categorykeys;
    }
}
