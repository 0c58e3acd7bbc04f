/*
 * Calling-code entry of the country picker, also passed between screens as JSON. getAll builds the
 * list from a string resource and filters it by keyword. toJson and fromJson carry one chosen
 * entry through the "country" extra.
 */
package com.mirovia.chat.login.app.country;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirovia.chat.login.R;

import java.util.ArrayList;

/**
 * A country and its international calling code, as listed by the calling-code picker and handed
 * back to the login screens as JSON (extra "country").
 */
public class CountryModel {

    /**
     * Country name as shown in the list.
     */
    public String name;

    /**
     * Calling code without the leading "+", e.g. 86.
     */
    public int code;

    public CountryModel(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * All countries of the picker, read from the string array login_country_codes ("name|code"),
     * in the array's order. A non-empty keyword keeps only the countries whose name contains it
     * (ignoring case) or whose code starts with it.
     */
    public static ArrayList<CountryModel> getAll(Context context, String keyword) {
        ArrayList<CountryModel> list = new ArrayList<>();
        String[] items = context.getResources().getStringArray(R.array.login_country_codes);
        for (String item : items) {
            // The last '|' splits name from code, so a name that itself contains '|' stays whole;
            // an item with no '|', or one that starts with it, is skipped.
            int split = item.lastIndexOf('|');
            if (split <= 0) {
                continue;
            }
            String name = item.substring(0, split).trim();
            int code;
            try {
                // An item whose code part is not a whole number, such as "Chad|x", is skipped
                // instead of breaking the whole list.
                code = Integer.parseInt(item.substring(split + 1).trim());
            } catch (NumberFormatException e) {
                continue;
            }
            // Example: keyword "86" keeps codes 86 and 862 but not 186, and "chi" matches "China"
            // whatever the case; the code test uses the raw keyword, so a leading "+" never
            // matches by code.
            if (TextUtils.isEmpty(keyword)
                    || name.toLowerCase().contains(keyword.toLowerCase())
                    || String.valueOf(code).startsWith(keyword)) {
                list.add(new CountryModel(name, code));
            }
        }
        return list;
    }

    /**
     * Gson writes the two public fields, name and code.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * The country written by {@link #toJson()}, or null for empty or unreadable text.
     */
    public static CountryModel fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Fields absent from the JSON come back as a null name and code 0.
            return new Gson().fromJson(json, CountryModel.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
