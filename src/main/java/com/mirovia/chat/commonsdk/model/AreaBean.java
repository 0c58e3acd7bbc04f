/*
 * Holds a region tree read from JSON: an AreaBean keeps its name under key n and its cities under
 * l, and each CityBean keeps its name under n and its sub-area names as plain strings under l.
 */
package com.mirovia.chat.commonsdk.model;

import java.util.List;

public class AreaBean {

    // 字段名即 JSON 键名
    private String n;

    private List<CityBean> l;

    public String getName() {
        return n;
    }

    public void setName(String name) {
        this.n = name;
    }

    public List<CityBean> getCityList() {
        return l;
    }

    public void setCityList(List<CityBean> city) {
        this.l = city;
    }

    public static class CityBean {
        private String n;
        private List<String> l;

        public String getName() {
            return n;
        }

        public void setName(String name) {
            this.n = name;
        }

        public List<String> getArea() {
            return l;
        }

        public void setArea(List<String> area) {
            this.l = area;
        }
    }

}
