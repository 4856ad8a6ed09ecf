/*
 * Builds the analytics parameters for a help click: option is "help", and source depends on
 * whether the fragment's comeFrom is 0.
 */
package com.lenovo.serviceit.support.selectproduct;

import java.util.HashMap;

public class HelpEventParams extends HashMap<String, String> {

    final SelectProductFragment fragment;

    public HelpEventParams(SelectProductFragment fragment) {
        this.fragment = fragment;
        put("option", "help");
        put("source", fragment.comeFrom == 0 ? "add_to_my_products" : "change_my_current_product");
    }
}
