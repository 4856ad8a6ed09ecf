package unnamed;

/**
 * Title, example image url and message of an analysis result the user must answer.
 */
public class PopNoInvoiceItem {
    public final String title;
    public final String url;
    public final String message;

    public PopNoInvoiceItem(String title, String url, String message) {
        this.title = title;
        this.url = url;
        this.message = message;
    }
}
