package unnamed;

import java.io.Serializable;

/**
 * One step of a service order: its name, the date it was reached, and whether it is done.
 */
public class RepairStep implements Serializable {
    private String name;
    private String date;
    private boolean done;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public boolean isDone() {
        return done;
    }
}
