package unnamed;

/**
 * What the warranty pages of the web site get in their cookie: where the user came from and, when
 * signed in, the email.
 */
public class WarrantyData {
    public String source;
    public String email;

    public WarrantyData(String source) {
        this.source = source;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
