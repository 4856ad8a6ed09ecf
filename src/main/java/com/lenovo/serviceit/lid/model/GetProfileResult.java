/*
 * Response to a profile request: a status code, a message, the user's Profile and two lists of
 * Candidate choices, one for language and one for country. Both lists start empty rather than
 * null. A Candidate is a Text/Value pair with a Selected flag. Its clone gives an independent
 * copy, because its fields are a boolean and two immutable Strings.
 */
package com.lenovo.serviceit.lid.model;

import com.lenovo.serviceit.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public class GetProfileResult implements Serializable {
    private static final long serialVersionUID = 4325194061750187610L;

    public String StatusCode;

    public String Message;

    public Profile UserProfile;
    /**
     * Both lists are created empty here, so they can be iterated before any entries are added.
     */
    public ArrayList<Candidate> LanguageList = new ArrayList<Candidate>();
    public ArrayList<Candidate> CountryList = new ArrayList<Candidate>();

    @Override
    public String toString() {
        return "GetProfileResult [StatusCode=" + StatusCode + ", Message=" + Message + ", UserProfile=" + UserProfile + ", LanguageList="
                + LanguageList + ", CountryList=" + CountryList + "]";
    }

    /**
     * Static nested class, so a Candidate can be created and serialized without any
     * GetProfileResult instance.
     */
    public static class Candidate implements Serializable, Cloneable {
        private static final long serialVersionUID = -5120866429638023830L;
        private final static String TAG = Candidate.class.getSimpleName();
        public boolean Selected;
        public String Text;
        public String Value;

        @Override
        public String toString() {
            return "LanguageCandidate [Selected=" + Selected + ", Text=" + Text + ", Value=" + Value + "]";
        }

        /**
         * Object.clone copies Selected, Text and Value field by field. The class implements
         * Cloneable, so the call succeeds; the catch path only logs and returns null.
         */
        @Override
        public Candidate clone() {
            Candidate p = null;
            try {
                p = (Candidate) super.clone();
            } catch (CloneNotSupportedException e) {
                Logger.e(TAG, "CloneNotSupportedException",e);
            }
            return p;
        }
    }
}
