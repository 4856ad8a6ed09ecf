package unnamed;

/**
 * Event with the flash shop's cart and contact links; the contact link is the page the help
 * button opens.
 */
public class NavigatorLinks {
    private String cartUrl;
    private String contactUrl;

    public String getCartUrl() {
        return cartUrl;
    }

    public void setCartUrl(String cartUrl) {
        this.cartUrl = cartUrl;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public void setContactUrl(String contactUrl) {
        this.contactUrl = contactUrl;
    }

    public String getHelpUrl() {
        return contactUrl;
    }

    @Override
    public String toString() {
        return "NavigatorLinks{cartUrl='" + cartUrl + "', contactUrl='" + contactUrl + "'}";
    }
}
