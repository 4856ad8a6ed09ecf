/*
 * Holds a help entry's id, title, type, content and status. The constructor sets status to 0 and
 * leaves content null until the public field is assigned, since no setter exists.
 */
package unnamed;

public class HelpItem {

    public String title;
    public int id;
    public int type;
    public String content;
    public int status;

    public HelpItem(int id, String title, int type) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.status = 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }
}
