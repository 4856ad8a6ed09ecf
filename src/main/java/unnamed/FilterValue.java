package unnamed;

import java.io.Serializable;

/**
 * One value of a search facet (see SearchFilter) with the check state the filter dialog sets.
 */
public class FilterValue implements Serializable {
    private String Id;
    private String Name;
    private String Count;
    private boolean check;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
