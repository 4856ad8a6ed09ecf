package com.lenovo.serviceit.domain;

import java.util.List;

/**
 * Answer of the warranty policy list service; errorcode "0" is success.
 */
public class PdfListInfo {
    public String errorcode;
    public List<PdfInfo> warrantylist;
}
