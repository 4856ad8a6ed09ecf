package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * What the proof-of-purchase registration offers in a country: whether it is available, its
 * privacy statement (HTML), the inquiry options and the countries of purchase ({Text, Value}).
 */
public class RegEmailConfig implements Serializable {
    public boolean IsValid;
    public String PrivacyStatement;
    public List<Option> InquiryOptions;
    public List<Option> CountryOfPurchase;

    public static class Option implements Serializable {
        public String Text;
        public String Value;
    }
}
