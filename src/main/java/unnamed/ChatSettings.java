/*
 * Serializable holder for chat settings: three lists of key/value options plus status, error,
 * working-time, URL and privacy strings.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class ChatSettings implements Serializable {
    public List<InquiryOptionName> inquiryOptionsName;
    public List<SalutationName> SalutationsNameList;
    public List<OperatingSystemName> operatingSystemName;
    public String StatusCode;
    public String ErrorMessage;
    public String chatFromName;
    public String TelephoneLength;
    public boolean IsWorkingTime;
    public String OutOfWorkingTime;
    public String PostURLForMobile;
    public String PrivacyStatement;

    /**
     * Not static, so each instance holds its enclosing ChatSettings, which Java serialization
     * writes out with it. SalutationName is static and does not.
     */
    public class InquiryOptionName implements Serializable {
        public String Key;
        public String Value;
    }

    public static class SalutationName implements Serializable {
        public String Key;
        public String Value;
    }

    public class OperatingSystemName implements Serializable {
        public String Key;
        public String Value;
    }
}
