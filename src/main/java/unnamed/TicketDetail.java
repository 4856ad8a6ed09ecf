package unnamed;

import java.util.List;

/**
 * A repair ticket with its attachments, as the ticket detail request answers.
 */
public class TicketDetail extends Ticket {
    public List<AttachmentEntity> attachments;
}
