/*
 * Serializable user profile with public fields, Gson annotations on the nested Birthday type, and
 * two getters that derive values instead of returning fields as stored. getHobbies filters the raw
 * list through HobbyFilter on each call, and getName builds a display name from the name fields.
 * toString prints the raw fields, so its hobbies may include entries that getHobbies drops.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 用户信息实体类
 */
public class UserProfile implements Serializable {
    public String userId;
    public String lenovoId;
    public String email;
    public String firstName;
    public String lastName;
    public String internalCode;
    public String name;
    public String titlePk;
    public String titleCode;
    /**
     * Starts empty, but getHobbies still copes if a null list is assigned later.
     */
    public List<String> hobbies = new ArrayList<>();
    public String secondaryEmail;
    public String preferredEmail;
    public boolean isAgreePrivacy;
    public String company;
    public String country;
    public String language;
    public boolean isSubscriber;
    public String homePhone;
    public String mobilePhone;
    public String workPhone;
    public Birthday birthday;
    public String postCode;
    public boolean isJoinedLoyalty;
    public String inviteCode;
    public String accountStatus;
    public String groupId;
    public String avatar;

    /**
     * toString does not print uid.
     */
    public String uid;

    /**
     * Null or empty gives Collections.emptyList(), which can't be modified. Otherwise the result
     * is a new list holding only the entries HobbyFilter accepts, in their original order. Changes
     * to that list don't reach the field.
     */
    public List<String> getHobbies() {
        if(hobbies == null || hobbies.isEmpty()) return Collections.emptyList();
        return hobbies.stream().filter(s -> HobbyFilter.getInstance().isValid(s)).collect(Collectors.toList());
    }

    /**
     * First and last name are used only when both are non-empty, joined with one space. Otherwise
     * name is used, and failing that, null. Example: firstName "Ann" with lastName "" falls back
     * to name.
     */
    public String getName() {
        if(!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) return firstName + " " + lastName;
        else if(!TextUtils.isEmpty(name)) return name;
        else return null;
    }

    @Override
    public String toString() {
        return "Profile{" +
                "userId='" + userId + '\'' +
                ", lenovoId='" + lenovoId + '\'' +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", internalCode='" + internalCode + '\'' +
                ", name='" + name + '\'' +
                ", titlePk='" + titlePk + '\'' +
                ", titleCode='" + titleCode + '\'' +
                ", hobbies=" + hobbies +
                ", secondaryEmail='" + secondaryEmail + '\'' +
                ", preferredEmail='" + preferredEmail + '\'' +
                ", isAgreePrivacy=" + isAgreePrivacy +
                ", company='" + company + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", isSubscriber=" + isSubscriber +
                ", homePhone='" + homePhone + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", workPhone='" + workPhone + '\'' +
                ", birthday=" + birthday +
                ", postCode='" + postCode + '\'' +
                ", isJoinedLoyalty=" + isJoinedLoyalty +
                ", inviteCode='" + inviteCode + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", groupId='" + groupId + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }

    public static class Birthday implements Serializable {
        /**
         * Gson maps the capitalized JSON keys Year, Month and Day to these lower-case fields.
         */
        @SerializedName("Year")
        public String year;
        @SerializedName("Month")
        public String month;
        @SerializedName("Day")
        public String day;

        @Override
        public String toString() {
            return "Birthday{" +
                    "year='" + year + '\'' +
                    ", month='" + month + '\'' +
                    ", day='" + day + '\'' +
                    '}';
        }
    }
}
