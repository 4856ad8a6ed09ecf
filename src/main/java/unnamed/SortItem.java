package unnamed;

/**
 * One option of the my-products sort and filter lists: its shown name and its id.
 */
public class SortItem {
    public String name;
    public int id;

    public SortItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
