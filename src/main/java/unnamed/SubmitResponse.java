package unnamed;

/**
 * Answer to a submission: a status code ("0" on success), a message, and for warranty promotions
 * the ticket id and a description such as "Already Exist".
 */
public class SubmitResponse {
    public String statusCode;
    public String message;
    public String ticketId;
    public String desc;

    public String getTicketId() {
        return ticketId;
    }

    public String getDesc() {
        return desc;
    }
}
