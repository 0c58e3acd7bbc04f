/*
 * Holds one place from a Places search reply, filled by mapping JSON keys to identically named
 * fields, which is why the names keep their snake_case form. Renaming a field breaks that match
 * and leaves the value null.
 */
package com.mirovia.chat.expose.model.map.google.poi;

import java.io.Serializable;

/**
 * A place of a Google Places search reply; field names follow its JSON keys.
 */
public class PoiResultBean implements Serializable {

    /**
     * place_id is the key the Places service takes to look this place up again.
     */
    private String place_id;
    private String name;
    private String vicinity;
    private String formatted_address;

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }
}
