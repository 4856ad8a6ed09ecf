/*
 * Builds a lookup from profile row key to a supplier that reads the current value from one
 * EditProfile only when it is called, so a row read later sees edits made in between. The eleven
 * keys match those of ProfileFieldSetters, so a row can read and write its field by the same key.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Supplier;

/**
 * Field name to getter of an EditProfile. The names are the row keys of the profile screen.
 */
public class ProfileFieldGetters extends HashMap<String, Supplier<String>> {

    /**
     * Every supplier captures this profile instance; a key that is not one of the eleven gives
     * null from get.
     */
    public ProfileFieldGetters(EditProfile profile) {
        put("title", () -> EditProfile.getTitleCode(profile));
        put("firstName", () -> EditProfile.getFirstName(profile));
        put("lastName", () -> EditProfile.getLastName(profile));
        put("LenovoId", () -> EditProfile.getNormalizedEmail(profile));
        put("birthday", () -> EditProfile.getFormattedBirthday(profile));
        put("zipcode", () -> EditProfile.getPostCode(profile));
        put("company", () -> EditProfile.getCompany(profile));
        put("country", () -> EditProfile.getCountry(profile));
        put("phoneNumber", () -> EditProfile.getMobilePhone(profile));
        put("secondaryEmail", () -> EditProfile.getSecondaryEmail(profile));
        put("hobbies", () -> EditProfile.getHobbiesText(profile));
    }
}
