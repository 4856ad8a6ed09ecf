/*
 * Serializable holder of two string lists, countries and types; clear empties both in place, so
 * references held elsewhere see the change.
 */
package com.lenovo.serviceit.firebase.db.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class Config implements Serializable {
    public ArrayList<String> countries = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();

    public void clear() {
        countries.clear();
        types.clear();
    }

    @Override
    public String toString() {
        return "Config{" +
                "countries=" + countries +
                ", types=" + types +
                '}';
    }
}
