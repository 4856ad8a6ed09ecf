/*
 * Serializable holder for a forum's ID, type, name and URL, with a toString that prints each field
 * in quotes.
 */
package unnamed;

import java.io.Serializable;

public class Forum implements Serializable {

    public String ID;
    public String Type;
    public String Name;
    public String URL;

    @Override
    public String toString() {
        return "Forum{" +
                "ID='" + ID + '\'' +
                ", Type='" + Type + '\'' +
                ", Name='" + Name + '\'' +
                ", URL='" + URL + '\'' +
                '}';
    }

}
