/*
 * Maps country keys to lists of brand names and answers whether a given country and product pair
 * is listed. addConfigs merges incoming maps into one table, clear empties it, and contains looks
 * the country up and matches the product's brand against that country's list.
 */
package com.lenovo.serviceit.firebase.db.pojo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import unnamed.SavedProduct;

public class ComplexConfig implements Serializable {
    private HashMap<String, ArrayList<String>> table = new HashMap();

    /**
     * putAll replaces the whole list for a country key that is already present; lists for the same
     * key are not merged. A null map is ignored.
     */
    public void addConfigs(HashMap<String, ArrayList<String>> configs) {
        if (configs != null) {
            table.putAll(configs);
        }
    }

    public void clear() {
        table.clear();
    }

    /**
     * Both country and brand are lowercased before lookup, so stored keys and brands must be
     * lowercase to match: with {"us": ["lenovo"]}, ("US", Brand "Lenovo") gives true.
     */
    public boolean contains(String country, SavedProduct productInfo, boolean strict) {
        Set<String> countries = table.keySet();
        if (countries.size() == 0) {
            return false;
        }
        if (country == null) return false;
        if (countries.contains(country.toLowerCase())) {
            ArrayList<String> models = table.get(country.toLowerCase());
            if (models != null && models.size() != 0) {
                // A country with a non-empty list but no usable brand yields the strict flag
                // itself; a missing country or an empty list yields false.
                if (productInfo == null || TextUtils.isEmpty(productInfo.Brand)) {
                    return strict;
                }
                return models.contains(productInfo.Brand.toLowerCase());
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "ComplexConfig{" +
                "table=" + table +
                '}';
    }
}
