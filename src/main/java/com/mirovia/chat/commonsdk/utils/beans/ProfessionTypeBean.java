/*
 * Holds a profession type and its list of professions, with plain getters and setters for a JSON
 * mapper to fill. Type ids are ints while profession ids are strings; getIdWithStr turns the type
 * id into text so it can be combined with them.
 */
package com.mirovia.chat.commonsdk.utils.beans;

import java.util.List;

/**
 * A profession type with its professions (read from the {@code profes.json} asset).
 */
public class ProfessionTypeBean {

    private int id;
    private String name;
    /**
     * The list is stored and returned as given, not copied, so the caller and this bean share it.
     */
    private List<ProfessionBean> subDatas;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProfessionBean> getSubDatas() {
        return subDatas;
    }

    public void setSubDatas(List<ProfessionBean> subDatas) {
        this.subDatas = subDatas;
    }

    /**
     * A profession of a type.
     */
    public static class ProfessionBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The id as text, as stored in the user's profession ({@code "type-profession"}).
     */
    public String getIdWithStr() {
        // String.valueOf turns an id of 7 into "7".
        return String.valueOf(id);
    }
}
