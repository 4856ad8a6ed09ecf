/*
 * Holds an editable copy of the current profile from AccountUtils, next to the stored UserProfile
 * it came from. loadProfile copies the stored fields into local ones. While editMode is true the
 * getters return the local copies; otherwise they read profile directly, so profile must be loaded
 * before any getter runs outside edit mode. Fields can also be read and written by string key
 * through the getter and setter maps. saveTo and toProfile push the local values into a
 * UserProfile, and reset discards edits.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.lenovo.serviceit.account.profile.AvatarEncoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class EditProfile {
    /**
     * Both maps are built with this instance, so they work as soon as construction ends; readField
     * and writeField look them up.
     */
    public final Map<String, Consumer<String>> setters = new ProfileFieldSetters(this);
    public final Map<String, Supplier<String>> getters = new ProfileFieldGetters(this);
    /**
     * Chooses the source for the field getters: true reads the local fields, false reads profile.
     */
    public boolean editMode;
    public String email;
    public String firstName;
    public String lastName;
    public String titleCode;
    /**
     * Starts as an empty mutable list; setHobbies may replace it with an immutable one.
     */
    public List<String> hobbies = new ArrayList<>();
    public String secondaryEmail;
    public boolean isAgreePrivacy;
    public String company;
    public String country;
    public String mobilePhone;
    public UserProfile.Birthday birthday;
    public String postCode;
    public String avatar;
    /**
     * A newly picked image; while it is set, encodeAvatar uses it in place of the avatar string.
     */
    public Bitmap avatarBitmap;
    public UserProfile profile;

    public EditProfile() {
    }

    // Static accessors used by the field setter and getter maps.
    public static void setEmail(EditProfile editProfile, String value) {
        editProfile.setEmail(value);
    }

    public static void setHobbies(EditProfile editProfile, String value) {
        editProfile.setHobbies(value);
    }

    public static void setTitleCode(EditProfile editProfile, String value) {
        editProfile.setTitleCode(value);
    }

    public static String getNormalizedEmail(EditProfile editProfile) {
        return editProfile.getNormalizedEmail();
    }

    public static String getHobbiesText(EditProfile editProfile) {
        return editProfile.getHobbiesText();
    }

    public static String getSecondaryEmail(EditProfile editProfile) {
        return editProfile.getSecondaryEmail();
    }

    public static String getPostCode(EditProfile editProfile) {
        return editProfile.getPostCode();
    }

    public static String getMobilePhone(EditProfile editProfile) {
        return editProfile.getMobilePhone();
    }

    public static String getCountry(EditProfile editProfile) {
        return editProfile.getCountry();
    }

    public static String getCompany(EditProfile editProfile) {
        return editProfile.getCompany();
    }

    public static String getFormattedBirthday(EditProfile editProfile) {
        return editProfile.getFormattedBirthday();
    }

    public static String getLastName(EditProfile editProfile) {
        return editProfile.getLastName();
    }

    public static void setSecondaryEmail(EditProfile editProfile, String value) {
        editProfile.setSecondaryEmail(value);
    }

    public static String getFirstName(EditProfile editProfile) {
        return editProfile.getFirstName();
    }

    public static String getTitleCode(EditProfile editProfile) {
        return editProfile.getTitleCode();
    }

    public static void setPostCode(EditProfile editProfile, String value) {
        editProfile.setPostCode(value);
    }

    public static void setMobilePhone(EditProfile editProfile, String value) {
        editProfile.setMobilePhone(value);
    }

    public static void setCountry(EditProfile editProfile, String value) {
        editProfile.setCountry(value);
    }

    public static void setCompany(EditProfile editProfile, String value) {
        editProfile.setCompany(value);
    }

    public static void setBirthday(EditProfile editProfile, String value) {
        editProfile.setBirthday(value);
    }

    public static void setLastName(EditProfile editProfile, String value) {
        editProfile.setLastName(value);
    }

    public static void setFirstName(EditProfile editProfile, String value) {
        editProfile.setFirstName(value);
    }

    /**
     * If there is no current profile, profile becomes null and all other fields keep their values.
     */
    public void loadProfile() {
        this.profile = AccountUtils.getCurrentProfile();
        if (this.profile != null) {
            this.email = this.profile.email;
            this.firstName = this.profile.firstName;
            this.lastName = this.profile.lastName;
            this.titleCode = this.profile.titleCode;
            // Takes whatever list getHobbies returns; getHobbiesText treats null or empty as "".
            this.hobbies = this.profile.getHobbies();
            this.secondaryEmail = this.profile.secondaryEmail;
            this.isAgreePrivacy = this.profile.isAgreePrivacy;
            this.company = this.profile.company;
            this.country = this.profile.country;
            this.mobilePhone = this.profile.mobilePhone;
            this.birthday = this.profile.birthday;
            this.postCode = this.profile.postCode;
            this.avatar = this.profile.avatar;
        }
    }


    public final String getNormalizedEmail() {
        if (this.editMode) {
            return !TextUtils.isEmpty(this.email) ? this.email.toLowerCase(Locale.ROOT) : "";
        }
        return !TextUtils.isEmpty(this.profile.email) ? this.profile.email.toLowerCase(Locale.ROOT) : "";

    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getFirstName() {
        return this.editMode ? this.firstName : this.profile.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getLastName() {
        return this.editMode ? this.lastName : this.profile.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getTitleCode() {
        return this.editMode ? this.titleCode : this.profile.titleCode;
    }

    public final void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public final String getHobbiesText() {
        List<String> hobbiesText = this.editMode ? this.hobbies : this.profile.getHobbies();
        // Joins with "," and no spaces, so ["golf","chess"] gives "golf,chess", the same format
        // setHobbies splits.
        if (hobbiesText != null && hobbiesText.size() > 0)
            return String.join(",", hobbiesText);
        return "";
    }

    public final void setHobbies(String hobbies) {
        // Null or empty input gives an immutable empty list.
        if (TextUtils.isEmpty(hobbies)) {
            this.hobbies = Collections.emptyList();
        } else if (hobbies.indexOf(",") > 0) {
            this.hobbies = Arrays.stream(hobbies.split(",")).collect(Collectors.toList());
        } else {
            // Stored as an immutable one-element list.
            this.hobbies = Collections.singletonList(hobbies);
        }
    }

    public final String getSecondaryEmail() {
        return this.editMode ? this.secondaryEmail : this.profile.secondaryEmail;
    }

    public final void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public boolean isAgreePrivacy() {
        return this.editMode ? this.isAgreePrivacy : this.profile.isAgreePrivacy;
    }

    public void setAgreePrivacy(boolean agreePrivacy) {
        this.isAgreePrivacy = agreePrivacy;
    }

    public final String getCompany() {
        return this.editMode ? this.company : this.profile.company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getCountry() {
        return this.editMode ? this.country : this.profile.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getMobilePhone() {
        return this.editMode ? this.mobilePhone : this.profile.mobilePhone;
    }

    public final void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public final String getPostCode() {
        return this.editMode ? this.postCode : this.profile.postCode;
    }

    public final void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public final void setBirthday(String dateText) {
        // Null or empty input leaves the current birthday unchanged.
        if (TextUtils.isEmpty(dateText)) return;
        UserProfile.Birthday birthday = new UserProfile.Birthday();
        // The parse pattern is the best yyyy/MM/dd layout for the language locale. The formatter's
        // symbols follow the saved language and country.
        Locale locale = new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry());
        SimpleDateFormat format = new SimpleDateFormat(DateFormat.getBestDateTimePattern(LocaleStorage.getLanguageLocale(), "yyyy/MM/dd"), locale);
        Calendar dateCalendar = Calendar.getInstance(locale);
        try {
            Date parse = format.parse(dateText);
            if (parse != null) {
                dateCalendar.setTime(parse);
                // MONTH counts from 0, hence the +1. Values are unpadded, e.g. March 7 gives month "3" and day "7".
                birthday.year = String.valueOf(dateCalendar.get(Calendar.YEAR));
                birthday.month = String.valueOf(dateCalendar.get(Calendar.MONTH) + 1);
                birthday.day = String.valueOf(dateCalendar.get(Calendar.DAY_OF_MONTH));
                // Assigned only after a successful, non-null parse, so a half-filled Birthday
                // never replaces the current one.
                this.birthday = birthday;
                Logger.debug("setBirthday:" + birthday);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getFormattedBirthday() {
        // Reads the local birthday in edit mode and the stored one otherwise; a null birthday or
        // empty year gives "".
        UserProfile.Birthday dateStr = this.editMode ? this.birthday : this.profile.birthday;
        if (dateStr != null && !TextUtils.isEmpty(dateStr.year)) {
            java.text.DateFormat dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(LocaleStorage.getLocale(), "dMMMyyyy"));
            java.text.DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Parsing and formatting both use UTC so the calendar date stays fixed. Mixed zones
            // could move it by a day.
            parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // The parts are unpadded, so year 1990, month 3, day 7 give "1990-3-7", and the
                // numeric parse accepts single digits. dateFormat then renders the date with the
                // dMMMyyyy layout, using default-locale symbols.
                Date date = parseFormat.parse(dateStr.year + "-" + dateStr.month + "-" + dateStr.day);
                return dateFormat.format(date);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return "";
    }

    public String getAvatar() {
        // With no loaded profile this returns "", even in edit mode.
        if (profile == null) return "";
        return this.editMode ? this.avatar : this.profile.avatar;
    }

    public Bitmap getAvatarBitmap() {
        return this.avatarBitmap;
    }

    public void setAvatarBitmap(Bitmap bitmap) {
        this.avatarBitmap = bitmap;
    }

    public final String encodeAvatar() {
        // With no picked bitmap, returns the avatar string as it is; otherwise returns the encoder
        // output.
        return this.avatarBitmap == null ? this.avatar : AvatarEncoder.encode(this.avatarBitmap);
    }

    public String readField(String field) {
        Supplier<String> getter = getters.get(field);
        // An unknown key gives "", not null; a found getter may still return null.
        return getter != null ? getter.get() : "";
    }

    public void writeField(String field, String value) {
        Consumer<String> setter = setters.get(field);
        // Unknown keys are ignored silently.
        if (setter != null) {
            setter.accept(value);
        }
    }

    /**
     * Copies the local fields whatever editMode is; a null target is ignored and the avatar goes
     * through encodeAvatar.
     */
    public final void saveTo(UserProfile profile) {
        if (profile == null) return;
        profile.email = this.email;
        profile.firstName = this.firstName;
        profile.lastName = this.lastName;
        profile.titleCode = this.titleCode;
        profile.hobbies = this.hobbies;
        profile.secondaryEmail = this.secondaryEmail;
        profile.isAgreePrivacy = this.isAgreePrivacy;
        profile.company = this.company;
        profile.country = this.country;
        profile.mobilePhone = this.mobilePhone;
        profile.birthday = this.birthday;
        profile.postCode = this.postCode;
        profile.avatar = encodeAvatar();
    }

    @Override
    public String toString() {
        return "EditProfile{" +
                "editMode=" + editMode +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", titleCode='" + titleCode + '\'' +
                ", hobbies=" + hobbies +
                ", secondaryEmail='" + secondaryEmail + '\'' +
                ", isAgreePrivacy=" + isAgreePrivacy +
                ", company='" + company + '\'' +
                ", country='" + country + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", birthday=" + birthday +
                ", postCode='" + postCode + '\'' +
                ", avatar='" + avatar + '\'' +
                ", profile=" + profile +
                '}';
    }

    /**
     * Needs a loaded profile. It clears editMode, restores each listed field from profile and
     * drops the picked bitmap, so encodeAvatar falls back to the avatar string.
     */
    public void reset() {
        this.editMode = false;
        this.email = this.profile.email;
        this.firstName = this.profile.firstName;
        this.lastName = this.profile.lastName;
        this.titleCode = this.profile.titleCode;
        this.hobbies = this.profile.getHobbies();
        this.secondaryEmail = this.profile.secondaryEmail;
        this.isAgreePrivacy = this.profile.isAgreePrivacy;
        this.company = this.profile.company;
        this.country = this.profile.country;
        this.mobilePhone = this.profile.mobilePhone;
        this.birthday = this.profile.birthday;
        this.postCode = this.profile.postCode;
        this.avatarBitmap = null;
    }

    /**
     * Returns null without a loaded profile. Otherwise it returns the JsonUtils.convertObject
     * result with the local fields applied by saveTo.
     */
    public UserProfile toProfile() {
        if (this.profile == null) return null;
        UserProfile profile = JsonUtils.convertObject(this.profile, UserProfile.class);
        saveTo(profile);
        return profile;
    }
}
