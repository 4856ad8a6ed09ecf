/*
 * Serializable value holder for an announcement with an integer id, a title, content text and a
 * realm string, read and written through plain getters and setters.
 */
package unnamed;

import java.io.Serializable;

public class Announcement implements Serializable{

    private int id;
    private String title;
    private String content;
    private String realm;


    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getRealm() {
        return realm;
    }

    public String getTitle() {
        return title;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves id at 0 and the three strings null until the setters run.
     */
    public Announcement() {
    }

    public Announcement(int id, String title, String content, String realm) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.realm = realm;
    }
}
