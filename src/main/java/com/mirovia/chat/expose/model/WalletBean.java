/*
 * Holds wallet balances. freeGolds, payGolds and points are Strings while golds is a long. An
 * optional nested TuhHaoInfo carries level and progress numbers that are exposed only through
 * getters.
 */
package com.mirovia.chat.expose.model;

public class WalletBean {

    private String freeGolds;
    private String payGolds;

    public String getPayGolds() {
        return payGolds;
    }

    public String getFreeGolds() {
        return freeGolds;
    }

    /**
     * The getter appears before the field it returns, which Java allows; it returns null when no
     * value was set.
     */
    public TuhHaoInfo getTuhHaoInfo() {
        return tuHaoInfo;
    }

    private long golds;
    private String points;
    private TuhHaoInfo tuHaoInfo;

    public long getGolds() {
        return golds;
    }

    /**
     * Takes an int, which Java widens to the long field.
     */
    public void setGolds(int golds) {
        this.golds = golds;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public static class TuhHaoInfo {
        private int tuHaoLevel;
        private float tuHaoRemain;
        private long tuHaoGolds;
        private float tuHaoStart;
        private long tuHaoStartGolds;

        public int getTuHaoLevel() {
            return tuHaoLevel;
        }

        public float getTuHaoRemain() {
            return tuHaoRemain;
        }

        public long getTuHaoGolds() {
            return tuHaoGolds;
        }

        public float getTuHaoStart() {
            return tuHaoStart;
        }

        public long getTuHaoStartGolds() {
            return tuHaoStartGolds;
        }
    }
}
