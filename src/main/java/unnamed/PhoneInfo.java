package unnamed;

import java.io.Serializable;

/**
 * The telephone rules of a region: the country calling code and the allowed number lengths
 * ("10,11").
 */
public class PhoneInfo implements Serializable {
    public Info Info;

    public static class Info implements Serializable {
        public String PhoneNumberPrefix;
        public String PhoneNumberLength;
    }
}
