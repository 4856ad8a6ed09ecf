package unnamed;

import java.io.Serializable;

/**
 * A proof-of-purchase registration of the middle version: the product and owner (first page) and
 * the dealer, purchase and pictures (second page).
 */
public class PopInfo implements Serializable {
    public String MachineType;
    public String SerialNumber;
    public String IssueDescription;
    public String InquiryOptions;
    public String FirstName;
    public String LastName;
    public String EmailAddress;
    public String PhoneNumber;
    public String CompleteAddress;
    public String DealerName;
    public String DealerPhone;
    public String DealerAddress;
    public String PurchaseDate;
    public String PurchaseCountry;
    public java.io.File InVoicePic;
    public java.io.File SerialPic;
}
