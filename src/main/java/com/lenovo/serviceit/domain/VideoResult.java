package com.lenovo.serviceit.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the video list service; errorcode "0" is success. Kept in preferences as is.
 */
public class VideoResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String errorcode;
    public ArrayList<Video> videolist;

    public String getErrorcode() {
        return errorcode;
    }

    public List<BaseDataModel> getVideolist() {
        return videolist == null ? null : new ArrayList<BaseDataModel>(videolist);
    }
}
