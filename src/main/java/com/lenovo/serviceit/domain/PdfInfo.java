/*
 * Holds a policy document's title, download url and language. getFileName derives a file name from
 * the url and returns an empty name when the url is missing.
 */
package com.lenovo.serviceit.domain;

import com.lenovo.serviceit.utils.StringUtils;

/**
 * A warranty policy document.
 */
public class PdfInfo {
    public String title;
    public String url;
    public String language;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public String getFileName() {
        return url == null ? "" : StringUtils.getNameByUrl(url);
    }
}
