/*
 * Holds a cookie's name, value and attributes, set through chainable methods that return the same
 * instance. It renders the cookie either as a bare name=value pair or as a full cookie line with
 * its attributes. It is Serializable, so all fields travel with it.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public class BrowserCookie implements Serializable {

    private String name;
    private String value;
    private String domain;
    /**
     * Path and Max-Age start with defaults, so toNetscapeString emits both unless they are set to
     * null or empty.
     */
    private String path = "/";
    private boolean secure;
    private String maxAge = "315360000";
    private String sameSite;
    private boolean httpOnly;

    public BrowserCookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public BrowserCookie domain(String domain) {
        this.domain = domain;
        return this;
    }
    public String getName() {
        return name;
    }
    public String getValue() {
        return value;
    }

    public BrowserCookie httpOnly(boolean isHttpOnly) {
        this.httpOnly = isHttpOnly;
        return this;
    }

    public boolean isSecure() {
        return secure;
    }
    public BrowserCookie maxAge(String age) {
        this.maxAge = age;
        return this;
    }
    public BrowserCookie path(String path) {
        this.path = path;
        return this;
    }
    public BrowserCookie sameSite(String sameSite) {
        this.sameSite = sameSite;
        return this;
    }
    public BrowserCookie secure(boolean isSecure) {
        this.secure = isSecure;
        return this;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Only name and value, with no attributes, unlike toNetscapeString.
     */
    public String toNetscapeHeaderString() {
        return name + "=" + value;
    }
    /**
     * Attributes follow in a fixed order, joined by ';' with no spaces. For example, name a, value
     * b, domain x.com and otherwise defaults gives a=b;Domain=x.com;Path=/;Max-Age=315360000.
     */
    public String toNetscapeString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name)
            .append("=")
            .append(value);

        // TextUtils.isEmpty treats null and "" alike, so an unset domain or sameSite is left out.
        if (!TextUtils.isEmpty(domain)) {
            sb.append(";").append("Domain").append("=").append(domain);
        }
        if (!TextUtils.isEmpty(path)) {
            sb.append(";").append("Path").append("=").append(path);
        }
        if (secure) {
            sb.append(";").append("Secure");
        }
        if (!TextUtils.isEmpty(sameSite)) {
            sb.append(";").append("SameSite").append("=").append(sameSite);
        }
        if (httpOnly) {
            sb.append(";").append("HttpOnly");
        }
        if (!TextUtils.isEmpty(maxAge)) {
            sb.append(";").append("Max-Age").append("=").append(maxAge);
        }

        return sb.toString();
    }
}
