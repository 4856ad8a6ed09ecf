package unnamed;

import java.io.Serializable;

/**
 * A link of the IWS helpful resources: its text and address. leSchemeUrl is the in-app link the
 * address resolves to; check marks the open one.
 */
public class HelpfulUrl implements Serializable {
    public String text;
    public String url;
    public String leSchemeUrl;
    public boolean check;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getLeSchemeUrl() {
        return leSchemeUrl;
    }

    public void setLeSchemeUrl(String leSchemeUrl) {
        this.leSchemeUrl = leSchemeUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
