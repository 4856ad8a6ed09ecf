/*
 * Holds one service entry as plain fields with getters and setters. Two getters fall back to
 * another field: getTitle returns name when title is null, and getLeSchemeUrl returns url when
 * leSchemeUrl is null. The four-argument constructor fills name from the title and leSchemeUrl
 * from the url, so both getters agree from the start. Children nest entries of the same type into
 * a tree.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the service list (SUPPORT_ITEMS): a first-level category with its children, or a
 * second-level item that opens a page. The older service screens build items with a title,
 * description, icon name and url.
 */
public class ServiceItem implements Serializable {
    private int category;
    private int subId;
    private String name;
    /**
     * Defaults to "N/A" rather than null. ServiceItemAdapter sends this value as the analytics
     * option, so an entry without an English title still reports something unless a setter clears
     * it.
     */
    private String titleEn = "N/A";
    private String title;
    private String description;
    private String shortDescription;
    private String icon;
    private String url;
    private String leSchemeUrl;
    private String linkType;
    private String htmlContent;
    /**
     * Stays null until setChildren is called; no empty list is created, so check for null before
     * iterating.
     */
    private List<ServiceItem> children;

    public ServiceItem() {
    }

    /**
     * Copies title into name and url into leSchemeUrl, so an entry built here shows the same name
     * and link whichever getter a screen uses.
     */
    public ServiceItem(String title, String description, String icon, String url) {
        this.title = title;
        this.name = title;
        this.description = description;
        this.icon = icon;
        this.url = url;
        this.leSchemeUrl = url;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getTitle() {
        // Falls back to name. For example, an entry filled only through setName("Chat") still
        // returns "Chat" here.
        return title != null ? title : name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLeSchemeUrl() {
        // Falls back to url when no separate scheme link was set.
        return leSchemeUrl != null ? leSchemeUrl : url;
    }

    public void setLeSchemeUrl(String leSchemeUrl) {
        this.leSchemeUrl = leSchemeUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public List<ServiceItem> getChildren() {
        return children;
    }

    public void setChildren(List<ServiceItem> children) {
        this.children = children;
    }
}
