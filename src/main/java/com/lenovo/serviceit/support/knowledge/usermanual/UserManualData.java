package com.lenovo.serviceit.support.knowledge.usermanual;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of ApiUrls.USER_MANUAL_URL: the product of a serial number and its manuals.
 */
public class UserManualData implements Serializable {
    public String serialNumber;
    public String productId;
    public String productName;
    public List<Manual> manuals = new ArrayList<>();

    /** One document: its title, language, file type (e.g. "pdf"), address and date. */
    public static class Manual implements Serializable {
        public String id;
        public String title;
        public String language;
        public String type;
        public String url;
        public String updated;
    }
}
