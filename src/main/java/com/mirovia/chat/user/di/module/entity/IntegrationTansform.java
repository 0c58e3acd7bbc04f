/*
 * Pairs the current balance with the list of packages it can be spent on. The balance is a string
 * here, while each package's cost is an int, so a caller comparing them must parse the balance
 * first.
 */
package com.mirovia.chat.user.di.module.entity;

import java.util.List;

/**
 * The points balance and the conversion packages (/point/list).
 */
public class IntegrationTansform {
    /** Current points balance. */
    private String points;
    /**
     * Stays null, not empty, when the response carries no list.
     */
    private List<Type> list;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public List<Type> getList() {
        return list;
    }

    public void setList(List<Type> list) {
        this.list = list;
    }

    /**
     * A conversion package: type 1 turns points into cash (price), any other type into gold.
     */
    public static class Type {
        private String id;
        /**
         * Any value other than 1, including the unset 0, counts as a gold package.
         */
        private int type;
        /**
         * Cash amount as text; relevant only when type is 1.
         */
        private String price;
        /**
         * An int here, while price is a string, so the two package kinds carry their amounts in
         * different types.
         */
        private int gold;
        /** Points the package costs. */
        private int points;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}
