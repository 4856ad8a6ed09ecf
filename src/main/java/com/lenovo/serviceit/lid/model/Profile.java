/*
 * Holds a user's account profile: email, ids, name, postal address, country, language and a token,
 * all Strings that start out empty. Equality and hashing cover all twelve fields, so two profiles
 * are equal only when every field matches, Token included. clone copies field by field, and since
 * every field is an immutable String, reassigning a field on the copy leaves the original
 * unchanged. GetProfileResult carries one of these as its UserProfile.
 */
package com.lenovo.serviceit.lid.model;

import com.lenovo.serviceit.utils.Logger;

import java.io.Serializable;

public class Profile implements Serializable, Cloneable {
    private static final long serialVersionUID = 5484738111060340126L;

    private final static String TAG = Profile.class.getSimpleName();

    /**
     * Every field starts as "" rather than null; hashCode and equals still accept null if a caller
     * assigns it later.
     */
    public String Email = "";
    public String LenovoId = "";
    public String FirstName = "";
    public String LastName = "";
    public String Address1 = "";
    public String Address2 = "";
    public String City = "";
    public String StateProvince = "";
    public String PostalZipCode = "";
    public String Country = "";
    public String Language = "";
    public String Token = "";

    /**
     * Prints all twelve fields in declaration order, Token among them.
     */
    @Override
    public String toString() {
        return "Profile [Email=" + Email + ", LenovoId=" + LenovoId + ", FirstName=" + FirstName + ", LastName=" + LastName + ", Address1="
                + Address1 + ", Address2=" + Address2 + ", City=" + City + ", StateProvince=" + StateProvince + ", PostalZipCode="
                + PostalZipCode + ", Country=" + Country + ", Language=" + Language + ", Token=" + Token + "]";
    }



    /**
     * Folds the twelve fields in alphabetical order, which is the same set equals compares: it
     * starts from 1, multiplies by 31 before each addition, and a null field adds 0. Example with
     * the first two fields: a null Address1 gives 31*1+0 = 31, then an Address2 with hash h gives
     * 31*31+h = 961+h. Any field added to equals must also be added here.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((Address1 == null) ? 0 : Address1.hashCode());
        result = prime * result + ((Address2 == null) ? 0 : Address2.hashCode());
        result = prime * result + ((City == null) ? 0 : City.hashCode());
        result = prime * result + ((Country == null) ? 0 : Country.hashCode());
        result = prime * result + ((Email == null) ? 0 : Email.hashCode());
        result = prime * result + ((FirstName == null) ? 0 : FirstName.hashCode());
        result = prime * result + ((Language == null) ? 0 : Language.hashCode());
        result = prime * result + ((LastName == null) ? 0 : LastName.hashCode());
        result = prime * result + ((LenovoId == null) ? 0 : LenovoId.hashCode());
        result = prime * result + ((PostalZipCode == null) ? 0 : PostalZipCode.hashCode());
        result = prime * result + ((StateProvince == null) ? 0 : StateProvince.hashCode());
        result = prime * result + ((Token == null) ? 0 : Token.hashCode());
        return result;
    }



    /**
     * Returns true for the same reference, and false for null or a different runtime class, so a
     * subclass instance never equals a Profile. It then compares the twelve fields null-safely in
     * alphabetical order and stops at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Profile other = (Profile) obj;
        // The same pattern repeats for each field: both null counts as equal, exactly one null
        // does not, and otherwise String.equals decides.
        if (Address1 == null) {
            if (other.Address1 != null) {
                return false;
            }
        } else if (!Address1.equals(other.Address1)) {
            return false;
        }
        if (Address2 == null) {
            if (other.Address2 != null) {
                return false;
            }
        } else if (!Address2.equals(other.Address2)) {
            return false;
        }
        if (City == null) {
            if (other.City != null) {
                return false;
            }
        } else if (!City.equals(other.City)) {
            return false;
        }
        if (Country == null) {
            if (other.Country != null) {
                return false;
            }
        } else if (!Country.equals(other.Country)) {
            return false;
        }
        if (Email == null) {
            if (other.Email != null) {
                return false;
            }
        } else if (!Email.equals(other.Email)) {
            return false;
        }
        if (FirstName == null) {
            if (other.FirstName != null) {
                return false;
            }
        } else if (!FirstName.equals(other.FirstName)) {
            return false;
        }
        if (Language == null) {
            if (other.Language != null) {
                return false;
            }
        } else if (!Language.equals(other.Language)) {
            return false;
        }
        if (LastName == null) {
            if (other.LastName != null) {
                return false;
            }
        } else if (!LastName.equals(other.LastName)) {
            return false;
        }
        if (LenovoId == null) {
            if (other.LenovoId != null) {
                return false;
            }
        } else if (!LenovoId.equals(other.LenovoId)) {
            return false;
        }
        if (PostalZipCode == null) {
            if (other.PostalZipCode != null) {
                return false;
            }
        } else if (!PostalZipCode.equals(other.PostalZipCode)) {
            return false;
        }
        if (StateProvince == null) {
            if (other.StateProvince != null) {
                return false;
            }
        } else if (!StateProvince.equals(other.StateProvince)) {
            return false;
        }
        // Token takes part in equality, so two profiles that differ only in Token are not equal.
        if (Token == null) {
            if (other.Token != null) {
                return false;
            }
        } else if (!Token.equals(other.Token)) {
            return false;
        }
        return true;
    }



    /**
     * Object.clone copies the twelve String references. Cloneable is implemented, so the call
     * succeeds; the catch path logs and returns null.
     */
    @Override
    public Profile clone() {
        Profile p = null;
        try {
            p = (Profile) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.e(TAG, "CloneNotSupportedException",e);
        }
        return p;
    }

}
