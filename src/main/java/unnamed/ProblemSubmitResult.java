package unnamed;

/**
 * The answer to a problem check: its status, whether the serial already has an open ticket, and
 * that ticket's id.
 */
public class ProblemSubmitResult {
    public String status;
    public boolean duplicate;
    public String ticketId;
}
