/*
 * Serializable pair of strings. Because code is kept as text, any leading plus sign or zeros stay
 * exactly as given.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * A country of the phone-number country list from the IM config: its name and dialling code.
 */
public class CountryBean implements Serializable {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
