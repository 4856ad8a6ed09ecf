/*
 * Request parameters for fetching a profile: token, iso and email, all null until set.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

public class GetProfileParam implements Serializable {
    private static final long serialVersionUID = -5076906453892250334L;

    public String token;
    public String iso;
    public String email;
}
