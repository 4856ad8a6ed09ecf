package unnamed;

/**
 * An email address entered in the proof-of-purchase email list.
 */
public class EmailEntry implements PopEmailRow {
    public final String email;

    public EmailEntry(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
