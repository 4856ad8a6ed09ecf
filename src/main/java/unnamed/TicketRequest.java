/*
 * Flat form of one e-ticket, filled field by field and serialised whole to JSON by
 * TicketPresenter.submitTicket. No field carries a naming annotation, so renaming a field,
 * capitals and spelling included, changes the JSON that is sent.
 */
package unnamed;

import java.io.Serializable;

/**
 * A service request (e-ticket) as the form submits it.
 */
public class TicketRequest implements Serializable {
    public String ProductSerialNumber;
    public String ShortDescription;
    public String LongDescription;
    public String FirstName;
    public String LastName;
    public String Street1;
    public String Street2;
    public String Street3;
    public String HouseNumber;
    public String CountryCode;
    public String Country;
    public String CountryId;
    public String Region;
    public String City;
    public String PostalCode;
    public String Language;
    public String EMailAddress;
    public String PhoneNumberPrefix;
    public String ProductId;
    public String Product;
    public String Telephone;
    public String MachineType;
    public String DirecrtToDepot;
    public String Token;
}
