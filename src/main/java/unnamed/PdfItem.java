package unnamed;

/**
 * A warranty policy PDF: its language, shown as the title, and its address.
 */
public class PdfItem {
    public String title;
    public String url;

    public PdfItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
