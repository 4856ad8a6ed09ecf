package com.lenovo.serviceit.domain;

import com.lenovo.serviceit.utils.StringUtils;

/**
 * A video of the video list; it is downloaded from url and kept under its file name.
 */
public class Video extends BaseDataModel {
    private static final long serialVersionUID = 1L;

    public String description;
    public String url;

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return url == null ? "" : StringUtils.getNameByUrl(url);
    }
}
