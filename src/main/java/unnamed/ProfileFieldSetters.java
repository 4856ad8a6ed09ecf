/*
 * Builds a lookup from profile row key to a consumer that writes a string into one EditProfile,
 * the write side of ProfileFieldGetters with the same eleven keys. Nothing is written while the
 * map is built; a setter runs only when a caller accepts a value for its key.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Field name to setter of an EditProfile. The names are the row keys of the profile screen.
 */
public class ProfileFieldSetters extends HashMap<String, Consumer<String>> {

    public ProfileFieldSetters(EditProfile profile) {
        put("title", value -> EditProfile.setTitleCode(profile, value));
        put("firstName", value -> EditProfile.setFirstName(profile, value));
        put("lastName", value -> EditProfile.setLastName(profile, value));
        // This key is written through setEmail but read back through getNormalizedEmail in
        // ProfileFieldGetters.
        put("LenovoId", value -> EditProfile.setEmail(profile, value));
        put("birthday", value -> EditProfile.setBirthday(profile, value));
        put("zipcode", value -> EditProfile.setPostCode(profile, value));
        put("company", value -> EditProfile.setCompany(profile, value));
        put("country", value -> EditProfile.setCountry(profile, value));
        put("phoneNumber", value -> EditProfile.setMobilePhone(profile, value));
        put("secondaryEmail", value -> EditProfile.setSecondaryEmail(profile, value));
        put("hobbies", value -> EditProfile.setHobbies(profile, value));
    }
}
